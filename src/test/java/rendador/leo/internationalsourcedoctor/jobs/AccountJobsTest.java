/*
 * Drives the account screens end to end through the Driver and checks each outcome on screen, in
 * the backend's Store and in the app's saved preferences. Each test starts from the fresh seed
 * data that JobTestBase sets up. Most tests enter through toLoginScreen, while j3 and the decline
 * test leave isAgree unset so that the terms dialog appears. To prove which user is signed in, the
 * tests resolve the token saved under "all" against Store.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.activity.BindPhoneActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomePageActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.LoginActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.LoginPrivacyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.RegisterActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SetPasswordActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3–J10 and J83: terms, log in (phone, WeChat), register, reset password, forced re-login, log out, delete. */
public class AccountJobsTest extends JobTestBase {

    /** Picks province, city and district in the city picker's list dialogs. */
    private void pickRegion(int... positions) {
        // Each tap goes to the first visible list with that id, so every level relies on the
        // previous level's dialog being gone once a row is picked.
        for (int position : positions) driver.tapItem("select_dialog_listview", position);
    }

    private void toLoginScreen() {
        // With the first-run and agreement flags both saved, launch skips the terms dialog and
        // lands on the login form.
        SPHelper.save("isFirst", "isFirst", "false");
        SPHelper.save("isFirst", "isAgree", "true");
        driver.launch();
    }

    private JSONObject user(String phone) {
        // Returns null when no user has that phone, which the refusal and deletion tests rely on.
        return Store.find("users", "phone", phone);
    }

    @Test
    public void j3_termsOnFirstLoginOpenTheAgreementAndPrivacyPages() {
        SPHelper.save("isFirst", "isFirst", "false");
        driver.launch();
        driver.tap("tv_dialog_chat_service");
        assertTrue(driver.top() instanceof LoginPrivacyActivity);
        assertEquals("用户协议", driver.text("tv_top_title"));
        // The page must show the agreement exactly as the backend config serves it.
        assertEquals(Store.object("config").getString("agreement"), driver.text("tv_login_privacy_text"));
        driver.back();
        // After back, the terms dialog is still shown over the login screen, so its privacy link
        // can be tapped next.
        driver.tap("tv_dialog_chat_msg");
        assertEquals("隐私政策", driver.text("tv_top_title"));
        assertEquals(Store.object("config").getString("privacy"), driver.text("tv_login_privacy_text"));
        driver.back();

        driver.tap("tv_custom_dialog_waring_confirm");
        assertEquals("true", SPHelper.getString("isFirst", "isAgree"));
        // A second launch checks that the saved agreement suppresses the dialog.
        driver.launch(); // agreed once: no terms dialog again
        assertTrue(driver.find("tv_custom_dialog_waring_confirm").isEmpty());
    }

    @Test
    public void declinedTermsAskToLeaveTheApp() {
        SPHelper.save("isFirst", "isFirst", "false");
        driver.launch();
        driver.tap("tv_custom_dialog_waring_cancel");
        // Declining saves "false" rather than leaving the flag unset.
        assertEquals("false", SPHelper.getString("isFirst", "isAgree"));
        driver.tap("exit_dialog_confirm");
        // Both outcomes are accepted: the Driver may already have dropped the finished activity,
        // or it may still be finishing.
        assertTrue(driver.top() == null || driver.top().isFinishing());
    }

    @Test
    public void j4_logInWithPhoneAndPasswordOpensHomeAndTheChatAccount() {
        loginFromStart();
        assertTrue(driver.top() instanceof HomePageActivity);
        // Resolving the saved token through Store shows that the session belongs to this phone,
        // not merely that some token exists.
        assertEquals("13800000001", Store.userByToken(SPHelper.getString("all", "token")).getString("phone"));
        assertEquals("13800000001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginIsRefusedWithTheServersMessageOrTheAppsCheck() {
        toLoginScreen();
        driver.tap("login_cb");
        driver.type("edi_login_phone", "13800000001");
        driver.type("edi_login_pwd", "654321");
        driver.tap("btn_login");
        assertEquals("密码错误", driver.toast());
        // The wrong password from before stays in place, so the unregistered-number message must
        // win over the password check.
        driver.type("edi_login_phone", "13900000009");
        driver.tap("btn_login");
        assertEquals("该手机号未注册", driver.toast());
        // The checkbox was ticked above, so this second tap unticks it.
        driver.tap("login_cb"); // terms unticked
        driver.type("edi_login_phone", "13800000001");
        driver.type("edi_login_pwd", "123456");
        driver.tap("btn_login");
        assertEquals("请同意《某某应用服务条款》", driver.toast());
        assertTrue(driver.top() instanceof LoginActivity);
        // None of the three refusals may save a token.
        assertEquals("", SPHelper.getString("all", "token"));
    }

    @Test
    public void j5_weChatLoginSaysWhenWeChatIsMissingAndBindsAPhoneOnItsFirstAnswer() {
        toLoginScreen();
        driver.tap("btn_login_weChat");
        // No WeChat app is installed on the test device, so the button only shows a toast.
        assertEquals("请先安装微信", driver.toast());

        // Sending the broadcast directly takes the place of a real sign-in answer arriving through
        // WXEntryActivity.
        Intent answer = new Intent("weChat.success"); // as WXEntryActivity sends it
        answer.putExtra("weChatCode", "wx-code-7");
        answer.setPackage(Driver.app().getPackageName());
        Driver.app().sendBroadcast(answer);
        // settle lets the receiver run and follows the activity it starts.
        driver.settle();
        assertTrue(driver.top() instanceof BindPhoneActivity);
        driver.type("edi_bind_phone_number", "13700000007");
        driver.tap("btn_bind_check_code_sent");
        // smsCode reads the code that Store recorded when the send button was tapped.
        driver.type("edi_bind_check_code", smsCode("13700000007"));
        driver.type("edi_bind_phone_pwd", "abc123");
        driver.type("edi_bind_phone_confirm_pwd", "abc123");
        driver.tap("tv_bind_area");
        // With the seed region data, positions 2, 1 and 0 give the city asserted below.
        pickRegion(2, 1, 0);
        driver.tap("btn_bind_finish");

        assertTrue(driver.top() instanceof HomePageActivity);
        JSONObject bound = user("13700000007");
        // The backend stores the received sign-in code as the user's openid.
        assertEquals("wx-code-7", bound.getString("openid"));
        assertEquals("深圳市", bound.getString("city"));
        assertEquals(bound, Store.userByToken(SPHelper.getString("all", "token")));
    }

    @Test
    public void j6_j83_registerThenLogInOpensTheChatAccount() {
        toLoginScreen();
        driver.tap("btn_login_register");
        assertTrue(driver.top() instanceof RegisterActivity);
        driver.type("edi_register_phone_number", "13600000006");
        driver.tap("btn_register_check_code_sent");
        driver.type("edi_register_check_code", smsCode("13600000006"));
        driver.type("edi_register_invite_num", "U100001");
        driver.tap("tv_register_area");
        pickRegion(3, 0, 1);
        // Positions 3, 0 and 1 give this joined province, city and district text.
        assertEquals("浙江省杭州市上城区", driver.text("tv_register_area"));
        driver.tap("btn_register_next");
        assertTrue(driver.top() instanceof SetPasswordActivity);
        driver.type("edi_set_pwd", "pass66");
        driver.type("edi_confirm_pwd", "pass66");
        driver.tap("btn_set_finish");

        // Finishing registration returns to login with the new phone already filled in.
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals("13600000006", driver.text("edi_login_phone"));
        JSONObject registered = user("13600000006");
        assertEquals("上城区", registered.getString("area"));
        assertEquals(1, registered.getIntValue("iscode"));

        // Only the terms box is ticked here: the password field is not typed again, so the test
        // relies on what the registration flow left in the form.
        driver.tap("login_cb");
        driver.tap("btn_login");
        assertTrue(driver.top() instanceof HomePageActivity);
        // is_reg is read again after the login because it is checked only once the first login is
        // done.
        assertEquals(1, user("13600000006").getIntValue("is_reg"));
        assertEquals("13600000006", EMClient.getInstance().getCurrentUser());
        assertEquals(registered, Store.userByToken(SPHelper.getString("all", "token")));
        driver.tap("home_vip");
        // A fresh account shows a zero balance and the basic level on the me page.
        assertEquals("0.0元", driver.text("tv_me_balance"));
        assertEquals("普通会员", driver.text("tv_me_level_name"));
    }

    @Test
    public void registeringIsRefusedWithoutARegionOrWithAWrongCode() {
        toLoginScreen();
        driver.tap("btn_login_register");
        driver.type("edi_register_phone_number", "13600000006");
        driver.tap("btn_register_check_code_sent");
        // The typed code always differs from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        driver.type("edi_register_check_code", "000000".equals(smsCode("13600000006")) ? "111111" : "000000");
        driver.tap("btn_register_next");
        // The missing-region check fires before the code is ever checked.
        assertEquals("填空选项值不能为空！", driver.toast());
        driver.tap("tv_register_area");
        pickRegion(0, 0, 0);
        driver.tap("btn_register_next");
        driver.type("edi_set_pwd", "pass66");
        driver.type("edi_confirm_pwd", "pass66");
        driver.tap("btn_set_finish");
        // The wrong code is refused only when the password step submits; the flow ends on the
        // registration screen and no user is created.
        assertEquals("验证码错误", driver.toast());
        assertTrue(driver.top() instanceof RegisterActivity);
        assertNull(user("13600000006"));
    }

    @Test
    public void j7_forgottenPasswordIsResetWithTheSmsCode() {
        toLoginScreen();
        driver.tap("btn_login_forget_pwd");
        driver.type("edi_reset_phone_number", "13800000001");
        driver.tap("btn_reset_check_code_sent");
        driver.type("edi_reset_check_code", smsCode("13800000001"));
        driver.type("edi_reset_new_pwd", "newpass1");
        driver.tap("btn_reset_finish");
        assertTrue(driver.top() instanceof LoginActivity);
        // The reset password is stored in the user's pass field.
        assertEquals("newpass1", user("13800000001").getString("pass"));
    }

    @Test
    public void j8_aChatKickOrAStaleSessionOpensTheLoginScreen() {
        loginFromStart();
        // After the kick, the app must leave home for login and sign the chat account out.
        driver.kick(); // the chat account logs in on another device
        assertTrue(driver.top() instanceof LoginActivity);
        assertNull(EMClient.getInstance().getCurrentUser());
        // The phone and password fields are still filled, so ticking the terms box is enough.
        driver.tap("login_cb"); // phone and password are filled in
        driver.tap("btn_login");
        assertTrue(driver.top() instanceof HomePageActivity);
        assertEquals("13800000001", EMClient.getInstance().getCurrentUser());

        // Deleting the user in Store while the app still holds its token simulates a session gone
        // stale.
        Store.deleteUser(user("13800000001")); // deleted elsewhere
        driver.back(); // leaves the app
        driver.launch(); // the next start still holds the token
        // The splash screen is skipped so that the saved token gets checked.
        driver.tap("btn_splash_jump");
        assertTrue(driver.top() instanceof LoginActivity);
        // The stale token is cleared and the chat account signed out together.
        assertEquals("", SPHelper.getString("all", "token"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    private void toSettings() {
        loginFromStart();
        // home_vip opens the me page, whose gear icon leads to settings.
        driver.tap("home_vip");
        driver.tap("img_me_setting");
        assertTrue(driver.top() instanceof SettingActivity);
    }

    @Test
    public void j9_logOutClearsTheLoginAndOpensTheLoginScreen() {
        toSettings();
        driver.tap("tv_set_logout");
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals("", SPHelper.getString("all", "token"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j10_deletingTheAccountRemovesTheUser() {
        toSettings();
        driver.tap("tv_set_delete_user");
        // Deletion only happens after the confirm dialog.
        driver.tap("exit_dialog_confirm");
        assertTrue(driver.top() instanceof LoginActivity);
        assertNull(user("13800000001"));
        assertEquals("", SPHelper.getString("all", "token"));
    }
}
