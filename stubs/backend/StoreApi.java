// Part of the stand-in for the app's backend (see BackendServer): offline stores: list, search, categories, store page, store product, store order.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Seed: "store_cates" [{id, name, image}], "stores" [{id, storename, head, address, storephone, businesstime,
 * cate_id, longitude, latitude, status}], "store_banners" [{id, storeid, name, image, details, sort}],
 * "store_goods" [{id, storeid, name, subheading, image, price, originalprice, details, purchase, stock}].
 * Kept: "store_confirms" [{id, userid, goodsid, number}] (seller/confirm), store orders in "orders" (type "2").
 * Distances are in km from the posted lat/lng (0 when none was posted); store lists come nearest first.
 */
final class StoreApi {
    private StoreApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("seller/storelist", BackendServer.authed(StoreApi::storeList));
        routes.put("seller/storeSearch", BackendServer.authed(StoreApi::storeSearch));
        routes.put("seller/storecate", BackendServer.authed(StoreApi::storeCate));
        routes.put("seller/storedetails", BackendServer.authed(StoreApi::storeDetails));
        routes.put("seller/storegoodsdetails", BackendServer.authed(StoreApi::goodsDetails));
        routes.put("seller/confirm", BackendServer.authed(StoreApi::confirm));
        routes.put("seller/confirmview", BackendServer.authed(StoreApi::confirmView));
        routes.put("seller/goodsorder", BackendServer.authed(StoreApi::goodsOrder));
    }

    private static JSONObject storeList(Request r, JSONObject user) {
        JSONArray shoplist = new JSONArray();
        for (JSONObject store : nearest(r)) {
            JSONObject o = storeRow(store, r, "address", "businesstime", "cate_id", "status");
            JSONObject cate = Store.find("store_cates", "id", store.get("cate_id"));
            o.put("catename", cate == null ? "" : cate.getString("name"));
            JSONArray goods = new JSONArray();
            for (JSONObject g : goodsOf(store)) {
                goods.add(pick(g, "id", "name", "image", "price", "originalprice"));
            }
            o.put("goodslist", goods);
            shoplist.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("city", user.getString("city"));
        data.put("shopcate", Store.list("store_cates"));
        data.put("banner", Store.list("store_banners"));
        data.put("shoplist", shoplist);
        return BackendServer.ok(data);
    }

    /** Stores whose name holds the word posted as "val". */
    private static JSONObject storeSearch(Request r, JSONObject user) {
        JSONArray found = new JSONArray();
        for (JSONObject store : nearest(r)) {
            if (store.getString("storename").contains(r.param("val"))) {
                found.add(storeRow(store, r));
            }
        }
        return BackendServer.ok(found);
    }

    private static JSONObject storeCate(Request r, JSONObject user) {
        JSONObject cate = Store.find("store_cates", "id", r.param("cate_id"));
        if (cate == null) {
            return BackendServer.fail("没有这个分类");
        }
        JSONArray shoplist = new JSONArray();
        for (JSONObject store : nearest(r)) {
            if (cate.getString("id").equals(store.getString("cate_id"))) {
                shoplist.add(storeRow(store, r, "address"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("catename", cate.getString("name"));
        data.put("shoplist", shoplist);
        return BackendServer.ok(data);
    }

    private static JSONObject storeDetails(Request r, JSONObject user) {
        JSONObject store = Store.find("stores", "id", r.param("id"));
        if (store == null) {
            return BackendServer.fail("门店不存在");
        }
        JSONObject data = storeRow(store, r, "storephone", "businesstime", "address");
        JSONArray goods = new JSONArray();
        for (JSONObject g : goodsOf(store)) {
            goods.add(pick(g, "id", "name", "image", "purchase", "price", "originalprice"));
        }
        data.put("goodslist", goods);
        JSONArray banners = new JSONArray();
        for (int i = 0; i < Store.list("store_banners").size(); i++) {
            JSONObject b = Store.list("store_banners").getJSONObject(i);
            if (b.getString("storeid").equals(store.getString("id"))) {
                banners.add(b);
            }
        }
        banners.sort(Comparator.comparingInt(b -> ((JSONObject) b).getIntValue("sort")));
        data.put("banner", banners);
        return BackendServer.ok(data);
    }

    private static JSONObject goodsDetails(Request r, JSONObject user) {
        JSONObject g = Store.find("store_goods", "id", r.param("goodsid"));
        if (g == null) {
            return BackendServer.fail("商品不存在");
        }
        JSONObject data = pick(g, "id", "name", "subheading", "image", "price", "originalprice", "details", "storeid", "purchase");
        data.put("shoplist", pick(Store.find("stores", "id", g.get("storeid")), "id", "head", "storename", "address", "storephone"));
        return BackendServer.ok(data);
    }

    /** Buying now: keeps the goods and number for the confirm screen; answers its id as "orderid". */
    private static JSONObject confirm(Request r, JSONObject user) {
        JSONObject g = Store.find("store_goods", "id", r.param("id"));
        if (g == null) {
            return BackendServer.fail("商品不存在");
        }
        String refused = checkNumber(g, r.param("number"));
        if (refused != null) {
            return BackendServer.fail(refused);
        }
        JSONObject c = new JSONObject(true);
        c.put("id", Store.nextId("store_confirms"));
        c.put("userid", user.getIntValue("id"));
        c.put("goodsid", g.getIntValue("id"));
        c.put("number", Integer.parseInt(r.param("number")));
        Store.list("store_confirms").add(c);
        JSONObject answer = BackendServer.ok(new JSONObject());
        answer.put("orderid", c.getString("id"));
        return answer;
    }

    private static JSONObject confirmView(Request r, JSONObject user) {
        JSONObject c = confirmOf(user, r.param("id"));
        if (c == null) {
            return BackendServer.fail("订单不存在");
        }
        JSONObject g = Store.find("store_goods", "id", c.get("goodsid"));
        JSONObject list = new JSONObject(true);
        JSONObject goods = pick(g, "id", "name", "image", "price", "stock", "storeid");
        for (String k : goods.keySet()) {
            goods.put(k, goods.getString(k));
        }
        list.put("goodslist", goods);
        JSONObject store = Store.find("stores", "id", g.get("storeid"));
        JSONObject shop = new JSONObject(true);
        shop.put("id", store.getString("id"));
        shop.put("storename", store.getString("storename"));
        list.put("shoplist", shop);
        list.put("price", money(g.getBigDecimal("price").multiply(c.getBigDecimal("number"))));
        list.put("count", c.getString("number"));
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return BackendServer.ok(data);
    }

    /** Makes the unpaid store order (type "2", state "1"); answers its ordernumber as "order". */
    private static JSONObject goodsOrder(Request r, JSONObject user) {
        JSONObject c = confirmOf(user, r.param("id"));
        if (c == null) {
            return BackendServer.fail("订单不存在");
        }
        JSONObject g = Store.find("store_goods", "id", c.get("goodsid"));
        String refused = checkNumber(g, r.param("number"));
        if (refused != null) {
            return BackendServer.fail(refused);
        }
        int number = Integer.parseInt(r.param("number"));
        JSONObject store = Store.find("stores", "id", g.get("storeid"));
        String amount = money(g.getBigDecimal("price").multiply(new BigDecimal(number)));
        long now = System.currentTimeMillis() / 1000;
        JSONObject item = new JSONObject(true);
        item.put("id", 1);
        item.put("goodsid", g.getString("id"));
        item.put("image", g.getString("image"));
        item.put("name", g.getString("name"));
        item.put("number", String.valueOf(number));
        item.put("price", g.getString("price"));
        item.put("skuvalue", g.getString("subheading"));
        item.put("countprice", amount);
        JSONArray goodslist = new JSONArray();
        goodslist.add(item);
        JSONObject order = new JSONObject(true);
        int id = Store.nextId("orders");
        order.put("id", id);
        order.put("ordernumber", "S" + now + id);
        order.put("userid", user.getIntValue("id"));
        order.put("type", "2");
        order.put("state", "1");
        order.put("statevalue", "待付款");
        order.put("actualamount", amount);
        order.put("goodslist", goodslist);
        order.put("count", number);
        order.put("storeid", store.getIntValue("id"));
        order.put("storename", store.getString("storename"));
        order.put("addressid", "");
        order.put("message", "");
        order.put("pickcode", "");
        order.put("aftersalestate", 0);
        order.put("create_time", now);
        order.put("paytime", "");
        Store.list("orders").add(order);
        JSONObject answer = BackendServer.ok(new JSONObject());
        answer.put("order", order.getString("ordernumber"));
        answer.put("id", String.valueOf(id));
        return answer;
    }

    private static String checkNumber(JSONObject goods, String number) {
        int n;
        try {
            n = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return "数量不正确";
        }
        if (n < 1) {
            return "数量不正确";
        }
        return n > goods.getIntValue("stock") ? "库存不足" : null;
    }

    private static JSONObject confirmOf(JSONObject user, String id) {
        JSONObject c = Store.find("store_confirms", "id", id);
        return c == null || c.getIntValue("userid") != user.getIntValue("id") ? null : c;
    }

    /** All stores, each with its "distance" from the posted position, nearest first. */
    private static List<JSONObject> nearest(Request r) {
        List<JSONObject> stores = new ArrayList<>();
        for (int i = 0; i < Store.list("stores").size(); i++) {
            stores.add(Store.list("stores").getJSONObject(i));
        }
        stores.sort(Comparator.comparingDouble(s -> distance(s, r)));
        return stores;
    }

    /** id, head, storename, longitude, latitude, distance and the named fields of a store. */
    private static JSONObject storeRow(JSONObject store, Request r, String... more) {
        JSONObject o = pick(store, "id", "head", "storename", "longitude", "latitude");
        o.putAll(pick(store, more));
        o.put("distance", distance(store, r));
        return o;
    }

    /** Great-circle km from the posted lat/lng to the store, to two places; 0 when no position was posted. */
    private static double distance(JSONObject store, Request r) {
        if (r.param("lat").isEmpty() || r.param("lng").isEmpty()) {
            return 0;
        }
        double lat1 = Math.toRadians(Double.parseDouble(r.param("lat")));
        double lat2 = Math.toRadians(store.getDoubleValue("latitude"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(store.getDoubleValue("longitude") - Double.parseDouble(r.param("lng")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 2 * 6371.0 * Math.asin(Math.sqrt(a));
        return Math.round(km * 100) / 100.0;
    }

    private static List<JSONObject> goodsOf(JSONObject store) {
        List<JSONObject> goods = new ArrayList<>();
        for (int i = 0; i < Store.list("store_goods").size(); i++) {
            JSONObject g = Store.list("store_goods").getJSONObject(i);
            if (g.getString("storeid").equals(store.getString("id"))) {
                goods.add(g);
            }
        }
        return goods;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
