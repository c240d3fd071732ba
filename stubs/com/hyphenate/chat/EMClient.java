// Stand-in for the hyphenate chat client: accounts, the logged-in user and the connection listeners, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    /** Error codes of the chat service that the app checks. */
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;

    private static EMClient instance;

    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final CopyOnWriteArrayList<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Registers a chat account, or sets the password of an existing one (the app server does this
     * when it opens a chat account for an app user).
     */
    public synchronized void createAccount(String username, String password) {
        accounts.put(username, password);
    }

    /**
     * Logs in and answers on the callback before returning: 204 for an unknown user, 202 for a
     * wrong password.
     */
    public void login(String username, String password, EMCallBack callback) {
        int error = 0;
        synchronized (this) {
            if (username == null || !accounts.containsKey(username)) {
                error = USER_NOT_FOUND;
            } else if (!accounts.get(username).equals(password)) {
                error = USER_AUTHENTICATION_FAILED;
            } else {
                currentUser = username;
            }
        }
        if (error == USER_NOT_FOUND) {
            callback.onError(error, "User does not exist");
        } else if (error == USER_AUTHENTICATION_FAILED) {
            callback.onError(error, "Username or password is wrong");
        } else {
            callback.onSuccess();
        }
    }

    /** Returns 0: logging out always succeeds. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /** The logged-in user, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Adds a listener once: adding it again changes nothing. */
    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    /**
     * The chat server's side: the logged-in account logs in on another device, so this device is
     * signed out and its connection listeners hear it.
     */
    public void loginOnAnotherDevice() {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(USER_LOGIN_ANOTHER_DEVICE);
        }
    }
}
