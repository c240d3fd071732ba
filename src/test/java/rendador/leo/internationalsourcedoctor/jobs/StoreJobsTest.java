/*
 * Drives the offline-store screens reached from the shop tab and checks distances, ordering and
 * Store rows. locatedAt sets a GPS fix through Robolectric's LocationManager shadow before the
 * list opens. Without a fix, the shop tab's fallback latitude is used, which changes every
 * distance and the order. texts lays out a list before reading its items, and openVitaminC chains
 * fix, list and store page to the product page where the buy tests start. Outgoing intents such as
 * dialing are read from driver.elsewhere.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.activity.SeeIndustryWebActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreCategoryListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreConfirmOrderActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreShopDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreSwitchCashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J67-J72 offline stores: nearby list, search, a category, a store's page, a store product, a store order. */
public class StoreJobsTest extends JobTestBase {

    /** The device's location fix. */
    private void locatedAt(double lat, double lng) {
        // Grants fine location, enables location and the GPS provider, then sets the last known
        // GPS fix. All of this happens before openStores so the list screen can read it.
        shadowOf(Driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) Driver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Logs in, opens the shop tab and its nearby-stores entry. */
    private void openStores() {
        loginFromStart();
        driver.tap("home_shop");
        // Lays out the shop tab's list so the nearby-stores heading exists before it is tapped.
        driver.layOut("xre_shop", 0);
        driver.tap("tv_shop_item2_heal_dest");
        assertTrue(driver.top() instanceof StoreListActivity);
    }

    /** The texts of a view id in every item of a list. */
    private List<String> texts(String listId, String itemTextId) {
        // Lays out the list first so its item views exist, then collects every view with the item
        // id, in list order.
        driver.layOut(listId, 0);
        List<String> out = new ArrayList<>();
        for (View v : driver.find(itemTextId)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Opens the Tianhe store's vitamin C from the nearby list. */
    private void openVitaminC() {
        locatedAt(23.1291, 113.2644);
        openStores();
        driver.layOut("rec_store_list", 0);
        driver.tapText("康健大药房(天河店)"); // the third nearest
        // The store's first product opens the store product page.
        driver.tapItem("rec_store_shops", 0);
        assertTrue(driver.top() instanceof StoreShopDetailActivity);
    }

    @Test
    public void j67_nearbyStoresWithCategoriesNearestFirstFromTheFix() {
        locatedAt(23.1291, 113.2644);
        openStores();
        // The fix's latitude is saved as text under "all"/"lat": 23.1291 here.
        assertEquals("23.1291", SPHelper.getString("all", "lat"));
        assertEquals(Arrays.asList("药店", "体检中心"), texts("rec_store_list_category", "tv_shop_item1_item"));
        // Stores come nearest first from the fix: 0.58km, 5.78km, 6.74km.
        assertEquals(Arrays.asList("康健大药房(越秀店)", "美年体检中心(珠江新城)", "康健大药房(天河店)"),
                texts("rec_store_list", "tv_store_list_item_name"));
        assertEquals(Arrays.asList("0.58km", "5.78km", "6.74km"), texts("rec_store_list", "tv_store_list_item_detail"));
        assertEquals(Arrays.asList("未营业", "营业中", "营业中"), texts("rec_store_list", "tv_store_list_item_time"));
        // Only requires that the stores' recommended goods include these three, in any order.
        assertTrue(texts("rec_store_list", "tv_assess_advise_shops").containsAll(Arrays.asList("电子血压计", "维生素C片", "入职体检套餐")));
    }

    @Test
    public void j67_withoutAFixTheShopTabsFallbackPositionIsUsed() {
        openStores();
        // Without a fix, the stored latitude is 23.15445 and the three stores come in reverse
        // order. 6.2km shows that a trailing zero is dropped.
        assertEquals("23.15445", SPHelper.getString("all", "lat"));
        assertEquals(Arrays.asList("康健大药房(天河店)", "美年体检中心(珠江新城)", "康健大药房(越秀店)"),
                texts("rec_store_list", "tv_store_list_item_name"));
        assertEquals(Arrays.asList("2.23km", "3.86km", "6.2km"), texts("rec_store_list", "tv_store_list_item_detail"));
    }

    @Test
    public void j68_searchStoresByNameNearestFirst() {
        locatedAt(23.1291, 113.2644);
        openStores();
        driver.type("edi_store_list_search", "药房");
        driver.tap("tv_store_list_search");
        // Only names containing the word match, still nearest first, with their distances.
        assertEquals(Arrays.asList("康健大药房(越秀店)", "康健大药房(天河店)"), texts("rec_store_list_search", "tv_store_category_name"));
        assertEquals(Arrays.asList("0.58km", "6.74km"), texts("rec_store_list_search", "tv_store_category_distance"));
        driver.tapItem("rec_store_list_search", 1);
        assertTrue(driver.top() instanceof StoreActivity);
        assertEquals("康健大药房(天河店)", driver.text("tv_store_name"));
    }

    @Test
    public void j68_noMatchSaysSoAndAnEmptyWordGoesBackToTheNearbyList() {
        openStores();
        driver.type("edi_store_list_search", "眼镜");
        driver.tap("tv_store_list_search");
        assertEquals("没有找到相关门店", driver.toast());
        // A word with no match shows a toast and takes the nearby list off screen. A word of only
        // a space counts as empty: it brings the nearby list back and hides the search list.
        assertTrue(driver.find("rec_store_list").isEmpty());
        driver.type("edi_store_list_search", " ");
        driver.tap("tv_store_list_search");
        assertEquals(1, driver.find("rec_store_list").size());
        assertTrue(driver.find("rec_store_list_search").isEmpty());
    }

    @Test
    public void j69_theStoresOfOneCategory() {
        locatedAt(23.1291, 113.2644);
        openStores();
        // Category 0 lists only its stores, nearest first, with their addresses and distances.
        driver.tapItem("rec_store_list_category", 0);
        assertTrue(driver.top() instanceof StoreCategoryListActivity);
        assertEquals("药店", driver.text("tv_store_category_top_title"));
        assertEquals(Arrays.asList("康健大药房(越秀店)", "康健大药房(天河店)"), texts("rec_store_category_list", "tv_store_category_name"));
        assertEquals(Arrays.asList("广州市越秀区中山五路20号", "广州市天河区天河路100号"), texts("rec_store_category_list", "tv_store_category_address"));
        assertEquals(Arrays.asList("0.58km", "6.74km"), texts("rec_store_category_list", "tv_store_category_distance"));
    }

    @Test
    public void j70_aStoresPageWithItsGoodsBannerAndQualifications() {
        locatedAt(23.1291, 113.2644);
        openStores();
        driver.layOut("rec_store_list", 0);
        driver.tapText("康健大药房(天河店)");
        assertTrue(driver.top() instanceof StoreActivity);
        assertEquals("08:00-22:00", driver.text("tv_store_time"));
        assertEquals("6.74km", driver.text("tv_store_distance"));
        assertEquals(Arrays.asList("维生素C片", "医用外科口罩"), texts("rec_store_shops", "tv_shop_item3_item_title"));
        assertEquals(Arrays.asList("29.90", "15.00"), texts("rec_store_shops", "tv_shop_item3_item_money"));

        driver.tap("tv_store_phone");
        // Tapping the phone sends a tel: intent out of the app, read as the last entry of
        // driver.elsewhere.
        assertEquals("tel:020-38880001", driver.elsewhere.get(driver.elsewhere.size() - 1).getDataString());

        Banner banner = (Banner) driver.view("banner_store", 0);
        // The banner's ViewPager2 holds a RecyclerView as its first child. Clicking the current
        // page's item view and settling opens the qualification page, with the banner's HTML as
        // the storeBanner extra.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        driver.settle();
        assertTrue(driver.top() instanceof SeeIndustryWebActivity);
        assertEquals("<p>药品经营许可证 粤AA0201234</p>", driver.top().getIntent().getStringExtra("storeBanner"));
    }

    @Test
    public void j71_aStoreProductCallShareAndBuy() {
        openVitaminC();
        assertEquals("维生素C片", driver.text("tv_store_shop_detail_name"));
        assertEquals("29.90", driver.text("tv_store_shop_detail_money"));
        assertEquals("广州市天河区天河路100号", driver.text("tv_store_shop_detail_address"));

        // The service icon dials the store: ACTION_DIAL with the store's tel: URI.
        driver.tap("img_shop_detail_kefu");
        Intent dial = driver.elsewhere.get(driver.elsewhere.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-38880001", dial.getDataString());

        driver.tap("img_shop_detail_collect");
        driver.tap("tv_share_wechat_friend");
        assertEquals("您还没有安装微信", driver.toast()); // no WeChat on this device: nothing is shared

        // Buying 2 creates a store_confirms record for store goods 1 and passes its id to the
        // confirm screen as orderId.
        driver.tap("tv_shop_detail_buy");
        driver.tap("tv_dialog_buy_add");
        driver.tap("tv_dialog_buy_buy");
        assertTrue(driver.top() instanceof StoreConfirmOrderActivity);
        JSONObject confirm = Store.list("store_confirms").getJSONObject(0);
        assertEquals(1, confirm.getIntValue("goodsid"));
        assertEquals(2, confirm.getIntValue("number"));
        assertEquals(confirm.getString("id"), driver.top().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void j71_theNumberStaysAtLeastOneAndTheStockIsChecked() {
        openVitaminC();
        driver.tap("tv_shop_detail_buy");
        // At 1 the minus button refuses to go lower. Stock is then set to 1 and 2 are ordered,
        // which is refused: the product page stays on top and no confirm record is made.
        driver.tap("tv_dialog_buy_sub");
        assertEquals("商品数量不能小于0！", driver.toast());
        Store.find("store_goods", "id", 1).put("stock", 1);
        driver.tap("tv_dialog_buy_add");
        driver.tap("tv_dialog_buy_buy");
        assertEquals("库存不足,请重试！", driver.toast());
        assertTrue(driver.top() instanceof StoreShopDetailActivity);
        assertTrue(Store.list("store_confirms").isEmpty());
    }

    @Test
    public void j72_confirmAStoreOrderThenItsPaymentScreen() {
        openVitaminC();
        driver.tap("tv_shop_detail_buy");
        driver.tap("tv_dialog_buy_add");
        driver.tap("tv_dialog_buy_buy");
        assertEquals("x2", driver.text("tv_store_confirm_order_item_sum"));
        // 2 × 29.90 = 59.80, shown with two decimals.
        assertEquals("￥59.80", driver.text("tv_store_confirm_order_total_money"));
        assertEquals("康健大药房(天河店)", driver.text("tv_store_confirm_order_store_name"));

        // Committing stores an order of type "2" in state "1" for user 1, with amount 59.80 and
        // quantity 2. It then opens the store payment screen, passing the ordernumber as commitId.
        driver.tap("tv_store_confirm_order_commit_order");
        JSONObject order = Store.list("orders").getJSONObject(Store.list("orders").size() - 1);
        assertEquals("2", order.getString("type"));
        assertEquals("1", order.getString("state"));
        assertEquals("59.80", order.getString("actualamount"));
        assertEquals(1, order.getIntValue("userid"));
        assertEquals("2", order.getJSONArray("goodslist").getJSONObject(0).getString("number"));
        assertTrue(driver.top() instanceof StoreSwitchCashActivity);
        assertEquals(order.getString("ordernumber"), driver.top().getIntent().getStringExtra("commitId"));
    }
}
