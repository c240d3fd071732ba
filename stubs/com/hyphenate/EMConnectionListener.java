// Stand-in for the hyphenate chat client: hears the connection to the chat server end.
package com.hyphenate;

public interface EMConnectionListener {

    /** The chat service's error code says why (206: the account logged in on another device). */
    void onDisconnected(int errorCode);
}
