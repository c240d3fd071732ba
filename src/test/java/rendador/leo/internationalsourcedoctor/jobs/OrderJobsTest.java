/*
 * UI tests for my orders: status tabs, order detail, cancel, delete, confirm receipt, write off,
 * pay, buy again, logistics and returns, all run against the seeded demo orders. Each test enters
 * through myOrders, drives the screens by view id names, and checks texts on screen and order or
 * return records in the Store. texts walks the laid-out view tree of a list and collects the text
 * of every view with a given id, in layout order. tapInRow finds an id inside one row only.
 * FileImageView is a Robolectric shadow that lets ImageView show file: URIs.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.ui.activity.MyReturnActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SeeLogisticsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreSwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SwitchCashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * J34–J45: my orders by status, detail, cancel, delete, confirm receipt, write off, pay, open a product,
 * logistics, returns. The seed's demo orders: 101 unpaid, 102 to ship, 103 to receive, 104 finished, 105 store
 * order to use (pick code 654321), 106 unpaid store order, 107 to receive with an agreed return (return 1).
 */
public class OrderJobsTest extends JobTestBase {

    /**
     * Shows a picked photo (a file: URI) as the device does; Robolectric's image decoder cannot read a file
     * descriptor. Registered in src/test/resources/robolectric.properties.
     */
    @Implements(ImageView.class)
    public static class FileImageView extends ShadowView {
        /**
         * Robolectric injects the ImageView that this shadow stands in for.
         */
        @RealObject
        private ImageView real;

        /**
         * Replaces ImageView.setImageURI for every ImageView while the shadow is registered.
         */
        @Implementation
        protected void setImageURI(Uri uri) {
            // A file: URI is decoded from its path into a bitmap. A null URI or any other scheme
            // goes to the real method.
            if (uri != null && "file".equals(uri.getScheme())) {
                real.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            } else {
                // The @Direct reflector calls ImageView's own setImageURI and bypasses this
                // shadow, so the call does not recurse.
                reflector(ImageViewReflector.class, real).setImageURI(uri);
            }
        }
    }

    @ForType(ImageView.class)
    interface ImageViewReflector {
        @Direct
        void setImageURI(Uri uri);
    }

    /**
     * Logs in, opens the me tab and taps entry; the entry decides which order tab is shown first.
     */
    private void myOrders(String entry) {
        loginFromStart();
        driver.tap("home_vip");
        driver.tap(entry);
    }

    /** The texts of the views with that id in the rows of a list. */
    private List<String> texts(String listId, String textId) {
        View list = driver.layOut(listId, 0);
        List<String> out = new ArrayList<>();
        // getIdentifier turns the id name into the app's resource id, which collect then matches
        // against each view.
        collect(list, Driver.app().getResources().getIdentifier(textId, "id", Driver.app().getPackageName()), out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // A match is added before its children are visited. This depth-first order makes the list
        // follow the rows' layout order. Matches are cast to TextView, which includes Buttons such
        // as btn_my_return_status.
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Taps the view with that id in the row at that position of a list. */
    private void tapInRow(String listId, int position, String idName) {
        // The search is limited to this row's view, so the same id in other rows is never tapped.
        View row = driver.item(listId, position, 0);
        driver.tap(row.findViewById(Driver.app().getResources().getIdentifier(idName, "id", Driver.app().getPackageName())));
    }

    /**
     * Returns null for a missing order, for example one that has just been deleted.
     */
    private static String state(int orderId) {
        JSONObject order = Store.find("orders", "id", orderId);
        return order == null ? null : order.getString("state");
    }

    @Test
    public void j34_myOrdersListsEachStatusOnItsTab() {
        myOrders("lin_me_wait_cash");
        // Order 106 is listed first and 101 second; later tests rely on this when they use row
        // positions.
        assertEquals(List.of("订单号：S17050000000106", "订单号：202401011200000101"),
                texts("XRecycler_wait_pay", "tv_my_order_wait_pay_order_number"));
        driver.tapText("待发货");
        assertEquals(List.of("订单号：202401021200000102"), texts("XRecycler_wait_go", "tv_my_order_wait_go_order_number"));
        driver.tapText("全部");
        assertEquals(7, texts("XRecycler_all_order", "tv_my_order_all_order_number").size());
        // The all tab lists 107, 106, 105, 104, 103, 102 and 101 in that order. So index 3 is 104,
        // index 4 is 103 and index 6 is 101, as the tests below assume.
        assertEquals(List.of("待收货", "待付款", "待使用", "已完成", "待收货", "待发货", "待付款"),
                texts("XRecycler_all_order", "tv_my_order_all_order_stype"));
    }

    @Test
    public void j35_orderDetailShowsTheOrdersAmountGoodsAndState() {
        myOrders("rel_me_see_all");
        driver.tapItem("XRecycler_all_order", 4); // 103
        assertTrue(driver.top() instanceof OrderDetailsActivity);
        assertEquals("待收货", driver.text("tv_see_order_detail_status"));
        assertEquals("￥199", driver.text("tv_see_order_detail_item3_money4"));
        // rec_see_order_detail_item3_shops is the goods list on the detail screen; 103 has one
        // line, 电子血压计.
        assertEquals(List.of("电子血压计"), texts("rec_see_order_detail_item3_shops", "tv_order_all_shopname"));
        assertEquals(List.of("发货时间：2024-01-04 09:00:00"), texts("rec_order_detail", "tv_see_order_detail_item4_go_time"));
    }

    @Test
    public void j36_cancelUnpaidGoodsAndStoreOrders() {
        myOrders("lin_me_wait_cash");
        tapInRow("XRecycler_wait_pay", 1, "btn_my_order_wait_pay_cancel_order"); // 101
        // A cancelled order takes state "6", and only 106 is left on the unpaid tab.
        assertEquals("6", state(101));
        assertEquals(List.of("订单号：S17050000000106"), texts("XRecycler_wait_pay", "tv_my_order_wait_pay_order_number"));
        tapInRow("XRecycler_wait_pay", 0, "btn_my_order_wait_pay_cancel_order"); // 106, a store order
        // A store order is cancelled through the same button and also ends in state "6".
        assertEquals("6", state(106));
        assertEquals(List.of(), texts("XRecycler_wait_pay", "tv_my_order_wait_pay_order_number"));
    }

    @Test
    public void j37_deleteAFinishedOrder() {
        myOrders("rel_me_see_all");
        tapInRow("XRecycler_all_order", 3, "btn_my_order_all_order"); // 104: 删除订单
        // After the delete, the order is gone from the Store and the all tab is one row shorter.
        assertNull(Store.find("orders", "id", 104));
        assertEquals(6, texts("XRecycler_all_order", "tv_my_order_all_order_number").size());
    }

    @Test
    public void j38_confirmReceiptFinishesTheOrder() {
        myOrders("lin_me_wait_receive");
        tapInRow("XRecycler_wait_receive", 1, "btn_my_order_wait_receive_confirm_order"); // 103
        // Confirming receipt sets state "4", the same state a finished order has, and only 107
        // stays on the to receive tab.
        assertEquals("4", state(103));
        assertEquals(List.of("订单号：202401051200000107"), texts("XRecycler_wait_receive", "tv_my_order_wait_receive_order_number"));
    }

    @Test
    public void j39_writeOffAStorePickupOrderWithItsPickCode() {
        myOrders("rel_me_see_all");
        tapInRow("XRecycler_finish_order", 0, "btn_my_order_use_order_delete_order"); // the "to use" tab: 105
        assertEquals("核销成功", driver.toast());
        // The write off moves 105 to state "4".
        assertEquals("4", state(105));
    }

    @Test
    public void j40_payAnUnpaidOrderOpensThePaymentScreenOfItsKind() {
        myOrders("lin_me_wait_cash");
        tapInRow("XRecycler_wait_pay", 0, "btn_my_order_wait_pay_pay"); // 106, a store order
        assertTrue(driver.top() instanceof StoreSwitchCashActivity);
        // Store order 106 opens the store payment screen with its amount of 45. Goods order 101
        // opens the ordinary one with ￥199.
        assertEquals("45", driver.text("tv_store_switch_cash_money"));
        driver.back();
        // With the payment screen closed, row 1 of the unpaid tab is still 101.
        driver.tapItem("XRecycler_wait_pay", 1); // 101, from its detail
        driver.tap("btn_order_detail_pay");
        assertTrue(driver.top() instanceof SwitchCashActivity);
        assertEquals("￥199", driver.text("tv_switch_cash_money"));
    }

    @Test
    public void j41_buyAgainFromACancelledOrderOpensItsProduct() {
        myOrders("rel_me_see_all");
        tapInRow("XRecycler_all_order", 6, "btn_my_order_all_order"); // 101: 取消订单
        // After the cancel, row 6, which is 101, shows 再次购买 on its second button. That button then
        // opens the product.
        assertEquals("再次购买", texts("XRecycler_all_order", "btn_my_order_all_pay").get(6));
        tapInRow("XRecycler_all_order", 6, "btn_my_order_all_pay");
        assertTrue(driver.top() instanceof ShopDetailActivity);
        assertEquals("1", driver.top().getIntent().getStringExtra("shopId")); // the goods id, not the order line's
    }

    @Test
    public void j42_logisticsShowTheShipmentsTrace() {
        myOrders("lin_me_wait_receive");
        // Row 1 of the to receive tab is 103.
        tapInRow("XRecycler_wait_receive", 1, "btn_my_order_wait_receive_see_logistics"); // 103
        assertTrue(driver.top() instanceof SeeLogisticsActivity);
        assertEquals("运输中", driver.text("tv_see_logistics_status"));
        // The trace lists the latest entry first.
        assertEquals(List.of("快件已到达深圳南山营业点", "顺丰速运已收取快件"),
                texts("rec_see_logistics", "tv_see_logistics_header_address"));
    }

    @Test
    public void j43_applyForAReturnWithReasonGoodsStatusAndPhoto() {
        // Driver.photo() is called before the photo is added through camera_camrea; the stored
        // image then ends with photo.png.
        Driver.photo();
        myOrders("lin_me_wait_go");
        driver.tapItem("XRecycler_wait_go", 0); // 102
        driver.tap("btn_order_detail_apply_exchange");
        assertEquals("退款金额：￥88.0", driver.text("tv_apply_return_money"));
        // Committing before a goods status is chosen is refused with a toast.
        driver.tap("btn_apply_return_commit");
        assertEquals("请选择货物状态！", driver.toast());
        driver.tap("rel_apply_return_choice");
        // Choosing tv_order_status_dialog_2 is stored as goods_status 1, as asserted below.
        driver.tap("tv_order_status_dialog_2");
        driver.type("edi_apply_return_reason", "体温计显示不准");
        driver.tapItem("rec_apply_return", 0);
        driver.tap("camera_camrea");
        driver.tap("btn_apply_return_commit");
        assertTrue(driver.top() instanceof MyReturnActivity);
        JSONObject ret = Store.find("returns", "orderid", 102);
        assertEquals("体温计显示不准", ret.getString("center"));
        assertEquals(1, ret.getIntValue("goods_status"));
        assertTrue(ret.getString("image").endsWith("photo.png"));
        // A submitted return also sets the order's aftersalestate to 1.
        assertEquals(1, Store.find("orders", "id", 102).getIntValue("aftersalestate"));
    }

    @Test
    public void j44_myReturnsListedAndOneDeleted() {
        myOrders("lin_me_return");
        // The seeded return belongs to order 107 and is waiting for the goods to be sent back.
        assertEquals(List.of("订单号：202401051200000107"), texts("xrec_my_return", "tv_my_return_order_order_number"));
        assertEquals(List.of("待退货"), texts("xrec_my_return", "btn_my_return_status"));
        tapInRow("xrec_my_return", 0, "btn_my_return_delete");
        // Deleting the only return empties both the Store list and the screen.
        assertTrue(Store.list("returns").isEmpty());
        assertEquals(List.of(), texts("xrec_my_return", "tv_my_return_order_order_number"));
    }

    @Test
    public void j45_returnTrackingNumberSubmittedThenItsLogistics() {
        myOrders("lin_me_return");
        driver.tapItem("xrec_my_return", 0);
        driver.tap("tv_return_detail_commit_express_code");
        // Submitting with no courier name is refused with a toast, and nothing is stored.
        assertEquals("请填写快递名称！", driver.toast());
        driver.type("edi_return_detail_express_name", "圆通速递");
        driver.type("edi_return_detail_express_code", "YT100200300");
        driver.tap("tv_return_detail_commit_express_code");
        JSONObject ret = Store.find("returns", "id", 1);
        assertEquals("YT100200300", ret.getString("express_code"));
        // Once a tracking number is stored, the same button is relabeled and opens the trace built
        // from the courier name and number.
        assertEquals("查看物流", driver.text("tv_return_detail_commit_express_code"));
        driver.tap("tv_return_detail_commit_express_code");
        assertTrue(driver.top() instanceof SeeLogisticsActivity);
        assertEquals(List.of("买家已寄出，圆通速递 YT100200300"), texts("rec_see_logistics", "tv_see_logistics_header_address"));
    }

    @Test
    public void returnDetailsShowAMobileNumberForTheReturnAddress() {
        // The phone is stored as a long number, and the detail screen must still show it as the
        // plain digits 13800138000.
        Store.find("returns", "id", 1).getJSONObject("express").put("phone", 13800138000L);
        myOrders("lin_me_return");
        driver.tapItem("xrec_my_return", 0);
        assertEquals("13800138000", driver.text("tv_return_detail_return_phone"));
    }
}
