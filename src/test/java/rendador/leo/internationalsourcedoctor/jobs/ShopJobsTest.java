/*
 * Exercises the shop by driving its screens and comparing the texts shown with backend Store rows.
 * It covers tab entries, search and price sorting, categories, the event page, the product page's
 * SKU dialog, collecting, sharing, the cart and order confirmation. Tests seed Store rows (cart
 * rows, addresses, a price) with the static helpers before navigating, then read results back
 * through Store.find or lastOrder. openProduct builds on openShop, and buyNow reaches the confirm
 * screen from the home page. texts collects the strings of every view with an id, in list order.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.ui.activity.ConfirmOrderActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomeFacilityActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomePageActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyOrderActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SearchShopActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SeeIndustryWebActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopEventActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SwitchCashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14-J27 (J22 is the chat's): the shop, the product page, the cart and the order confirmation. */
public class ShopJobsTest extends JobTestBase {

    @Test
    public void j14_shopTabListsTheShopAndOpensEachEntry() {
        openShop();
        assertEquals(Arrays.asList("健康监测", "营养保健", "家庭护理"), texts("tv_shop_item1_item"));
        // The nearby-store strip shows one item per row of the Store's stores list.
        assertEquals(Store.list("stores").size(), ((RecyclerView) driver.view("rec_shop_item2_heal", 0)).getAdapter().getItemCount());
        // Each entry opens its screen, and back returns to the shop tab so the next entry can be
        // tapped. The entries are category 1, product 0, the event image, search, the
        // nearby-stores heading and store 0.
        driver.tapItem("rec_shop_item1", 1);
        assertTrue(driver.top() instanceof HomeFacilityActivity);
        assertEquals("营养保健", driver.text("tv_classify_title"));
        driver.back();
        driver.tapItem("rec_shop_item2", 0);
        assertTrue(driver.top() instanceof ShopDetailActivity);
        assertEquals("电子血压计", driver.text("rv_shop_detail_shop_name"));
        driver.back();
        driver.tap("img_shop_item1_2");
        assertTrue(driver.top() instanceof ShopEventActivity);
        driver.back();
        driver.tap("lin_shop_search");
        assertTrue(driver.top() instanceof SearchShopActivity);
        driver.back();
        driver.tap("tv_shop_item2_heal_dest");
        assertTrue(driver.top() instanceof StoreListActivity);
        driver.back();
        driver.tapItem("rec_shop_item2_heal", 0);
        assertTrue(driver.top() instanceof StoreActivity);
    }

    @Test
    public void j15_searchFindsProductsByNameAndSortsThemByPrice() {
        openShop();
        driver.tap("lin_shop_search");
        search("edi_search_shop", "血");
        // Both product names contain the search text. The list starts with the 199 product, then
        // the 99 one.
        assertEquals(Arrays.asList("电子血压计", "血糖仪"), texts("tv_shop_item3_item_title"));
        // The price button sorts low to high on the first tap (99 before 199) and reverses on the
        // second.
        driver.tap("btn_search_shop_money");
        assertEquals(Arrays.asList("血糖仪", "电子血压计"), texts("tv_shop_item3_item_title"));
        driver.tap("btn_search_shop_money");
        assertEquals(Arrays.asList("电子血压计", "血糖仪"), texts("tv_shop_item3_item_title"));
        search("edi_search_shop", "没有的东西");
        // A word that matches no product leaves no item titles.
        assertTrue(texts("tv_shop_item3_item_title").isEmpty());
    }

    @Test
    public void j16_categoryListsItsGoodsSearchesThemAndShowsWhenEmpty() {
        openShop();
        driver.tapItem("rec_shop_item1", 1);
        // Category 1 lists its two goods; searching within it narrows them to the one whose name
        // contains the word.
        assertEquals(Arrays.asList("维生素C片", "蛋白粉"), texts("tv_shop_item3_item_title"));
        search("edi_home_facility", "蛋白");
        assertEquals(Arrays.asList("蛋白粉"), texts("tv_shop_item3_item_title"));
        driver.back();
        driver.tapItem("rec_shop_item1", 2);
        assertEquals("家庭护理", driver.text("tv_classify_title"));
        // Category 2 has no goods, so its empty view is shown.
        assertTrue(driver.view("tv_classify_empty", 0).isShown());
    }

    @Test
    public void aCategoryShowsAPriceWithItsCents() {
        // The price is set to BigDecimal 35.50 before the shop opens, and the category list keeps
        // both decimals rather than dropping the trailing zero.
        Store.find("goods", "name", "维生素C片").put("price", new BigDecimal("35.50"));
        openShop();
        driver.tapItem("rec_shop_item1", 1);
        assertEquals("35.50", driver.text("tv_shop_item3_item_money"));
    }

    @Test
    public void j17_eventPageShowsTheNewGoodsAndTheRules() {
        openShop();
        driver.tap("img_shop_item1_2");
        assertEquals(Arrays.asList("电子血压计", "血糖仪", "蛋白粉"), texts("tv_new_list1_title")); // best sellers
        assertEquals(Arrays.asList("蛋白粉", "血糖仪", "电子血压计"), texts("tv_new_list2_title")); // latest
        assertEquals(Arrays.asList("活动时间", "参与方式"), texts("tv_rule_title"));
    }

    @Test
    public void j18_productPagePricesTheChosenSkuAndCountsTheQuantity() {
        openProduct("蛋白粉");
        driver.tap("tv_shop_detail_buy");
        // With the default SKU, the dialog shows 9 in stock at 168. Picking the second and fourth
        // options switches the price to 298 in both the dialog and the page.
        assertEquals("库存 9", driver.text("tv_dialog_stock"));
        assertEquals("￥168", driver.text("tv_dialog_buy_money"));
        driver.tap("tv_buy_dialog_item", 1); // 巧克力
        driver.tap("tv_buy_dialog_item", 3); // 1kg
        assertEquals("￥298", driver.text("tv_dialog_buy_money"));
        assertEquals("已选择： 口味：巧克力,规格：1kg", driver.text("tv_dialog_buy_norms"));
        assertEquals("298", driver.text("tv_shop_detail_money"));
        driver.tap("tv_dialog_buy_add");
        assertEquals("2", driver.text("tv_dialog_buy_sum"));
        driver.tap("tv_dialog_buy_sub");
        // Two taps down from 2 reach 1, then refuse to go lower with a toast, so the count never
        // falls below 1.
        driver.tap("tv_dialog_buy_sub");
        assertEquals("1", driver.text("tv_dialog_buy_sum"));
        assertEquals("商品数量不能小于0！", driver.toast());
        driver.tap("tv_dialog_buy_add");
        // Closing and reopening the dialog keeps the count, here 2.
        driver.tap("img_dialog_buy_cancel");
        driver.tap("tv_shop_detail_buy");
        assertEquals("2", driver.text("tv_dialog_buy_sum")); // the count that an order would send
    }

    @Test
    public void j19_supplierStoreSortsItsGoodsAndShowsItsQualifications() {
        openProduct("蛋白粉");
        driver.tap("lin_shop_detail_store");
        assertEquals("营养之家", driver.text("tv_store_detail_name"));
        assertEquals(Arrays.asList("维生素C片", "蛋白粉"), texts("tv_shop_item3_item_title"));
        driver.tap("btn_store_shop_money");
        driver.tap("btn_store_shop_money"); // the second tap sorts from high to low
        assertEquals(Arrays.asList("蛋白粉", "维生素C片"), texts("tv_shop_item3_item_title"));
        driver.tap("tv_store_detail_industry");
        assertEquals("营养之家", driver.text("tv_store_industry_name"));
        driver.tap("tv_store_industry_other");
        assertTrue(driver.top() instanceof SeeIndustryWebActivity);
        assertEquals("其他资质", driver.text("tv_top_title"));
        // The qualification page's HTML is read from the WebView's last loadDataWithBaseURL call
        // through its Robolectric shadow.
        String page = shadowOf((WebView) driver.view("web_see_industry", 0)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("食品经营许可证"));
    }

    @Test
    public void j20_collectAddsTheProductAndASecondTapTakesItOut() {
        openProduct("血压计");
        driver.tap("img_shop_detail_collect");
        assertEquals("收藏成功", driver.toast());
        // Collecting stores a collections row for goods 1 and user 1. The second tap removes it,
        // so find returns null.
        JSONObject c = Store.find("collections", "goodsid", 1);
        assertEquals(1, c.getIntValue("userid"));
        driver.tap("img_shop_detail_collect");
        assertEquals("已取消收藏", driver.toast());
        assertNull(Store.find("collections", "goodsid", 1));
    }

    @Test
    public void j21_shareToWeChatSaysWhenWeChatIsNotInstalled() {
        openProduct("血压计");
        driver.tap("tv_shop_detail_share");
        driver.tap("tv_share_wechat_friend");
        // The not-installed toast arrives after a delay, so it is polled for over up to 20 settles
        // of 500.
        for (int i = 0; i < 20 && driver.toast() == null; i++) {
            driver.settle(500);
        }
        assertEquals("您还没有安装微信", driver.toast());
    }

    @Test
    public void j23_putTheChosenSkuInTheCart() {
        openProduct("蛋白粉");
        driver.tap("tv_shop_detail_add_car");
        driver.tap("tv_buy_dialog_item", 1); // 巧克力
        driver.tap("tv_buy_dialog_item", 3); // 1kg, 3 in stock
        driver.tap("tv_dialog_buy_add");
        driver.tap("tv_dialog_buy_add_car");
        assertEquals("加入购物车成功", driver.toast());
        // The cart row keeps the chosen options as the sku string "7,9" and the quantity 2.
        JSONObject row = Store.find("carts", "goodsid", 4);
        assertEquals("7,9", row.getString("sku"));
        assertEquals(2, row.getIntValue("number"));
    }

    @Test
    public void j24_cartChangesQuantitiesWithinStockDeletesAndCollects() {
        // Two cart rows are seeded for user 1: goods 1 with sku "1" and quantity 1, and goods 2
        // with sku "3" and quantity 5.
        cart(1, "1", 1);
        cart(2, "3", 5); // all 5 in stock
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("tv_me_shopping_car");
        assertEquals("共2件商品", driver.text("tv_shop_car_shop_sum"));
        // Plus on row 0 raises goods 1 to 2, both in the Store and on screen. Plus on row 1 would
        // pass 5, its whole stock, so it is refused and stays at 5.
        driver.tap("tv_shop_car_add", 0);
        assertEquals(2, Store.find("carts", "goodsid", 1).getIntValue("number"));
        assertEquals(Arrays.asList("2", "5"), texts("tv_shop_car_sum"));
        driver.tap("tv_shop_car_add", 1);
        assertEquals("库存不足", driver.toast());
        assertEquals(5, Store.find("carts", "goodsid", 2).getIntValue("number"));
        driver.tap("img_shop_car_select", 0);
        // Only row 0 is selected, so the total is 2 × 199 = 398.00.
        assertEquals("合计： ￥398.00", driver.text("tv_shop_car_all_money"));
        driver.tap("tv_shop_car_right"); // edit
        // In edit mode the collect and delete buttons act on the selected row, goods 1. It is
        // collected, then deleted, leaving only the other product.
        driver.tap("btn_shop_car_add_collect");
        assertEquals(1, Store.find("collections", "goodsid", 1).getIntValue("userid"));
        driver.tap("btn_shop_car_delete");
        assertNull(Store.find("carts", "goodsid", 1));
        assertEquals(Arrays.asList("血糖仪"), texts("tv_shop_car_shopname"));
    }

    @Test
    public void j25_checkOutTheSelectedCartRows() {
        cart(1, "1", 1);
        cart(2, "3", 2);
        loginFromStart();
        driver.tap("home_vip");
        driver.tap("tv_me_shopping_car");
        driver.tap("tv_shop_car_all_select");
        // Committing with all rows selected creates one confirms record listing both cart ids and
        // opens the confirm screen.
        driver.tap("tv_shopping_car_commit");
        assertTrue(driver.top() instanceof ConfirmOrderActivity);
        assertEquals(Arrays.asList("电子血压计", "血糖仪"), texts("tv_confirm_order_item_name"));
        // The express fee of 10 is added once to the goods' sum.
        assertEquals("￥407.0", driver.text("tv_confirm_order_total_money")); // 199 + 2 x 99 + 10 express
        assertEquals(2, Store.list("confirms").getJSONObject(0).getJSONArray("cartids").size());
    }

    @Test
    public void j26_buyNowConfirmsTheChosenSku() {
        openProduct("血压计");
        driver.tap("tv_shop_detail_buy");
        driver.tap("tv_buy_dialog_item", 1); // 灰色
        // Buy now with the second colour option and the count left at 1 shows that option and X1
        // on the confirm screen.
        driver.tap("tv_dialog_buy_buy");
        assertTrue(driver.top() instanceof ConfirmOrderActivity);
        assertEquals("颜色：灰色", driver.text("tv_confirm_order_item_norms"));
        assertEquals("X1", driver.text("tv_confirm_order_item_sum"));
        assertEquals("￥219.0", driver.text("tv_confirm_order_total_money"));
    }

    @Test
    public void j27_confirmWithAPickedAddressAndAMessageMakesTheOrderAndGoesToPayment() {
        // Two addresses for user 1, the first marked default with "1".
        address("张三", "1");
        address("李四", "0");
        // Quantity 2 of the 99 product gives 2 × 99 + 10 express = 208, which both the order and
        // the payment screen show.
        buyNow("血糖仪", 2);
        assertEquals("张三", driver.text("tv_confirm_order_user_name")); // the default address
        // The picker's second address replaces the default on the confirm screen and becomes the
        // order's addressid.
        driver.tap("lin_confirm_order_address");
        driver.tapItem("rec_address", 1);
        assertEquals("李四", driver.text("tv_confirm_order_user_name"));
        driver.type("edi_confirm_order_talk_us", "请尽快发货");
        // Committing stores an order in state "1" with the message and goods quantity, then opens
        // the payment screen.
        driver.tap("tv_confirm_order_commit_order");
        assertTrue(driver.top() instanceof SwitchCashActivity);
        JSONObject order = lastOrder();
        assertEquals("1", order.getString("state"));
        assertEquals(208, order.getIntValue("actualamount")); // 2 x 99 + 10 express
        assertEquals(Store.find("addresses", "people", "李四").getIntValue("id"), order.getIntValue("addressid"));
        assertEquals("请尽快发货", order.getString("message"));
        assertEquals(2, order.getJSONArray("goodslist").getJSONObject(0).getIntValue("number"));
        assertEquals("￥208.0", driver.text("tv_switch_cash_money"));
    }

    @Test
    public void pointsPayForAPointsProductUntilTheyRunOutThenItGoesToPayment() {
        address("张三", "1");
        buyNow("维生素C片", 1);
        // The points option pays for this product from the user's 500 points. The order is stored
        // as state "2", and the order list opens instead of payment.
        driver.tap("integral");
        driver.tap("tv_confirm_order_commit_order");
        assertTrue(driver.top() instanceof MyOrderActivity);
        assertEquals("2", lastOrder().getString("state"));
        assertEquals(200, Store.find("users", "id", 1).getIntValue("integral")); // 500 - 300

        // Relaunching starts a new route; buyNow skips logging in because the home page is on top
        // by then.
        driver.launch();
        driver.settle(6000); // the returning user's route ends on the home page
        buyNow("维生素C片", 1);
        driver.tap("integral");
        driver.tap("tv_confirm_order_commit_order");
        // With 200 points left, the second points payment is refused. The order stays "1", the
        // payment screen opens, and the points are unchanged.
        assertEquals("积分不足", driver.toast());
        assertTrue(driver.top() instanceof SwitchCashActivity);
        assertEquals("1", lastOrder().getString("state"));
        assertEquals(200, Store.find("users", "id", 1).getIntValue("integral"));
    }

    @Test
    public void confirmWithoutAnAddressIsRefusedAndLeavingDropsTheConfirmation() {
        // No address exists in this test, so the confirm screen shows its add-address button.
        buyNow("血糖仪", 1);
        assertTrue(driver.view("btn_confirm_order_address", 0).isShown());
        driver.tap("tv_confirm_order_commit_order");
        assertEquals("请填写地址~", driver.toast());
        // Opening the confirm screen created one confirms record. Leaving with back removes it and
        // creates no order.
        assertEquals(1, Store.list("confirms").size());
        int orders = Store.list("orders").size();
        driver.back();
        assertEquals(0, Store.list("confirms").size());
        assertEquals(orders, Store.list("orders").size());
    }

    @Test
    public void theCartRefusesMoreThanTheStock() {
        openProduct("蛋白粉");
        // Two rounds, each adding 2 of the 1kg chocolate option, which has 3 in stock. The first
        // puts 2 in the cart; the second would make 4, so it is refused and the row keeps 2.
        for (int i = 0; i < 2; i++) {
            driver.tap("tv_shop_detail_add_car");
            driver.tap("tv_buy_dialog_item", 1); // 巧克力
            driver.tap("tv_buy_dialog_item", 3); // 1kg, 3 in stock
            driver.tap("tv_dialog_buy_add"); // 2, then 2 more
            driver.tap("tv_dialog_buy_add_car");
        }
        assertEquals("库存不足", driver.toast());
        assertEquals(2, Store.find("carts", "goodsid", 4).getIntValue("number"));
    }

    // ---- helpers ----

    private void openShop() {
        loginFromStart();
        driver.tap("home_shop");
    }

    /**
     * Searches for the given name and opens the first result.
     */
    private void openProduct(String name) {
        openShop();
        driver.tap("lin_shop_search");
        search("edi_search_shop", name);
        driver.tapItem("rec_search_shop", 0);
    }

    /** From the product page: buy now, number pieces of the first SKU, to the confirm screen. */
    private void buyNow(String name, int number) {
        // Logs in only when the home page is not already on top, so a test can call this again
        // after relaunching.
        if (!(driver.top() instanceof HomePageActivity)) {
            loginFromStart();
        }
        driver.tap("home_shop");
        driver.tap("lin_shop_search");
        search("edi_search_shop", name);
        driver.tapItem("rec_search_shop", 0);
        driver.tap("tv_shop_detail_buy");
        // The dialog starts at 1, so plus is tapped number - 1 times: once for 2, never for 1.
        for (int i = 1; i < number; i++) {
            driver.tap("tv_dialog_buy_add");
        }
        driver.tap("tv_dialog_buy_buy");
    }

    private void search(String idName, String text) {
        // Types the text, then sends the key on the same field, which runs the search.
        driver.type(idName, text);
        driver.key(idName);
    }

    private List<String> texts(String idName) {
        List<String> texts = new ArrayList<>();
        for (View v : driver.find(idName)) {
            // Every view found under the id has to be a TextView, or the cast throws.
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static void cart(int goodsid, String sku, int number) {
        JSONObject row = new JSONObject();
        // Store.nextId gives the row an unused id. Rows belong to user 1, the id that collections
        // made in these tests carry.
        row.put("id", Store.nextId("carts"));
        row.put("userid", 1);
        row.put("goodsid", goodsid);
        row.put("sku", sku);
        row.put("number", number);
        Store.list("carts").add(row);
    }

    private static void address(String people, String isdefault) {
        JSONObject a = new JSONObject();
        // Address rows differ only in the person and isdefault; "1" marks the default that the
        // confirm screen shows first.
        a.put("id", Store.nextId("addresses"));
        a.put("userid", 1);
        a.put("people", people);
        a.put("phone", "13800000002");
        a.put("province", "广东省");
        a.put("city", "深圳市");
        a.put("area", "南山区");
        a.put("detailed", "科技园1号");
        a.put("isdefault", isdefault);
        Store.list("addresses").add(a);
    }

    private static JSONObject lastOrder() {
        JSONArray orders = Store.list("orders");
        // The last order by list position; expects at least one order to exist.
        return orders.getJSONObject(orders.size() - 1);
    }
}
