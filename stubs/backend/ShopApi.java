// Part of the stand-in for the app's backend (see BackendServer): the shop: goods, search, categories, events, detail, supplier, collect, cart, checkout.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Seed: "shop" {banners [{image, is_user, messageid, goodsid}], newgoods_image, share_url, shopkf {nickname, phone,
 * is_ontime, service_welcome, service_notin}, express_name}, "goodcates" [{id, name, image}], "suppliers" [{id, name,
 * suppliername, image, cover, describe, industry, other}], "goods" [{id, name, image, price, cateid, supplierid,
 * goodstype, is_show, is_new, is_column, purchase, is_integral, integral (points a piece), is_express, express,
 * details, imagelist [{image}], skulist [{name, chlist [{key, name}]}], skus [{code (the keys joined by ","), price,
 * stock}]}], "newgoodsrules" [{id, name, content, create_time}].
 * Kept: "carts" [{id, userid, goodsid, sku, number}], "collections" [{id, userid, goodsid}], "confirms" (an order
 * being confirmed) [{id, userid, cartids [..], items [{goodsid, sku, number}]}], and the goods orders in "orders".
 * Sort params: search and category "price"/"purchase" = "0" ascending, "1" descending; supplier "1" ascending, "2"
 * descending.
 */
final class ShopApi {
    private ShopApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("index/index", ShopApi::index);
        routes.put("index/search", ShopApi::search);
        routes.put("goods/index", ShopApi::category);
        routes.put("index/bgnewgoods", ShopApi::eventImage);
        routes.put("index/newgoods", ShopApi::eventHot);
        routes.put("index/newgoodslist", ShopApi::eventList);
        routes.put("index/newgoodsrule", ShopApi::eventRules);
        routes.put("goods/dateils", ShopApi::detail);
        routes.put("goods/getsku", ShopApi::skuPrice);
        routes.put("goods/supplier", ShopApi::supplier);
        routes.put("Goodapi/collection", authed(ShopApi::collect));
        routes.put("Goodapi/addcart", authed(ShopApi::addCart));
        routes.put("Cart/index", authed(ShopApi::cart));
        routes.put("Cart/cartskustock", authed(ShopApi::cartNumber));
        routes.put("Cart/deletecart", authed(ShopApi::deleteCart));
        routes.put("Cart/confirmcart", authed(ShopApi::confirmCart));
        routes.put("Goodapi/confirm", authed(ShopApi::confirmSingle));
        routes.put("Goodapi/confirmview", authed(ShopApi::confirmView));
        routes.put("Cart/confirmcartview", authed(ShopApi::confirmView));
        routes.put("Order/index", authed(ShopApi::commit));
        routes.put("Order/cartindex", authed(ShopApi::commit));
        routes.put("Cart/confirmcartdel", authed(ShopApi::confirmDelete));
        routes.put("Order/integralBuy", authed(ShopApi::integralBuy));
    }

    /** ShopBean.data: banners, categories, recommended column, new-goods entry, goods, nearest stores, service. */
    private static Object index(Request r) {
        JSONObject shop = Store.object("shop");
        JSONArray column = new JSONArray();
        for (JSONObject g : shownGoods()) {
            if (g.getIntValue("is_column") == 1) {
                JSONObject c = brief(g);
                c.remove("id");
                c.put("goodsid", g.getIntValue("id"));
                c.put("price", g.getString("price"));
                column.add(c);
            }
        }
        JSONObject newgoods = new JSONObject();
        newgoods.put("image", shop.getString("newgoods_image"));
        List<JSONObject> stores = new ArrayList<>();
        for (int i = 0; i < Store.list("stores").size(); i++) {
            stores.add(Store.list("stores").getJSONObject(i));
        }
        if (!r.param("lat").isEmpty() && !r.param("lng").isEmpty()) {
            double lat = Double.parseDouble(r.param("lat"));
            double lng = Double.parseDouble(r.param("lng"));
            Comparator<JSONObject> near = Comparator.comparingDouble(s ->
                    Math.pow(s.getDoubleValue("latitude") - lat, 2) + Math.pow(s.getDoubleValue("longitude") - lng, 2));
            stores.sort("desc".equals(r.param("sort")) ? near.reversed() : near);
        }
        JSONArray shoplist = new JSONArray();
        for (JSONObject s : stores) {
            JSONObject o = new JSONObject(true);
            o.put("id", s.getIntValue("id"));
            o.put("storename", s.getString("storename"));
            o.put("head", s.getString("head"));
            shoplist.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("banner", shop.getJSONArray("banners"));
        data.put("goodcate", Store.list("goodcates"));
        data.put("column", column);
        data.put("newgoods", newgoods);
        data.put("goods", briefs(shownGoods()));
        data.put("shoplist", shoplist);
        data.put("shopkf", shop.getJSONObject("shopkf"));
        return ok(data);
    }

    /** SearchBean.data.list: the shown goods whose name holds val, in the posted order. */
    private static Object search(Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : shownGoods()) {
            if (g.getString("name").contains(r.param("val"))) {
                found.add(g);
            }
        }
        return ok(listData(briefs(sorted(found, r, "0"))));
    }

    /** ClassifyShopBean.data: the category's name and its shown goods, filtered by name when posted. */
    private static Object category(Request r) {
        JSONObject cate = Store.find("goodcates", "id", r.param("id"));
        if (cate == null) {
            return fail("分类不存在");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : shownGoods()) {
            if (g.getString("cateid").equals(r.param("id")) && g.getString("name").contains(r.param("name"))) {
                found.add(g);
            }
        }
        JSONObject data = listData(briefs(sorted(found, r, "0")));
        JSONObject c = new JSONObject();
        c.put("name", cate.getString("name"));
        data.put("cate", c);
        return ok(data);
    }

    private static Object eventImage(Request r) {
        JSONObject image = new JSONObject();
        image.put("image", Store.object("shop").getString("newgoods_image"));
        return ok(listData(image));
    }

    /** The new goods that sell best (at most three). */
    private static Object eventHot(Request r) {
        List<JSONObject> found = newGoods();
        found.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("purchase")).reversed());
        return ok(listData(briefs(found.subList(0, Math.min(3, found.size())))));
    }

    /** All new goods, the latest first. */
    private static Object eventList(Request r) {
        List<JSONObject> found = newGoods();
        found.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("id")).reversed());
        return ok(listData(briefs(found)));
    }

    private static Object eventRules(Request r) {
        return ok(listData(Store.list("newgoodsrules")));
    }

    /** ShopDetailBean.data: the goods (coll 1 when the user collected it), its supplier, the service and a share URL. */
    private static Object detail(Request r) {
        JSONObject g = Store.find("goods", "id", r.param("id"));
        if (g == null || g.getIntValue("is_show") != 1) {
            return fail("商品已下架");
        }
        JSONObject user = r.user();
        JSONObject list = new JSONObject(true);
        for (String k : Arrays.asList("id", "name", "image", "goodstype", "is_integral", "integral", "is_express",
                "express", "details", "imagelist", "skulist")) {
            list.put(k, g.get(k));
        }
        list.put("price", g.getString("price"));
        int stock = 0;
        for (int i = 0; i < g.getJSONArray("skus").size(); i++) {
            stock += g.getJSONArray("skus").getJSONObject(i).getIntValue("stock");
        }
        list.put("stock", stock);
        list.put("coll", user != null && collection(user, g.getString("id")) != null ? 1 : 0);
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("brand", brand(Store.find("suppliers", "id", g.get("supplierid"))));
        data.put("shopkf", Store.object("shop").getJSONObject("shopkf"));
        data.put("url", Store.object("shop").getString("share_url") + g.getString("id"));
        return ok(data);
    }

    /** GetPriceBean.data: the price and stock of the chosen SKU (the option keys joined by ","), and its option names. */
    private static Object skuPrice(Request r) {
        JSONObject g = Store.find("goods", "id", r.param("id"));
        JSONObject sku = g == null ? null : sku(g, r.param("sku"));
        if (sku == null) {
            return fail("规格不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("goodsid", g.getIntValue("id"));
        data.put("code", sku.getString("code"));
        data.put("codevalue", skuValue(g, sku.getString("code")));
        data.put("skuprice", sku.getString("price"));
        data.put("skustock", sku.getIntValue("stock"));
        return ok(data);
    }

    /** StoreDetailBean.data.list: the supplier and its shown goods, sorted as posted. */
    private static Object supplier(Request r) {
        JSONObject s = Store.find("suppliers", "id", r.param("id"));
        if (s == null) {
            return fail("店铺不存在");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : shownGoods()) {
            if (g.getString("supplierid").equals(s.getString("id"))) {
                found.add(g);
            }
        }
        JSONArray goods = new JSONArray();
        for (JSONObject g : sorted(found, r, "1")) {
            JSONObject o = brief(g);
            o.put("originalprice", g.getIntValue("price"));
            goods.add(o);
        }
        JSONObject brand = brand(s);
        brand.put("cover", s.getString("cover"));
        brand.put("suppliername", s.getString("suppliername"));
        JSONObject list = new JSONObject(true);
        list.put("brand", brand);
        list.put("goodslist", goods);
        return ok(listData(list));
    }

    /**
     * Collects the goods of the posted ids ("1" or "1,4"); when all of them were collected already, it takes them
     * out again and answers failure "已取消收藏" (the detail screen then shows the not-collected icon).
     */
    private static Object collect(Request r, JSONObject user) {
        List<String> ids = ids(r.param("id"));
        if (ids.isEmpty()) {
            return fail("请选择商品");
        }
        boolean all = true;
        for (String id : ids) {
            if (Store.find("goods", "id", id) == null) {
                return fail("商品不存在");
            }
            all &= collection(user, id) != null;
        }
        for (String id : ids) {
            JSONObject c = collection(user, id);
            if (all) {
                Store.list("collections").remove(c);
            } else if (c == null) {
                c = new JSONObject(true);
                c.put("id", Store.nextId("collections"));
                c.put("userid", user.getIntValue("id"));
                c.put("goodsid", Integer.parseInt(id));
                Store.list("collections").add(c);
            }
        }
        return all ? fail("已取消收藏") : ok("收藏成功", null);
    }

    /** Puts number pieces of the SKU in the user's cart (adding to a row of the same goods and SKU), within stock. */
    private static Object addCart(Request r, JSONObject user) {
        JSONObject g = Store.find("goods", "id", r.param("id"));
        JSONObject sku = g == null ? null : sku(g, r.param("sku"));
        if (sku == null) {
            return fail("规格不存在");
        }
        int number = Integer.parseInt(r.param("number"));
        JSONObject row = null;
        for (JSONObject c : cartRows(user)) {
            if (c.getString("goodsid").equals(g.getString("id")) && c.getString("sku").equals(sku.getString("code"))) {
                row = c;
            }
        }
        int total = number + (row == null ? 0 : row.getIntValue("number"));
        if (number < 1 || total > sku.getIntValue("stock")) {
            return fail("库存不足");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", Store.nextId("carts"));
            row.put("userid", user.getIntValue("id"));
            row.put("goodsid", g.getIntValue("id"));
            row.put("sku", sku.getString("code"));
            Store.list("carts").add(row);
        }
        row.put("number", total);
        return ok("加入购物车成功", null);
    }

    /** ShopCarBean.data.list: the user's cart rows with the goods' name, image and SKU price and option names. */
    private static Object cart(Request r, JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject c : cartRows(user)) {
            JSONObject g = Store.find("goods", "id", c.get("goodsid"));
            JSONObject o = new JSONObject(true);
            o.put("id", c.getIntValue("id"));
            o.put("goodsid", g.getIntValue("id"));
            o.put("name", g.getString("name"));
            o.put("image", g.getString("image"));
            o.put("sku", c.getString("sku"));
            o.put("price", sku(g, c.getString("sku")).getIntValue("price"));
            o.put("number", c.getIntValue("number"));
            o.put("skulist", skuValue(g, c.getString("sku")));
            list.add(o);
        }
        return ok(listData(list));
    }

    /** Sets a cart row to number pieces when the SKU has that many ("库存充足"), else keeps it ("库存不足"). */
    private static Object cartNumber(Request r, JSONObject user) {
        JSONObject row = cartRow(user, r.param("id"));
        if (row == null) {
            return fail("购物车中没有该商品");
        }
        JSONObject sku = sku(Store.find("goods", "id", row.get("goodsid")), row.getString("sku"));
        int number = Integer.parseInt(r.param("number"));
        if (number < 1 || number > sku.getIntValue("stock")) {
            return ok("库存不足", null);
        }
        row.put("number", number);
        return ok("库存充足", null);
    }

    private static Object deleteCart(Request r, JSONObject user) {
        List<String> ids = ids(r.param("id"));
        if (ids.isEmpty()) {
            return fail("请选择商品");
        }
        for (String id : ids) {
            Store.list("carts").remove(cartRow(user, id));
        }
        return ok("删除成功", null);
    }

    /** Opens an order to confirm from the posted cart rows; GetOrderIdBean.order is its id. */
    private static Object confirmCart(Request r, JSONObject user) {
        List<String> ids = ids(r.param("id"));
        if (ids.isEmpty()) {
            return fail("请选择商品");
        }
        JSONArray items = new JSONArray();
        for (String id : ids) {
            JSONObject row = cartRow(user, id);
            if (row == null) {
                return fail("购物车中没有该商品");
            }
            items.add(item(row.getIntValue("goodsid"), row.getString("sku"), row.getIntValue("number")));
        }
        return confirmOpened(user, items, new JSONArray(new ArrayList<>(ids)));
    }

    /** Opens an order to confirm for number pieces of one SKU (buy now), within stock. */
    private static Object confirmSingle(Request r, JSONObject user) {
        JSONObject g = Store.find("goods", "id", r.param("id"));
        JSONObject sku = g == null ? null : sku(g, r.param("sku"));
        if (sku == null) {
            return fail("规格不存在");
        }
        int number = Integer.parseInt(r.param("number"));
        if (number > sku.getIntValue("stock")) {
            return fail("库存不足");
        }
        JSONArray items = new JSONArray();
        items.add(item(g.getIntValue("id"), sku.getString("code"), number));
        return confirmOpened(user, items, new JSONArray());
    }

    /** ConfirmOrderBean.data: the goods, their totals and express cost, and the user's default (else first) address. */
    private static Object confirmView(Request r, JSONObject user) {
        JSONObject confirm = confirm(user, r.param("id"));
        if (confirm == null) {
            return fail("订单不存在");
        }
        JSONArray goodslist = new JSONArray();
        int price = 0;
        int count = 0;
        int cost = 0;
        for (int i = 0; i < confirm.getJSONArray("items").size(); i++) {
            JSONObject it = confirm.getJSONArray("items").getJSONObject(i);
            JSONObject g = Store.find("goods", "id", it.get("goodsid"));
            int skuprice = sku(g, it.getString("sku")).getIntValue("price");
            JSONObject o = new JSONObject(true);
            o.put("id", g.getIntValue("id"));
            o.put("name", g.getString("name"));
            o.put("image", g.getString("image"));
            o.put("brandid", g.get("supplierid"));
            o.put("skuprice", skuprice);
            o.put("number", it.getIntValue("number"));
            o.put("is_express", g.getIntValue("is_express"));
            o.put("express", g.getIntValue("express"));
            o.put("sku", skuValue(g, it.getString("sku")));
            o.put("skucode", it.getString("sku"));
            goodslist.add(o);
            price += skuprice * it.getIntValue("number");
            count += it.getIntValue("number");
            cost += g.getIntValue("is_express") == 1 ? g.getIntValue("express") : 0;
        }
        JSONObject list = new JSONObject(true);
        list.put("price", price);
        list.put("countprice", price + cost);
        list.put("count", count);
        list.put("dis", 0);
        list.put("disprice", 0);
        list.put("integralrule", 0);
        list.put("goodslist", goodslist);
        JSONObject express = new JSONObject(true);
        express.put("name", Store.object("shop").getString("express_name"));
        express.put("cost", cost);
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("address", address(user));
        data.put("expressarr", express);
        return ok(data);
    }

    /**
     * Makes the goods order (state "1" unpaid) from the order being confirmed, at the posted address, with the
     * message; buy now takes the posted number. With is_integral "1" on points goods the order costs integral points
     * a piece (paid by Order/integralBuy). Cart rows ordered leave the cart. CommitOrderBean: id, order (number).
     */
    private static Object commit(Request r, JSONObject user) {
        JSONObject confirm = confirm(user, r.param("id"));
        if (confirm == null) {
            return fail("订单不存在");
        }
        JSONObject address = Store.find("addresses", "id", r.param("addressid"));
        if (address == null || address.getIntValue("userid") != user.getIntValue("id")) {
            return fail("请填写地址~");
        }
        boolean single = confirm.getJSONArray("cartids").isEmpty();
        JSONArray goodslist = new JSONArray();
        int amount = 0;
        int points = 0;
        for (int i = 0; i < confirm.getJSONArray("items").size(); i++) {
            JSONObject it = confirm.getJSONArray("items").getJSONObject(i);
            JSONObject g = Store.find("goods", "id", it.get("goodsid"));
            JSONObject sku = sku(g, it.getString("sku"));
            int number = single && !r.param("number").isEmpty() ? Integer.parseInt(r.param("number")) : it.getIntValue("number");
            if (number < 1 || number > sku.getIntValue("stock")) {
                return fail(g.getString("name") + " 库存不足");
            }
            JSONObject line = new JSONObject(true);
            line.put("id", i + 1);
            line.put("goodsid", g.getIntValue("id"));
            line.put("image", g.getString("image"));
            line.put("name", g.getString("name"));
            line.put("number", number);
            line.put("price", sku.getIntValue("price"));
            line.put("skuvalue", skuValue(g, sku.getString("code")));
            goodslist.add(line);
            amount += sku.getIntValue("price") * number + (g.getIntValue("is_express") == 1 ? g.getIntValue("express") : 0);
            if ("1".equals(r.param("is_integral")) && g.getIntValue("is_integral") == 1) {
                points += g.getIntValue("integral") * number;
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject order = new JSONObject(true);
        int id = Store.nextId("orders");
        order.put("id", id);
        order.put("ordernumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        order.put("userid", user.getIntValue("id"));
        order.put("type", "1");
        order.put("state", "1");
        order.put("statevalue", "待付款");
        order.put("actualamount", amount);
        order.put("integral", points);
        order.put("goodslist", goodslist);
        order.put("addressid", address.getIntValue("id"));
        order.put("message", r.param("message"));
        order.put("pickcode", "");
        order.put("aftersalestate", 0);
        order.put("create_time", now);
        order.put("paytime", "");
        Store.list("orders").add(order);
        for (int i = 0; i < confirm.getJSONArray("cartids").size(); i++) {
            Store.list("carts").remove(cartRow(user, confirm.getJSONArray("cartids").getString(i)));
        }
        Store.list("confirms").remove(confirm);
        JSONObject answer = ok("下单成功", null);
        answer.put("id", String.valueOf(id));
        answer.put("order", order.getString("ordernumber"));
        return answer;
    }

    /** Drops the order being confirmed (the user left the confirm screen). */
    private static Object confirmDelete(Request r, JSONObject user) {
        JSONObject confirm = confirm(user, r.param("id"));
        if (confirm == null) {
            return fail("订单不存在");
        }
        Store.list("confirms").remove(confirm);
        return ok("删除成功", null);
    }

    /** Pays an unpaid points order (id) with the user's points: it goes to "2" (to ship); too few points fail. */
    private static Object integralBuy(Request r, JSONObject user) {
        JSONObject order = Store.find("orders", "id", r.param("id"));
        if (order == null || order.getIntValue("userid") != user.getIntValue("id") || !"1".equals(order.getString("state"))
                || order.getIntValue("integral") < 1) {
            return fail("订单不能用积分支付");
        }
        if (user.getIntValue("integral") < order.getIntValue("integral")) {
            return fail("积分不足");
        }
        user.put("integral", user.getIntValue("integral") - order.getIntValue("integral"));
        order.put("state", "2");
        order.put("statevalue", "待发货");
        order.put("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return ok("兑换成功", null);
    }

    // ---- helpers ----

    private static List<JSONObject> shownGoods() {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < Store.list("goods").size(); i++) {
            JSONObject g = Store.list("goods").getJSONObject(i);
            if (g.getIntValue("is_show") == 1) {
                found.add(g);
            }
        }
        return found;
    }

    private static List<JSONObject> newGoods() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : shownGoods()) {
            if (g.getIntValue("is_new") == 1) {
                found.add(g);
            }
        }
        return found;
    }

    /** The goods sorted by the posted "price" or "purchase" (value asc ascending, any other descending). */
    private static List<JSONObject> sorted(List<JSONObject> goods, Request r, String asc) {
        for (String key : Arrays.asList("price", "purchase")) {
            if (!r.param(key).isEmpty()) {
                Comparator<JSONObject> by = Comparator.comparingInt(g -> g.getIntValue(key));
                goods.sort(asc.equals(r.param(key)) ? by : by.reversed());
            }
        }
        return goods;
    }

    private static JSONObject brief(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.getIntValue("id"));
        o.put("name", g.getString("name"));
        o.put("image", g.getString("image"));
        o.put("price", g.getBigDecimal("price"));
        o.put("purchase", g.getIntValue("purchase"));
        return o;
    }

    private static JSONArray briefs(List<JSONObject> goods) {
        JSONArray a = new JSONArray();
        for (JSONObject g : goods) {
            a.add(brief(g));
        }
        return a;
    }

    private static JSONObject listData(Object list) {
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    private static JSONObject brand(JSONObject s) {
        JSONObject b = new JSONObject(true);
        for (String k : Arrays.asList("id", "name", "image", "describe", "industry", "other")) {
            b.put(k, s.get(k));
        }
        return b;
    }

    private static JSONObject sku(JSONObject g, String code) {
        for (int i = 0; i < g.getJSONArray("skus").size(); i++) {
            JSONObject s = g.getJSONArray("skus").getJSONObject(i);
            if (s.getString("code").equals(code)) {
                return s;
            }
        }
        return null;
    }

    /** "颜色：白色,规格：500g": each group's name and the name of its option in the code. */
    private static String skuValue(JSONObject g, String code) {
        List<String> keys = Arrays.asList(code.split(","));
        StringBuilder out = new StringBuilder();
        JSONArray groups = g.getJSONArray("skulist");
        for (int i = 0; i < groups.size(); i++) {
            JSONArray options = groups.getJSONObject(i).getJSONArray("chlist");
            for (int j = 0; j < options.size(); j++) {
                if (keys.contains(options.getJSONObject(j).getString("key"))) {
                    out.append(out.length() == 0 ? "" : ",").append(groups.getJSONObject(i).getString("name"))
                            .append("：").append(options.getJSONObject(j).getString("name"));
                }
            }
        }
        return out.toString();
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static JSONObject collection(JSONObject user, String goodsid) {
        for (int i = 0; i < Store.list("collections").size(); i++) {
            JSONObject c = Store.list("collections").getJSONObject(i);
            if (c.getIntValue("userid") == user.getIntValue("id") && c.getString("goodsid").equals(goodsid)) {
                return c;
            }
        }
        return null;
    }

    private static List<JSONObject> cartRows(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < Store.list("carts").size(); i++) {
            JSONObject c = Store.list("carts").getJSONObject(i);
            if (c.getIntValue("userid") == user.getIntValue("id")) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static JSONObject cartRow(JSONObject user, String id) {
        for (JSONObject c : cartRows(user)) {
            if (c.getString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject item(int goodsid, String sku, int number) {
        JSONObject it = new JSONObject(true);
        it.put("goodsid", goodsid);
        it.put("sku", sku);
        it.put("number", number);
        return it;
    }

    private static Object confirmOpened(JSONObject user, JSONArray items, JSONArray cartids) {
        JSONObject confirm = new JSONObject(true);
        confirm.put("id", Store.nextId("confirms"));
        confirm.put("userid", user.getIntValue("id"));
        confirm.put("cartids", cartids);
        confirm.put("items", items);
        Store.list("confirms").add(confirm);
        JSONObject answer = ok(null);
        answer.put("order", confirm.getString("id"));
        return answer;
    }

    private static JSONObject confirm(JSONObject user, String id) {
        JSONObject c = Store.find("confirms", "id", id);
        return c != null && c.getIntValue("userid") == user.getIntValue("id") ? c : null;
    }

    /** ConfirmOrderBean.data.address: the user's default address, else the first, else null. */
    private static JSONObject address(JSONObject user) {
        JSONObject found = null;
        for (int i = 0; i < Store.list("addresses").size(); i++) {
            JSONObject a = Store.list("addresses").getJSONObject(i);
            if (a.getIntValue("userid") == user.getIntValue("id")
                    && (found == null || "1".equals(a.getString("isdefault")) && !"1".equals(found.getString("isdefault")))) {
                found = a;
            }
        }
        if (found == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        for (String k : Arrays.asList("id", "people", "phone", "province", "city", "area", "detailed")) {
            o.put(k, found.get(k));
        }
        return o;
    }
}
