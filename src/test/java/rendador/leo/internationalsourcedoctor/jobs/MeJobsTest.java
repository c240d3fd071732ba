/*
 * UI tests for the me tab and the screens it opens: profile, phone binding, WeChat binding, login
 * and pay passwords, about us, delivery addresses, collected goods, and messages and notices. Each
 * test starts from openMe, drives the app through the inherited driver by view id names, and then
 * checks two things: the texts on screen and the records in the shared Store. Seeding helpers such
 * as collect and address write to the Store before openMe runs, because the screens read those
 * records when they load. Where a screen reloads on a result or on resume, driver.settle() runs
 * before the assertions.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.ui.activity.AboutUsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.CouponActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomePageActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.LoginActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyCollectActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyMoneyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyOrderActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyPromoteActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyReturnActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.NoticeDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PerVipActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PersonDataActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ReceiveAddressActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SettingActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShoppingCarActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StateNoticeActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.UpdatePasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J73-J82: the me tab, profile, settings, addresses, collection, messages and notices. */
public class MeJobsTest extends JobTestBase {

    /**
     * Logs in through the base class and taps the home_vip tab, so every test here starts on the
     * me tab inside HomePageActivity.
     */
    private void openMe() {
        loginFromStart();
        driver.tap("home_vip");
    }

    /**
     * Looks up user 1 in the Store on every call, so an assertion sees whatever the app last wrote
     * to that record. The seeding helpers below also use userid 1.
     */
    private static JSONObject demoUser() {
        return Store.find("users", "id", 1);
    }

    /**
     * Fills only the three text fields of the address editor. The area is chosen separately
     * through pickShenzhenNanshan.
     */
    private void typeAddress(String name, String phone, String detail) {
        driver.type("edi_add_or_update_address_per_name", name);
        driver.type("edi_add_or_update_address_per_phone", phone);
        driver.type("edi_add_or_update_address_address_detail", detail);
    }

    /**
     * Appends a collection row for user 1 straight to the Store, with its id taken from
     * Store.nextId. It must run before the collection screen loads, or that screen will not list
     * the row.
     */
    private static void collect(int goodsid) {
        JSONObject c = new JSONObject();
        c.put("id", Store.nextId("collections"));
        c.put("userid", 1);
        c.put("goodsid", goodsid);
        Store.list("collections").add(c);
    }

    /**
     * Builds an address for user 1 whose phone and street both carry the id. For example, id 2
     * gives phone 13755550002 and detailed 海岸城2号, which j80_picksAnAddressForAnOrder reads back on
     * the confirm screen.
     */
    private static void address(int id, String people, String isdefault) {
        JSONObject a = new JSONObject();
        a.put("id", id);
        a.put("userid", 1);
        a.put("people", people);
        a.put("phone", "1375555000" + id);
        a.put("province", "广东省");
        a.put("city", "深圳市");
        a.put("area", "南山区");
        a.put("detailed", "海岸城" + id + "号");
        a.put("isdefault", isdefault);
        Store.list("addresses").add(a);
    }

    /** Saves the address editor; the list reloads on its result. */
    private void save() {
        // Without the settle, assertions could run before the address list has reloaded.
        driver.tap("tv_top_right");
        driver.settle();
    }

    private void pickShenzhenNanshan() {
        driver.tap("tv_add_or_update_address_area");
        // Taps positions 2, 1 and 0 in turn. j80_managesDeliveryAddresses checks that these taps
        // store 广东省, 深圳市 and 南山区.
        driver.tapItem("select_dialog_listview", 2); // the city picker's lists
        driver.tapItem("select_dialog_listview", 1);
        driver.tapItem("select_dialog_listview", 0);
    }

    @Test
    public void j73_meTabShowsTheSummaryAndOpensEachEntry() {
        // The expected red dot count comes from the seed instead of a fixed number, so changing
        // the seed orders does not break this test.
        int toShip = 0;
        for (Object o : Store.list("orders")) {
            JSONObject order = (JSONObject) o;
            // An order adds 1 only when userid is 1, type is "1" and state is "2"; every other
            // order adds 0.
            toShip += order.getIntValue("userid") == 1 && "1".equals(order.getString("type")) && "2".equals(order.getString("state")) ? 1 : 0;
        }
        openMe();
        // These summary values come from the seeded demo user, and the coupon and notice counts
        // come from its seeded records.
        assertEquals("演示用户", driver.text("tv_me_nick"));
        assertEquals("1000.0元", driver.text("tv_me_balance"));
        assertEquals("1张", driver.text("tv_me_coupon_sum"));
        assertEquals("1", driver.text("tv_me_red_notice"));
        assertEquals(String.valueOf(toShip), driver.text("tv_me_red_dot_wait_go"));

        // entries and screens are parallel arrays, so entries[i] must open screens[i]. Indexes 9
        // to 12 all open MyOrderActivity; those four entries differ only in which tab they select.
        String[] entries = {"rel_me_tou", "img_me_notice", "img_me_setting", "banner_me_ad", "lin_me_recharge",
                "lin_me_coupon", "tv_me_shopping_car", "tv_me_my_collect", "tv_me_tg_plan", "rel_me_see_all",
                "lin_me_wait_cash", "lin_me_wait_go", "lin_me_wait_receive", "lin_me_return", "tv_me_receive_address"};
        Class<?>[] screens = {PersonDataActivity.class, StateNoticeActivity.class, SettingActivity.class,
                PerVipActivity.class, MyMoneyActivity.class, CouponActivity.class, ShoppingCarActivity.class,
                MyCollectActivity.class, MyPromoteActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                MyOrderActivity.class, MyOrderActivity.class, MyReturnActivity.class, ReceiveAddressActivity.class};
        for (int i = 0; i < entries.length; i++) {
            driver.tap(entries[i]);
            // The entry id is passed as the assertion message, so a failure names the entry that
            // opened the wrong screen.
            assertEquals(entries[i], screens[i], driver.top().getClass());
            // Each pass must end back on HomePageActivity; otherwise the next entry would be
            // tapped on the wrong screen.
            driver.back();
            assertTrue(entries[i], driver.top() instanceof HomePageActivity);
        }
    }

    @Test
    public void j74_editsAvatarSexAndNickname() {
        // Driver.photo() is called before the avatar chooser is reached. The tapItem on "list"
        // position 0 then picks from that chooser.
        Driver.photo();
        openMe();
        driver.tap("rel_me_tou");
        assertEquals("男", driver.text("tv_per_sex"));

        driver.tap("rel_per_tou");
        driver.tapItem("list", 0);
        driver.settle(); // the picked picture is uploaded on the result
        assertTrue(driver.top() instanceof PersonDataActivity);
        // The head value is also the assertion message, so a failure shows what was actually
        // stored.
        assertTrue(demoUser().getString("head"), demoUser().getString("head").endsWith(".jpg"));

        driver.tap("rel_per_sex");
        driver.tap("custom_dialog_sex_women_lin");
        // Choosing the women option stores sex as "2". The 女 checked at the end confirms that the
        // profile shows the change after it reloads.
        assertEquals("2", demoUser().getString("sex"));

        driver.tap("rel_per_nick");
        driver.type("edi_change_nick", "小明");
        driver.tap("tv_top_right");
        driver.settle(); // the profile reloads on the result
        assertEquals("小明", demoUser().getString("nickname"));
        assertEquals("小明", driver.text("tv_per_nick"));
        assertEquals("女", driver.text("tv_per_sex"));
    }

    @Test
    public void j75_changesTheBoundPhoneWithAnSmsCode() {
        openMe();
        driver.tap("rel_me_tou");
        driver.tap("rel_per_phone");
        driver.type("edi_bind_phone_number", "13900000009");
        driver.tap("btn_bind_check_code_sent");
        // The code is fetched for the same number typed above; a code for any other number would
        // fail the bind.
        driver.type("edi_bind_check_code", smsCode("13900000009"));
        driver.tap("btn_bind_finish");
        assertTrue(driver.top() instanceof PersonDataActivity);
        assertEquals("13900000009", driver.text("tv_per_phone"));
        assertEquals("13900000009", demoUser().getString("phone"));
    }

    @Test
    public void j76_bindsWeChatWhenTheAuthAnswerArrives() {
        openMe();
        driver.tap("rel_me_tou");
        driver.tap("tv_per_bind_wechat");
        // The bind cannot finish in the app itself here, so the test sends the success broadcast
        // directly.
        assertEquals("请先安装微信", driver.toast());
        // what WXEntryActivity sends once WeChat answers the SendAuth request
        Driver.app().sendBroadcast(new Intent("weChat.success").putExtra("weChatCode", "wx-auth-1")
                .setPackage(Driver.app().getPackageName()));
        driver.settle();
        assertEquals("绑定成功", driver.toast());
        assertEquals(1, demoUser().getIntValue("is_weixin"));
        // The profile is left and opened again, so its label must be rebuilt from the stored
        // is_weixin value.
        driver.back();
        driver.tap("rel_me_tou");
        assertEquals("绑定微信号（已绑定）", driver.text("tv_per_bind_wechat"));
    }

    @Test
    public void j77_changesTheLoginPasswordAndResetsAForgottenOne() {
        openMe();
        driver.tap("img_me_setting");
        driver.tap("tv_set_change_pwd");
        // 123456 is the seeded password, as refusedProfileAndPasswordChangesShowTheReason confirms
        // by asserting it unchanged.
        driver.type("edi_update_old_pwd", "123456");
        driver.type("edi_update_new_pwd", "654321");
        driver.type("edi_update_confirm_pwd", "654321");
        driver.tap("btn_set_finish");
        assertTrue(driver.top() instanceof SettingActivity);
        assertEquals("654321", demoUser().getString("pass"));

        driver.tap("tv_set_change_pwd");
        // The forgotten password path starts from the change password screen. After the reset, the
        // app returns to LoginActivity rather than to settings.
        driver.tap("btn_forget_old_pwd");
        driver.type("edi_reset_phone_number", "13800000001");
        driver.tap("btn_reset_check_code_sent");
        driver.type("edi_reset_check_code", smsCode("13800000001"));
        driver.type("edi_reset_new_pwd", "777777");
        driver.tap("btn_reset_finish");
        assertEquals("777777", demoUser().getString("pass"));
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void j78_createsThenChangesThePayPassword() {
        openMe();
        driver.tap("img_me_setting");
        // The label reads 创建支付密码 only while the user has no pay password, so this test depends on
        // the seed leaving paypass unset.
        assertEquals("创建支付密码", driver.text("tv_set_change_pay_pwd"));
        driver.tap("tv_set_change_pay_pwd");
        // Creating a pay password takes the same six digits twice.
        driver.tap("btn_update_pay_pwd");
        driver.type("edi_pay_pwd", "112233");
        driver.type("edi_pay_pwd", "112233");
        assertEquals("112233", demoUser().getString("paypass"));
        assertTrue(driver.top() instanceof SettingActivity);

        // Returning to the me tab and settling makes the settings screen open fresh, now in change
        // mode.
        driver.back();
        driver.settle(); // the me tab reloads on resume
        driver.tap("img_me_setting");
        driver.tap("tv_set_change_pay_pwd");
        driver.tap("btn_update_pay_pwd");
        // Changing a pay password takes the old one, then the new one twice, so three entries are
        // needed.
        driver.type("edi_pay_pwd", "112233");
        driver.type("edi_pay_pwd", "445566");
        driver.type("edi_pay_pwd", "445566");
        assertEquals("445566", demoUser().getString("paypass"));
        assertEquals("修改支付密码成功！", driver.toast());
    }

    @Test
    public void j79_aboutUsShowsTheServersText() {
        openMe();
        driver.tap("img_me_setting");
        driver.tap("tv_set_about_us");
        assertTrue(driver.top() instanceof AboutUsActivity);
        assertEquals("健康服务平台", driver.text("tv_about_us_name"));
        // trim() removes any surrounding whitespace in the about text before the comparison.
        assertEquals("一站式健康服务与健康商城。", driver.text("tv_about_us_text").trim());
    }

    @Test
    public void j80_managesDeliveryAddresses() {
        openMe();
        driver.tap("tv_me_receive_address");
        driver.tap("tv_top_right");
        typeAddress("张三", "13711112222", "科技园1号");
        pickShenzhenNanshan();
        save(); // the first is saved as the default
        driver.tap("tv_top_right");
        typeAddress("李四", "13733334444", "福田路2号");
        pickShenzhenNanshan();
        driver.tap("tv_add_or_update_address_set_default"); // not the default
        save();
        // One row per saved address shows that both saves reached the list.
        assertEquals(2, driver.find("tv_address_user_name").size());
        assertEquals("0", Store.find("addresses", "people", "李四").getString("isdefault"));

        driver.tap("tv_address_is_default", 1); // 李四 becomes the default
        assertEquals("1", Store.find("addresses", "people", "李四").getString("isdefault"));
        // Making one address the default clears the flag on the other, so exactly one address
        // stays "1".
        assertEquals("0", Store.find("addresses", "people", "张三").getString("isdefault"));

        // Row 0 is 张三. Only the detail is retyped, so the assertion below also checks that
        // province, city and area keep the values picked earlier.
        driver.tap("tv_address_update", 0);
        driver.type("edi_add_or_update_address_address_detail", "科技园3号");
        save();
        assertEquals("科技园3号", Store.find("addresses", "people", "张三").getString("detailed"));
        assertEquals("广东省深圳市南山区", Store.find("addresses", "people", "张三").getString("province")
                + Store.find("addresses", "people", "张三").getString("city") + Store.find("addresses", "people", "张三").getString("area"));

        // Row 1 is 李四. After the delete, one address remains, and the only row shows 张三's edited
        // street.
        driver.tap("tv_address_update", 1);
        driver.tap("btn_add_or_update_delete_address");
        driver.settle(); // the list reloads on the result
        assertEquals(1, Store.list("addresses").size());
        assertEquals("科技园3号", driver.text("tv_address_address"));
    }

    @Test
    public void j80_picksAnAddressForAnOrder() {
        // Seeds 张三 as the default and 王五 as a second address. collect(1) gives a way to reach
        // goods 1 through the collection screen.
        address(1, "张三", "1");
        address(2, "王五", "0");
        collect(1);
        openMe();
        driver.tap("tv_me_my_collect");
        driver.tap("lin_click"); // the goods page
        driver.tap("tv_shop_detail_buy");
        driver.tap("tv_dialog_buy_buy");
        // The confirm screen starts on the default address. Picking row 1 switches it to 王五, whose
        // street 海岸城2号 comes from address(2, ...).
        assertEquals("张三", driver.text("tv_confirm_order_user_name"));
        driver.tap("lin_confirm_order_address");
        driver.tapItem("rec_address", 1);
        assertEquals("王五", driver.text("tv_confirm_order_user_name"));
        assertEquals("海岸城2号", driver.text("tv_confirm_order_address"));
    }

    @Test
    public void j80_addressEditorRefusesAWrongPhoneOrAnEmptyField() {
        openMe();
        driver.tap("tv_me_receive_address");
        driver.tap("tv_top_right");
        // "1371111222" has only ten digits, so the phone check refuses it first.
        typeAddress("张三", "1371111222", "科技园1号");
        pickShenzhenNanshan();
        driver.tap("tv_top_right");
        assertEquals("请输入正确的手机号！", driver.toast());
        // The second attempt fixes the phone but leaves the detail empty, so the required field
        // check refuses it next.
        typeAddress("张三", "13711112222", "");
        driver.tap("tv_top_right");
        assertEquals("必填选项中有未填值的选项！", driver.toast());
        // Neither refused attempt may leave a record behind.
        assertTrue(Store.list("addresses").isEmpty());
    }

    @Test
    public void j81_listsAndDeletesCollectedGoods() {
        collect(1);
        collect(2);
        openMe();
        driver.tap("tv_me_my_collect");
        assertEquals(2, driver.find("tv_my_collect_shopname").size());
        // The first row is compared with the name of goods 1 read from the Store, not with a fixed
        // string.
        assertEquals(Store.find("goods", "id", 1).getString("name"), driver.text("tv_my_collect_shopname"));

        // The select and delete controls are used only after tv_top_right switches the list to
        // manage mode.
        driver.tap("tv_top_right"); // manage
        driver.tap("img_my_collect_select", 0);
        driver.tap("btn_my_collect_delete");
        assertEquals(1, Store.list("collections").size());
        // Deleting row 0, which is goods 1, leaves only the collection for goods 2.
        assertEquals(2, Store.list("collections").getJSONObject(0).getIntValue("goodsid"));
        assertEquals(1, driver.find("tv_my_collect_shopname").size());
    }

    @Test
    public void j82_readsMessagesAndNotices() {
        openMe();
        driver.tap("img_me_notice");
        assertEquals("订单已发货", driver.text("tv_msg_msg_rey_item"));
        driver.tapItem("rec_state_notice_msg", 0); // the unread logistics notice
        // Opening the notice marks it read by setting isshow to 1.
        assertEquals(1, Store.find("messages", "id", 1).getIntValue("isshow"));
        assertTrue(driver.top() instanceof OrderDetailsActivity);
        // The order id travels as a String extra, so it is compared as "103".
        assertEquals("103", driver.top().getIntent().getStringExtra("orderid"));
        driver.back();

        driver.tapItem("XRecycler_notice", 1);
        assertTrue(driver.top() instanceof NoticeDetailActivity);
        assertEquals("新品上架", driver.text("noticedetail_name"));
        driver.back();
        // The first back leaves the notice detail and the second returns to the me tab. There, the
        // resume reload should drop the red notice badge that j73 saw as "1".
        driver.back();
        driver.settle(); // the me tab reloads on resume
        assertTrue(driver.find("tv_me_red_notice").isEmpty());
    }

    @Test
    public void refusedProfileAndPasswordChangesShowTheReason() {
        openMe();
        driver.tap("rel_me_tou");
        driver.tap("rel_per_nick");
        driver.tap("tv_top_right");
        // Saving without changing the nickname is refused with a toast.
        assertEquals("您并未修改昵称（与原昵称一致）！", driver.toast());
        driver.back();

        driver.tap("rel_per_phone");
        driver.type("edi_bind_phone_number", "13900000009");
        driver.tap("btn_bind_check_code_sent");
        // Always types a wrong code: "111111" if the real code happens to be "000000", and
        // "000000" otherwise.
        driver.type("edi_bind_check_code", "000000".equals(smsCode("13900000009")) ? "111111" : "000000");
        driver.tap("btn_bind_finish");
        assertEquals("验证码错误", driver.toast());
        // After the refused bind, the phone keeps its seeded value 13800000001.
        assertEquals("13800000001", demoUser().getString("phone"));
        // The two backs return from the bind screen and the profile to the me tab.
        driver.back();
        driver.back();

        driver.tap("img_me_setting");
        driver.tap("tv_set_change_pwd");
        // 000000 is not the seeded 123456, so the change is refused, the screen stays open and the
        // password is unchanged.
        driver.type("edi_update_old_pwd", "000000");
        driver.type("edi_update_new_pwd", "654321");
        driver.type("edi_update_confirm_pwd", "654321");
        driver.tap("btn_set_finish");
        assertEquals("原密码错误", driver.toast());
        assertTrue(driver.top() instanceof UpdatePasswordActivity);
        assertEquals("123456", demoUser().getString("pass"));
    }

    @Test
    public void wrongOldPayPasswordIsRefused() {
        // Setting paypass first puts the settings screen in change mode. The old pay password
        // typed next, 999999, does not match it.
        demoUser().put("paypass", "112233");
        openMe();
        driver.tap("img_me_setting");
        driver.tap("tv_set_change_pay_pwd");
        driver.tap("btn_update_pay_pwd");
        driver.type("edi_pay_pwd", "999999");
        driver.type("edi_pay_pwd", "445566");
        driver.type("edi_pay_pwd", "445566");
        assertEquals("原支付密码错误，请重试！", driver.toast());
        assertEquals("112233", demoUser().getString("paypass"));
    }
}
