package rendador.leo.internationalsourcedoctor.chatbean;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Entry point of the chat module: logs the chat account out and keeps the current chat user's
 * profile.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * Logs the chat account out and forgets its profile; the callback (may be null) hears success.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken);
        userProfileManager.currentUserName = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The logged-in chat user's profile. The chat user name is the account's phone.
     */
    public static class UserProfileManager {

        private String currentUserName;

        /** Takes the logged-in user's name from the chat client, after a chat login. */
        public void asyncGetCurrentUserInfo() {
            currentUserName = EMClient.getInstance().getCurrentUser();
        }
    }
}
