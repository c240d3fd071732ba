// Stand-in for the hyphenate chat client: group chats, which the app does not use.
package com.hyphenate.chat;

public class EMGroupManager {

    /** There are no groups to load. */
    public void loadAllGroups() {
    }
}
