/*
 * Drives the payment screens through the shared driver, then checks the backend Store directly. It
 * covers balance payment with the pay password, Alipay for goods, store orders and recharges, a
 * VIP purchase, and WeChat's answer arriving as an incoming intent. PaidAlipay is a Robolectric
 * shadow of PayTask.payV2. While its static paid flag is set, it applies the trade to the Store
 * itself and answers with a success map; otherwise it forwards to the real method through
 * PayTaskReflector. The @After hook clears the flag, and most tests start from payFromTheList.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;


import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.ui.activity.BuySuccessfulActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomePageActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyMoneyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PerVipPrivacyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreSwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.VipConfirmAddressActivity;
import rendador.leo.internationalsourcedoctor.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * J28–J33: paying goods and store orders, buying a VIP level, the membership agreement, recharging, and WeChat's
 * pay answer. No WeChat is installed here and Alipay's stand-in answers unpaid; {@link PaidAlipay} lets a test play
 * a payer who completes the Alipay payment.
 */
public class PaymentJobsTest extends JobTestBase {

    /**
     * Alipay's SDK as a payer meets it: while {@code paid} is set (by a test), the payer completes the payment, so
     * Alipay's notice marks the trade paid at the backend and the SDK answers "9000"; otherwise the stand-in answers.
     * Registered in src/test/resources/robolectric.properties (one sandbox for all tests, so the backend's Store is
     * the tests' one).
     */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Static so a test can set it before any PayTask, and therefore any shadow instance,
         * exists. unpaid() clears it after each test.
         */
        static boolean paid;
        @RealObject
        private PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) throws Exception {
            if (!paid) {
                // @Direct reaches the real PayTask.payV2 rather than this shadow, so the call does
                // not loop back into PaidAlipay.
                return reflector(PayTaskReflector.class, real).payV2(orderInfo, showLoading);
            }
            // Alipay's notice to the backend: the trade is paid
            String no = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            // A leading R marks a recharge whose id follows it, so "R12" looks up recharge "12".
            // Any other trade number is taken as an order, with its first character dropped before
            // the lookup.
            if (no.startsWith("R")) {
                JSONObject recharge = Store.find("recharges", "id", no.substring(1));
                // State "2" is what j32 reads back. The user's balance then grows by the
                // recharge's money, for example 1000 + 50 = 1050.
                recharge.put("state", "2");
                JSONObject user = Store.find("users", "id", recharge.get("userid"));
                user.put("balance", user.getBigDecimal("balance").add(recharge.getBigDecimal("money")));
            } else {
                // backend.OrderApi's static paid method is looked up by name and called with the
                // order's JSONObject, so the order's state change comes from the backend's own
                // code.
                ReflectionHelpers.callStaticMethod(Class.forName("backend.OrderApi"), "paid",
                        ReflectionHelpers.ClassParameter.from(JSONObject.class, Store.find("orders", "id", no.substring(1))));
            }
            Map<String, String> answer = new HashMap<>();
            answer.put("resultStatus", "9000");
            answer.put("result", "{}");
            return answer;
        }
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }

    @After
    public void unpaid() {
        // All tests share one sandbox, so a flag left set would make the next test's Alipay
        // payments succeed.
        PaidAlipay.paid = false;
    }

    /**
     * Looked up again on every call, so assertions see the Store's current balance and pay
     * password.
     */
    private JSONObject user() {
        return Store.find("users", "phone", "13800000001");
    }

    /**
     * In these tests state "1" is the unpaid state and "2" the paid one, while a paid store order
     * moves to "5".
     */
    private String state(int orderId) {
        return Store.find("orders", "id", orderId).getString("state");
    }

    /**
     * Checks done, and while it is false settles the driver by 200, for at most 50 rounds. The
     * final assert fails the test if done still does not hold.
     */
    private void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) driver.settle(200);
        assertTrue(done.getAsBoolean());
    }

    private void waitForToast(String text) {
        // Calling text.equals means a null toast simply counts as not shown yet.
        waitUntil(() -> text.equals(driver.toast()));
    }

    /** From the me tab to the unpaid orders, then pays the one in that row. */
    private void payFromTheList(int row) {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("lin_me_wait_cash");
        // Lays out the unpaid list first, so its rows' pay buttons exist when the next line taps
        // one by index.
        driver.layOut("XRecycler_wait_pay", 0);
        driver.tap("btn_my_order_wait_pay_pay", row);
    }

    @Test
    public void j28_payAGoodsOrderByBalanceAfterSettingThePayPassword() {
        payFromTheList(1); // order 101, 199
        driver.tap("btn_switch_cash_buy");
        // With no pay password stored, paying by balance first asks to set one; confirming the
        // dialog opens the password entry.
        assertEquals("您未设置支付密码，是否现在设置？", driver.text("dialog_content"));
        driver.tap("exit_dialog_confirm");
        // The first entry sets the pay password, as the assertion shows; the second entry makes
        // the payment.
        driver.type("edit_pwd", "135790");
        assertEquals("135790", user().getString("paypass"));
        driver.type("edit_pwd", "135790");
        assertTrue(driver.top() instanceof BuySuccessfulActivity);
        // The balance falls from 1000 to 801 after paying order 101's 199.
        assertEquals(0, new BigDecimal("801").compareTo(user().getBigDecimal("balance")));
        assertEquals("2", state(101));
    }

    @Test
    public void j28_balancePaymentRefusesAWrongPasswordAndTooSmallABalance() {
        // A pay password is stored up front, so tapping buy goes straight to the password entry.
        user().put("paypass", "135790");
        payFromTheList(1);
        driver.tap("btn_switch_cash_buy"); // asks for the password
        driver.type("edit_pwd", "111111");
        assertEquals("密码不正确", driver.toast());
        // The balance drops to 100, below order 101's 199. The right password is then refused for
        // lack of balance: the balance stays 100, the order stays "1" and the payment screen stays
        // on top.
        user().put("balance", 100);
        driver.type("edit_pwd", "135790");
        assertEquals("余额不足", driver.toast());
        assertEquals(0, new BigDecimal("100").compareTo(user().getBigDecimal("balance")));
        assertEquals("1", state(101));
        assertTrue(driver.top() instanceof SwitchCashActivity);
    }

    @Test
    public void j28_weChatWantsWeChatInstalledAndAlipayStaysUnpaid() {
        payFromTheList(1);
        // With WeChat not installed, the WeChat choice stops at a toast. Alipay then runs the real
        // payV2 because paid is false, and its answer toast is waited for rather than read at
        // once.
        driver.tap("tv_switch_cash_wechat_cash");
        driver.tap("btn_switch_cash_buy");
        assertEquals("请先安装微信！", driver.toast());
        driver.tap("tv_switch_cash_airpay_cash");
        driver.tap("btn_switch_cash_buy");
        waitForToast("取消支付");
        assertEquals("1", state(101));
    }

    @Test
    public void j28_payAGoodsOrderByAlipay() {
        // Set before paying so PaidAlipay completes the trade; unpaid() clears it afterwards.
        PaidAlipay.paid = true;
        payFromTheList(1);
        driver.tap("tv_switch_cash_airpay_cash");
        driver.tap("btn_switch_cash_buy");
        // The success screen follows Alipay's asynchronous answer, so it is polled for.
        waitUntil(() -> driver.top() instanceof BuySuccessfulActivity);
        assertEquals("2", state(101));
    }

    @Test
    public void j29_payAStoreOrderByAlipayThenSeeTheOrders() {
        PaidAlipay.paid = true;
        payFromTheList(0); // store order 106, 45
        assertTrue(driver.top() instanceof StoreSwitchCashActivity);
        assertEquals("45", driver.text("tv_store_switch_cash_money"));
        driver.tap("btn_store_switch_cash_buy");
        waitUntil(() -> driver.top() instanceof BuySuccessfulActivity);
        assertEquals("5", state(106)); // to use, with its pick code
        assertEquals(6, Store.find("orders", "id", 106).getString("pickcode").length());
        driver.tap("tv_buy_success_see_order");
        assertEquals("all", driver.top().getIntent().getStringExtra("category"));
    }

    @Test
    public void j29_storeOrderByWeChatWantsWeChatInstalled() {
        payFromTheList(0);
        driver.tap("tv_store_switch_cash_wechat_cash");
        driver.tap("btn_store_switch_cash_buy");
        // The store payment screen has its own not-installed text, and the store order stays
        // unpaid.
        assertEquals("请先安装微信~", driver.toast());
        assertEquals("1", state(106));
    }

    private void perVip() {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("banner_me_ad");
    }

    @Test
    public void j30_buyAVipLevelByBalanceThenConfirmTheGiftsAddress() {
        // Seeds a pay password and a default address with id 9 before the flow. Balance payment
        // then needs no setup, and the gift address screen has an address to show.
        user().put("paypass", "135790");
        JSONObject address = new JSONObject();
        address.put("id", 9);
        address.put("userid", 1);
        address.put("people", "张三");
        address.put("phone", "13800000001");
        address.put("province", "广东省");
        address.put("city", "深圳市");
        address.put("area", "南山区");
        address.put("detailed", "科技园1号");
        address.put("isdefault", "1");
        Store.list("addresses").add(address);
        perVip();
        driver.tap("pervip_buy");
        // Buying before ticking the agreement only shows a toast; pervip_read ticks it.
        assertEquals("请同意洤家会员协议~", driver.toast());
        driver.tap("pervip_read");
        driver.tap("pervip_buy");
        // The level costs 399. Paid by balance, 1000 - 399 leaves 601, the level name changes, and
        // an order of ordertype 2 is stored as paid with address 9.
        assertEquals("￥399", driver.text("tv_switch_cash_money"));
        driver.tap("btn_switch_cash_buy");
        driver.type("edit_pwd", "135790");
        assertTrue(driver.top() instanceof VipConfirmAddressActivity);
        assertEquals("张三", driver.text("tv_confirm_address_order_user_name"));
        driver.tap("btn_confirm_address_confirm");
        assertTrue(driver.top() instanceof HomePageActivity);
        assertEquals("黄金会员", user().getString("levelname"));
        assertEquals(0, new BigDecimal("601").compareTo(user().getBigDecimal("balance")));
        JSONObject order = Store.find("orders", "ordertype", 2);
        assertEquals("2", order.getString("state"));
        assertEquals(9, order.getIntValue("addressid"));
    }

    @Test
    public void j31_readTheMembershipAgreement() {
        perVip();
        driver.tap("pervip_readtext");
        assertTrue(driver.top() instanceof PerVipPrivacyActivity);
        assertTrue(driver.text("pervipprivacy_text").startsWith("会员协议"));
    }

    @Test
    public void j32_rechargeTheBalanceByAlipay() {
        PaidAlipay.paid = true;
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("lin_me_recharge");
        driver.tap("tv_my_money_recharge");
        // Amounts under 1 are refused with a toast before any payment: 0.5 triggers it, and 50
        // then passes.
        driver.type("edi_switch_cash_money", "0.5");
        driver.tap("btn_switch_cash_buy");
        assertEquals("充值金额必须大于等于1", driver.toast());
        driver.type("edi_switch_cash_money", "50");
        driver.tap("tv_switch_cash_airpay_cash");
        driver.tap("btn_switch_cash_buy");
        // After Alipay answers, the screen returns to MyMoneyActivity. PaidAlipay's R branch has
        // set the recharge to "2" and added 50 to 1000.
        waitUntil(() -> driver.top() instanceof MyMoneyActivity);
        assertEquals(0, new BigDecimal("1050").compareTo(user().getBigDecimal("balance")));
        assertEquals("2", Store.list("recharges").getJSONObject(0).getString("state"));
    }

    @Test
    public void j33_weChatsPayAnswerTellsThePaymentScreen() {
        payFromTheList(1);
        driver.tap("tv_switch_cash_wechat_cash");
        driver.tap("btn_switch_cash_buy");
        // Builds the answer WeChat would send: a PayResp with ERR_OK written into a Bundle, plus
        // the message extras the WeChat SDK reads, addressed to WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        Intent answer = new Intent().setComponent(new ComponentName(Driver.app(), WXPayEntryActivity.class))
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        // Starting the entry activity with that intent is how the answer reaches the app. The
        // payment screen then moves on to the success screen.
        driver.start(answer);
        waitUntil(() -> driver.top() instanceof BuySuccessfulActivity);
    }
}
