package rendador.leo.internationalsourcedoctor.chatbean;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

import rendador.leo.internationalsourcedoctor.ui.activity.HealthTalkListActivity;

/**
 * Entry point of the chat module: listens for the chat server signing this device out, logs the
 * chat account out and keeps the current chat user's profile.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private Context appContext;

    /**
     * When the chat server signs this device out, the consultation screen opens with the extra that
     * says why; it logs out and opens login.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int errorCode) {
            String extra = errorCode == EMClient.USER_REMOVED ? "account_removed"
                    : errorCode == EMClient.USER_KICKED_BY_CHANGE_PASSWORD ? "kicked_by_change_password"
                    : errorCode == EMClient.USER_KICKED_BY_OTHER_DEVICE ? "kicked_by_another_device"
                    : errorCode == EMClient.USER_LOGIN_ANOTHER_DEVICE ? "isConflict" : null;
            if (extra != null) {
                appContext.startActivity(new Intent(appContext, HealthTalkListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(extra, true));
            }
        }
    };

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Started by the app with its context: listens to the chat client (once, whatever the calls). */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        EMClient.getInstance().addConnectionListener(connectionListener);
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
