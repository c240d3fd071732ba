/*
 * Drives the app screen by screen through the shared driver, from login to the wallet, bank card,
 * promotion, earnings and coupon screens, and after each action checks both the shown texts and
 * the records in the in-memory Store. Store.find returns the live record, so the tests read what
 * the app's requests changed, and one test also writes to it directly. The private helpers reach a
 * starting screen by tapping views in a fixed order, and each tap opens the screen the next tap
 * needs. The expected figures come from the seeded data: a balance of 1000, one bank card, a
 * commission of 200, a team of three and three coupons.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import backend.Store;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.ui.activity.AddBandCardActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.BankCardActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyMoneyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.RechargeOrPutCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.RechargeResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J46–J55: balance, withdraw, bank cards, promotion, invite, commission, team, earnings, coupons. */
public class WalletJobsTest extends JobTestBase {

    /**
     * Looks the user up again on every call, so a check made after a request sees the balance or
     * commission that request left behind.
     */
    private JSONObject demoUser() {
        return Store.find("users", "id", 1);
    }

    /** From the start to the balance's withdraw screen. */
    private void openWithdraw() {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("lin_me_recharge");
        driver.tap("tv_my_money_put_cash");
    }

    /** The item view at that position of a list, all of the list laid out. */
    private String itemText(String list, int position, String idName) {
        // Finds the child view by its id name at run time; a name that matches no view ends in a
        // NullPointerException, and a view that is not a TextView ends in a ClassCastException.
        View item = driver.item(list, position, 0);
        return ((TextView) item.findViewById(item.getResources().getIdentifier(idName, "id", item.getContext().getPackageName()))).getText().toString();
    }

    private int count(String list) {
        // Counts the adapter's items rather than the laid-out rows, so rows that are off screen
        // count too.
        return ((RecyclerView) driver.view(list, 0)).getAdapter().getItemCount();
    }

    private void confirmDialog() {
        driver.tap("button1"); // the dialog's positive button
    }

    @Test
    public void j46_myBalanceShowsTheStoredBalance() {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("lin_me_recharge");
        assertTrue(driver.top() instanceof MyMoneyActivity);
        // The seeded balance of 1000 is shown with two decimals.
        assertEquals("1000.00", driver.text("tv_my_moeny_num"));
    }

    @Test
    public void j47_withdrawTheBalanceToAPickedBankCard() {
        openWithdraw();
        driver.tap("lin_recharge_put_cash_choice_bank");
        // Picking row 0 returns to the withdraw screen with that card's bank filled in.
        driver.tapItem("rec_bank_card", 0);
        assertTrue(driver.top() instanceof RechargeOrPutCashActivity);
        assertEquals("中国工商银行", driver.text("tv_recharge_put_cash_bank_name"));
        driver.type("edi_recharge_put_cash_moeny_num", "300");
        driver.tap("tv_recharge_put_cash_next");

        assertTrue(driver.top() instanceof RechargeResultActivity);
        assertEquals("中国工商银行 尾号：1234", driver.text("tv_recharge_result_bankcard"));
        assertEquals("￥300.00", driver.text("tv_recharge_result_money_sum"));
        // The Store must show 1000 − 300 = 700, not only the screen.
        assertEquals(700.0, demoUser().getDoubleValue("balance"), 0.001);
        // Takes the first withdrawal of type "1" and checks that it records paytype "1" and bankid
        // "1".
        JSONObject w = Store.find("withdrawals", "type", "1");
        assertEquals("1", w.getString("paytype"));
        assertEquals("1", w.getString("bankid"));
        driver.tap("tv_recharge_result_finish");
        driver.settle(); // the balance reloads on the return
        assertEquals("700.00", driver.text("tv_my_moeny_num"));
    }

    @Test
    public void withdrawRefusesNoCardTooLittleAndMoreThanThereIs() {
        openWithdraw();
        driver.type("edi_recharge_put_cash_moeny_num", "300");
        // No card has been picked yet, so the valid amount of 300 is refused for the missing card
        // alone.
        driver.tap("tv_recharge_put_cash_next");
        assertEquals("请选择需要提现的银行卡~", driver.toast());

        driver.tap("lin_recharge_put_cash_choice_bank");
        driver.tapItem("rec_bank_card", 0);
        // 99 is one below the minimum of 100 named in the toast.
        driver.type("edi_recharge_put_cash_moeny_num", "99");
        driver.tap("tv_recharge_put_cash_next");
        assertEquals("提现金额须大于或等于100", driver.toast());

        // 1001 is one above the balance of 1000, so the refusal comes from the balance check.
        driver.type("edi_recharge_put_cash_moeny_num", "1001");
        driver.tap("tv_recharge_put_cash_next");
        assertEquals("余额不足", driver.toast());
        // None of the three refusals changed anything: the screen is unchanged, the balance is
        // still 1000 and no type "1" withdrawal exists.
        assertTrue(driver.top() instanceof RechargeOrPutCashActivity);
        assertEquals(1000.0, demoUser().getDoubleValue("balance"), 0.001);
        assertTrue(Store.list("withdrawals").stream().noneMatch(o -> "1".equals(((JSONObject) o).getString("type"))));
    }

    @Test
    public void j48_listPickAndDeleteBankCards() {
        openWithdraw();
        driver.tap("lin_recharge_put_cash_choice_bank");
        assertTrue(driver.top() instanceof BankCardActivity);
        assertEquals(1, count("rec_bank_card"));
        // The seeded card's number is masked so that only its last four digits show.
        assertEquals("**** **** **** 1234", driver.text("tv_bank_card_bank_card_number"));
        driver.swipe("rec_bank_card", 0); // shows the delete button
        driver.tap("tv_bank_card_bank_card_delete");
        assertEquals("删除成功", driver.toast());
        assertEquals(0, count("rec_bank_card"));
        // The deletion also removes the card from the Store, not only from the list.
        assertTrue(Store.list("bankcards").isEmpty());
    }

    @Test
    public void j49_addABankCardChoosingItsBank() {
        openWithdraw();
        driver.tap("lin_recharge_put_cash_choice_bank");
        driver.tap("rec_bank_addcard");
        assertTrue(driver.top() instanceof AddBandCardActivity);
        driver.type("edi_add_bank_username", "演示用户");
        driver.type("edi_add_bank_number", "6225880012345678");
        driver.tap("tv_add_bank_name");
        assertEquals(3, count("rec_select_bank"));
        // Position 2 of the three banks is stored below as bankid 3.
        driver.tapItem("rec_select_bank", 2);
        assertEquals("招商银行", driver.text("tv_add_bank_name"));
        driver.tap("btn_add_bank_save");
        driver.settle(); // the list reloads on the return

        assertTrue(driver.top() instanceof BankCardActivity);
        assertEquals(2, count("rec_bank_card"));
        // The new card is appended after the seeded one at position 1 and is masked down to 5678.
        assertEquals("**** **** **** 5678", itemText("rec_bank_card", 1, "tv_bank_card_bank_card_number"));
        JSONObject card = Store.find("bankcards", "cardnumber", "6225880012345678");
        assertEquals(3, card.getIntValue("bankid"));
        assertEquals("演示用户", card.getString("username"));
    }

    @Test
    public void addBankCardRefusesMissingFieldsAndABadNumber() {
        openWithdraw();
        driver.tap("lin_recharge_put_cash_choice_bank");
        driver.tap("rec_bank_addcard");
        driver.type("edi_add_bank_username", "演示用户");
        driver.type("edi_add_bank_number", "6225880012345678");
        // The bank has not been picked, so the required-field toast appears even though the name
        // and number are filled in.
        driver.tap("btn_add_bank_save");
        assertEquals("您有未填的必填值！", driver.toast());

        driver.tap("tv_add_bank_name");
        driver.tapItem("rec_select_bank", 0);
        // A four-digit number is refused as a card number, and the Store keeps only the one seeded
        // card.
        driver.type("edi_add_bank_number", "1234");
        driver.tap("btn_add_bank_save");
        assertEquals("请输入正确的银行卡号", driver.toast());
        assertTrue(driver.top() instanceof AddBandCardActivity);
        assertEquals(1, Store.list("bankcards").size());
    }

    /** From the start to the promotion dashboard. */
    private void openPromote() {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("tv_me_tg_plan");
    }

    @Test
    public void j50_promotionDashboardCountsTheTeam() {
        openPromote();
        // Matches the "U" + (100000 + id) form that AccountApi gives new users, here for id 1.
        assertEquals("邀请码：U100001", driver.text("tv_my_promote_user_id"));
        // The team of 3 is the sum of the 2 and the 1 counted on the two levels below.
        assertEquals("我的团队：共3人", driver.text("tv_my_promote_my_club_sum"));
        assertEquals("2人", driver.text("tv_my_promote_per_sum1"));
        assertEquals("1人", driver.text("tv_my_promote_per_sum2"));
        assertEquals("3笔", driver.text("tv_my_promote_order_sum"));
        // Unlike the balance screen, this figure is shown with one decimal.
        assertEquals("200.0", driver.text("tv_my_promote_money"));
    }

    @Test
    public void j51_inviteFriendsShowsTheCodeSavesAndSharesItsQrImage() {
        openPromote();
        driver.tap("tv_my_promote_right");
        assertEquals("邀请码：U100001", driver.text("tv_invite_friend_invite_code"));
        // The QR code must already be drawn into the image view.
        assertNotNull(((ImageView) driver.view("img_invite_friend_code", 0)).getDrawable());
        driver.tap("btn_invite_friend_save_code");
        driver.allow();
        // The save completes only after driver.allow(), so the toast is checked after that call.
        assertEquals("保存成功！", driver.toast());
        driver.tap("btn_invite_friend_save_code");
        // A second save is refused as a repeat, and it needs no further allow.
        assertEquals("已经保存成功，请勿重复保存！", driver.toast());
        driver.tap("img_invite_friend_code");
        // Tapping the image starts a chooser, so the last intent sent elsewhere wraps the actual
        // ACTION_SEND intent under EXTRA_INTENT, and that intent carries the image as
        // EXTRA_STREAM.
        Intent share = driver.elsewhere.get(driver.elsewhere.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void j52_commissionItsRulesAndAWithdrawToAlipay() {
        openPromote();
        driver.tap("lin_my_promote_out_money");
        // The seeded commission: 200 can be withdrawn and 50 has already been withdrawn.
        assertEquals("200.0元", driver.text("tv_brokerage_can_out_money"));
        assertEquals("50.0元", driver.text("tv_brokerage_succeed_out_money"));
        driver.tap("tv_brokerage_rule");
        assertTrue(driver.text("tv_vip_rule_text").startsWith("佣金规则"));
        driver.back();

        driver.tap("btn_brokerage_money_out_money");
        // The commission withdrawal reuses the withdraw screen's view ids, and only its title
        // tells them apart.
        assertEquals("佣金提现", driver.text("tv_top_title"));
        driver.tap("tv_recharge_put_cash_desc"); // switch to Alipay
        driver.type("edi_recharge_or_put_cash_airPay_name", "演示用户");
        driver.type("edi_recharge_or_put_cash_airPay_number", "demo@example.com");
        driver.type("edi_recharge_put_cash_moeny_num", "120");
        driver.tap("tv_recharge_put_cash_next");
        assertTrue(driver.top() instanceof RechargeResultActivity);
        assertEquals("支付宝提现", driver.text("tv_desc"));
        // The Store must show 200 − 120 = 80.
        assertEquals(80.0, demoUser().getDoubleValue("commission"), 0.001);
        driver.tap("tv_recharge_result_finish");
        assertEquals("80.0元", driver.text("tv_brokerage_can_out_money"));
        assertEquals("120.0元", driver.text("tv_brokerage_apply_out_money"));
        // The figure stays at 250.0, which equals 80 still available + 120 applied for + 50
        // already withdrawn.
        assertEquals("250.0", driver.text("tv_brokerage_money"));
    }

    @Test
    public void j53_myTeamListsBothLevels() {
        openPromote();
        driver.tap("tv_my_promote_my_club_sum");
        // The default tab lists all 3 members; the level-two tab lists the 1 member counted on the
        // dashboard.
        assertEquals(3, count("xre_my_club"));
        driver.tap("btn_my_team_two");
        assertEquals(1, count("xre_my_club"));
        // With a single row, driver.text reads that row's fields.
        assertEquals("王芳", driver.text("tv_adapter_my_club_name"));
        assertEquals("推荐人： 张小明", driver.text("tv_adapter_my_club_tjr"));
    }

    @Test
    public void j54_myEarningsByKind() {
        openPromote();
        driver.tap("tv_my_promote_my_get");
        assertEquals(2, count("rec_my_earnings")); // order earnings on two days, newest first
        assertEquals("2024-05-05", driver.text("tv_adapter_my_earnings_time"));
        assertEquals("50元", itemText("rec_my_earnings", 1, "tv_adapter_my_earnings_money"));
        // Opens row 1 and then row 0; the check below expects row 0 to be open after both taps.
        driver.tap("rec_my_earnings_click", 1);
        driver.tap("rec_my_earnings_click", 0);
        View firstDay = ((RecyclerView) driver.view("rec_my_earnings", 0)).getChildAt(0);
        assertEquals(View.VISIBLE, firstDay.findViewById(R.id.rec_adapter_my_earnings).getVisibility()); // each day opens on its own
        driver.tap("btn_my_earnings_tj_earnings");
        // The other kind of earnings has a single entry of 20.
        assertEquals(1, count("rec_my_earnings"));
        assertEquals("20元", driver.text("tv_adapter_my_earnings_money"));
    }

    @Test
    public void j55_couponsListedAndUsed() {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("lin_me_coupon");
        assertEquals(3, count("rv_coupon_list"));
        // Of the three seeded coupons, the third is expired and shows so on its button.
        assertEquals("已过期", itemText("rv_coupon_list", 2, "tv_coupon_exchange"));
        driver.tap("tv_coupon_exchange", 0);
        // The exchange only goes through after the confirmation dialog is accepted.
        confirmDialog();
        assertEquals("兑换成功", driver.toast());
        // Assumes that row 0 is the coupon with id 1; its is_use must now be 1 in the Store.
        assertEquals(1, Store.find("coupons", "id", 1).getIntValue("is_use"));
        assertEquals("已使用", driver.text("tv_coupon_exchange"));
    }

    @Test
    public void useCouponShowsTheRefusal() {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("lin_me_coupon");
        // The list was already loaded, so row 0 still offers the exchange while the Store refuses
        // it, and the toast shows the refusal message.
        Store.find("coupons", "id", 1).put("is_use", 1); // used meanwhile, e.g. on another device
        driver.tap("tv_coupon_exchange", 0);
        confirmDialog();
        assertEquals("优惠券已使用", driver.toast());
    }
}
