/*
 * Exercises, through the app's own screens, consultation with doctors, the health-circle articles,
 * the consultation list of conversations and contacts, one-to-one chat, and the shop's
 * customer-service chat. Each test logs in with loginFromStart and then works through the shared
 * driver: it taps views by resource id name, reads their texts, and checks which activity is on
 * top. Store is read or locked directly to hold back what the backend answers. The private helpers
 * find a row by its exact text and reach the consultation list through the first exam report. The
 * j85 delivery check logs the chat SDK in as the doctor and then back in as the patient.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Store;

import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ChatActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.CircleHealthDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealTalkPerDetailsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthTalkListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J65 consultation, J66 health circle, J84 conversations and contacts, J85 one-to-one chat. */
public class ConsultJobsTest extends JobTestBase {

    @Test
    public void j65_consultListsTheDoctorsThenOneDoctorsDetailOpensTheChat() {
        loginFromStart();
        driver.tap("tv_home_heal_talk");
        assertEquals(3, ((RecyclerView) driver.view("rec_heal_talk", 0)).getAdapter().getItemCount());
        assertEquals("王芳", ((android.widget.TextView) driver.view("tv_adapter_heal_talk_name", 1)).getText().toString());

        // Row 1 is the doctor whose name was just checked, so the detail screen and the chat title
        // must both name that same doctor.
        driver.tapItem("rec_heal_talk", 1);
        assertTrue(driver.top() instanceof HealTalkPerDetailsActivity);
        assertEquals("王芳  副主任医师", driver.text("tv_heal_talk_per_name"));
        assertEquals("擅长呼吸系统疾病与过敏。", driver.text("tv_heal_talk_per_desc"));

        driver.tap("btn_heal_talk_per_talk");
        assertTrue(driver.top() instanceof ChatActivity);
        // The chat title puts the title in parentheses after the name, while the detail screen
        // joins them with two spaces.
        assertEquals("王芳(副主任医师)", driver.text("tv_chat_title"));
    }

    @Test
    public void j66_healthCircleListsArticlesByCategoryReadsOneAndSharesIt() {
        loginFromStart();
        driver.tap("home_heal_circle");
        // Tab index 1 is the second category of the circle's tab layout.
        assertEquals("健康课堂", ((TabLayout) driver.view("tab_msg_or_notice", 0)).getTabAt(1).getText().toString());
        assertEquals("春季养生小常识", driver.text("tv_circle_health_title"));
        // Index 2 is the third title view with this id on the page.
        assertEquals("认识高血压", ((android.widget.TextView) driver.view("tv_circle_health_title", 2)).getText().toString());

        driver.tap("lin_circle_health");
        assertTrue(driver.top() instanceof CircleHealthDetailActivity);
        assertEquals("春季养生小常识", driver.text("tv_circle_health_detail_title"));
        assertEquals("2024-04-01 09:00:00", driver.text("tv_circle_health_detail_time"));

        driver.tap("tv_circle_health_detail_right");
        driver.tap("tv_share_wechat_friend");
        // The loop waits at most 50 times 200 ms, about ten seconds of settling, and stops as soon
        // as any toast appears.
        for (int i = 0; i < 50 && driver.toast() == null; i++) driver.settle(200); // the thumbnail loads first
        assertEquals("您还没有安装微信", driver.toast()); // the served WeChat SDK: no WeChat on this device
    }

    @Test
    public void j66_aCategoryWithoutArticlesStaysEmptyWithoutAMessage() {
        loginFromStart();
        driver.tap("home_heal_circle");
        // find returns every view with this id, one list per category page, so the third entry is
        // the category that has no articles.
        List<android.view.View> pages = driver.find("xre_circle_health");
        assertEquals(3, pages.size());
        // A page that was never filled may have no adapter, and that counts as zero items.
        assertEquals(0, ((RecyclerView) pages.get(2)).getAdapter() == null ? 0 : ((RecyclerView) pages.get(2)).getAdapter().getItemCount());
        assertNull(driver.toast());
    }

    @Test
    public void healthCircleListsComeBackWhenTheScreenIsRecreated() {
        loginFromStart();
        driver.tap("home_heal_circle");
        // After the screen is recreated, tapping the tab again must still show the first article's
        // title.
        driver.recreate();
        driver.tap("home_heal_circle");
        assertEquals("春季养生小常识", driver.text("tv_circle_health_title"));
    }

    @Test
    public void j84_theConsultationScreenListsConversationsAndContacts() {
        loginFromStart();
        // The nanoTime suffix makes the message unique, so text left in the same conversation by
        // an earlier run cannot satisfy the checks.
        String text = "血压偏高怎么办 " + System.nanoTime();
        openConsultationList();
        driver.tap("btn_adapter_adapter_heal_talk_list_talk", 0); // 李明's Talk button
        assertEquals("李明(主任医师)", driver.text("tv_chat_title"));
        driver.type("edi_chat_message", text);
        driver.tap("btn_chat_send");
        driver.back();

        assertTrue(driver.top() instanceof HealthTalkListActivity);
        // The wait is bounded at 50 rounds of 100 ms and ends once the contact row shows the name;
        // only after that is the conversation row looked up.
        for (int i = 0; i < 50 && rowWithText("tv_contact_name", "李明") < 0; i++) driver.settle(100); // names come by phone from the server
        int row = rowWithText("tv_conversation_name", "李明");
        assertEquals(text, ((android.widget.TextView) driver.view("tv_conversation_message", row)).getText().toString());

        driver.tapItem("rec_conversation_list", row);
        // Opened from the conversation list, the chat is titled with the bare name and no
        // professional title.
        assertEquals("李明", driver.text("tv_chat_title"));
        // Messages the user sent are shown with the "我: " prefix.
        assertTrue(rowWithText("tv_chat_message", "我: " + text) >= 0);
    }

    @Test
    public void j84_leavingTheConsultationListBeforeItLoadsDoesNotCrash() {
        loginFromStart();
        synchronized (Store.class) { // the backend holds its answers until the user has left
            // setup drives the activity through create, start and resume, and it is then paused,
            // stopped and destroyed in lifecycle order, all while the Store lock is held.
            ActivityController<HealthTalkListActivity> list = Robolectric.buildActivity(HealthTalkListActivity.class).setup();
            list.pause().stop().destroy();
        }
        // The test has no assertion; it passes if settling delivers the held result without an
        // exception.
        driver.settle(); // the list's result comes now, to a closed screen
    }

    @Test
    public void j85_chatWithAnOnlineDoctorGreetsAndDeliversTheMessage() {
        loginFromStart();
        String text = "您好医生 " + System.nanoTime();
        driver.tap("tv_home_heal_talk");
        driver.tapItem("rec_heal_talk", 0);
        driver.tap("btn_heal_talk_per_talk");
        // The greeting is the first chat row and uses the same name-and-title form as the chat
        // title.
        assertEquals("李明(主任医师): 您好，我是李医生，请描述您的症状。", driver.text("tv_chat_message"));

        driver.type("edi_chat_message", text);
        driver.tap("btn_chat_send");
        assertTrue(rowWithText("tv_chat_message", "我: " + text) >= 0);
        // The input field is cleared after a successful send.
        assertEquals("", driver.text("edi_chat_message"));

        // the doctor (a chat user by phone) has it from the patient
        EMClient.getInstance().login("13900000001", "doc123", new NoCallBack());
        try {
            // The doctor's conversation is keyed by the patient's phone, and its last message body
            // must be the text just sent.
            assertEquals(text, EMClient.getInstance().chatManager().getConversation("13800000001").getLastMessage().getBody().getMessage());
        } finally {
            // Running in finally, the patient login is restored even when the assertion fails, so
            // later steps keep the patient's session.
            EMClient.getInstance().login("13800000001", "123456", new NoCallBack());
        }
    }

    @Test
    public void j85_anOfflineDoctorGreetsWithTheAwayText() {
        loginFromStart();
        driver.tap("tv_home_heal_talk");
        driver.tapItem("rec_heal_talk", 1);
        driver.tap("btn_heal_talk_per_talk");
        // Row 1 is a doctor who is offline, so the away text replaces the greeting.
        assertEquals("王芳(副主任医师): 王医生现在不在线，留言后会尽快回复。", driver.text("tv_chat_message"));
    }

    @Test
    public void j22_theShopTabOpensTheCustomerServiceChat() {
        loginFromStart();
        driver.tap("home_shop");
        // The right-hand action on the shop tab opens the chat with the shop's customer service,
        // which greets first.
        driver.tap("tv_shop_right");
        assertTrue(driver.top() instanceof ChatActivity);
        assertEquals("商城客服", driver.text("tv_chat_title"));
        assertEquals("商城客服: 您好，商城客服为您服务", driver.text("tv_chat_message"));
    }

    /** Home, health check, the first report, its assessment tab's consultation link. */
    private void openConsultationList() {
        driver.tap("tv_home_examination");
        driver.tap("rel_adapter_examination");
        driver.tap("tv_assess_reheal_talk");
        assertTrue(driver.top() instanceof HealthTalkListActivity);
    }

    /**
     * Returns the position of the first view with this id whose text matches exactly, or -1 when
     * none does; the position is the same index driver.view and tapItem use. Each view is cast to
     * TextView.
     */
    private int rowWithText(String idName, String text) {
        List<android.view.View> rows = driver.find(idName);
        for (int i = 0; i < rows.size(); i++) {
            if (((android.widget.TextView) rows.get(i)).getText().toString().equals(text)) return i;
        }
        return -1;
    }

    /**
     * A callback for SDK logins that ignores success and progress and turns a reported error into
     * an AssertionError carrying the SDK's code and message.
     */
    private static class NoCallBack implements EMCallBack {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
            throw new AssertionError(code + " " + error);
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
