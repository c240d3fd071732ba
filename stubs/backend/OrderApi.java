// Part of the stand-in for the app's backend (see BackendServer): orders and payment: pay, order lists and states, detail, logistics, returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Orders ("orders", shared shape; state "1" unpaid, "2" to ship, "3" to receive, "4" finished, "5" to use, "6"
 * cancelled; ordertype 2 = a VIP level bought, its gift shipped to addressid; "express" {name, code} and
 * "expresslog" [{time, status}] on shipped orders). Store lists of this area: "vip_levels" [{id, name, image,
 * price, goodsid, sort}]; "vip_agreement" {userprivacy}; "wxpay" {appid, partnerid} the merchant's WeChat Pay
 * account; "recharges" [{id, userid, money, state ("1" unpaid / "2" paid), create_time}]; "returns" [{id, orderid,
 * ordernumber, userid, state (0 applied, 3 agreed: send the goods back, 1 done, 2 refused), goods_status (1 goods
 * received / 2 not), center, image, is_affirm, express {name, phone, content} (where to send the goods back),
 * express_name, express_code, express_status (0 none / 1 sent), expresslog, remarks, create_time}].
 * The pay password (user/addpaypass) and the addresses are MeApi's. Payment: balance pays at once; WeChat and Alipay answer the pay request for the SDK (whose
 * stand-in never pays).
 */
final class OrderApi {
    private static final String[] STATES = {"", "待付款", "待发货", "待收货", "已完成", "待使用", "已取消"};

    private OrderApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("Order/paybalance", authed(OrderApi::payBalance));
        routes.put("wxpay/wxpay", authed((r, user) -> wxPay(r, orderPayable(r, "1"))));
        routes.put("alipay/alipay", authed((r, user) -> aliPay(r, orderPayable(r, "1"))));
        routes.put("seller/orderpay", authed(OrderApi::storeOrderPay));
        routes.put("wxpay/storewxpay", authed((r, user) -> wxPay(r, orderPayable(r, "2"))));
        routes.put("alipay/alistorepay", authed((r, user) -> aliPay(r, orderPayable(r, "2"))));
        routes.put("user/banneruser", authed(OrderApi::vipLevels));
        routes.put("user/userpay", authed(OrderApi::vipPay));
        routes.put("user/userwxpay", authed((r, user) -> wxPay(r, orderPayable(r, "1"))));
        routes.put("user/useralipay", authed((r, user) -> aliPay(r, orderPayable(r, "1"))));
        routes.put("user/userorder", authed(OrderApi::vipAddress));
        routes.put("login/userprivacy", r -> ok(new JSONArray().fluentAdd(Store.object("vip_agreement"))));
        routes.put("user/recharge", authed(OrderApi::recharge));
        routes.put("wxpay/wxrecharge", authed((r, user) -> wxPay(r, rechargeOf(r))));
        routes.put("alipay/alirecharge", authed((r, user) -> aliPay(r, rechargeOf(r))));
        routes.put("order/myorder", authed(OrderApi::myOrders));
        routes.put("order/myorderdateils", authed(OrderApi::detail));
        routes.put("Order/ordercancel", authed((r, user) -> cancel(r, user, "id")));
        routes.put("Sellerorder/ordercancel", authed((r, user) -> cancel(r, user, "ordernumber")));
        routes.put("Order/orderdel", authed((r, user) -> delete(r, user, "id")));
        routes.put("Sellerorder/orderdel", authed((r, user) -> delete(r, user, "ordernumber")));
        routes.put("Order/confirmorder", authed(OrderApi::confirm));
        routes.put("Sellerorder/orderpickpost", authed(OrderApi::pickUp));
        routes.put("order/express", authed(OrderApi::express));
        routes.put("Order/aftersaleexpress", authed(OrderApi::returnExpress));
        routes.put("Order/replacementview", authed(OrderApi::returnView));
        routes.put("Common/uploadimg", authed(OrderApi::upload));
        routes.put("order/exchangegoods", authed(OrderApi::applyReturn));
        routes.put("order/replacement", authed(OrderApi::returns));
        routes.put("order/replacementdel", authed(OrderApi::deleteReturn));
        routes.put("order/replacementdetails", authed(OrderApi::returnDetail));
        routes.put("order/mailitems", authed(OrderApi::mailItems));
    }

    // ---- payment ----

    /** Pays a goods order ("ordernumber": its id or number) from the balance with the pay password. */
    private static Object payBalance(Request r, JSONObject user) {
        JSONObject order = order(user, r.param("ordernumber"));
        if (order == null || !"1".equals(order.getString("state"))) {
            return fail("订单不存在或已支付");
        }
        String refused = takeBalance(user, r.param("pass"), order.getBigDecimal("actualamount"));
        if (refused != null) {
            return fail(refused);
        }
        paid(order);
        return ok("支付成功", null);
    }

    /** Null when the amount was taken off the balance, else why not. */
    private static String takeBalance(JSONObject user, String pass, BigDecimal amount) {
        if (user.getString("paypass") == null || user.getString("paypass").isEmpty()) {
            return "请先设置支付密码";
        }
        if (!user.getString("paypass").equals(pass)) {
            return "密码不正确";
        }
        BigDecimal balance = user.getBigDecimal("balance") == null ? BigDecimal.ZERO : user.getBigDecimal("balance");
        if (balance.compareTo(amount) < 0) {
            return "余额不足";
        }
        user.put("balance", balance.subtract(amount));
        return null;
    }

    private static void paid(JSONObject order) {
        String state = "2".equals(order.getString("type")) ? "5" : "2";
        order.put("state", state);
        order.put("statevalue", STATES[Integer.parseInt(state)]);
        order.put("paytime", now());
        if ("5".equals(state)) {
            order.put("signfortime", now()); // a store order is ready to collect once paid
        }
        if ("2".equals(order.getString("type")) && order.getString("pickcode").isEmpty()) {
            order.put("pickcode", String.valueOf(100000 + Math.abs(order.getString("ordernumber").hashCode()) % 900000));
        }
        if (order.getIntValue("ordertype") == 2) {
            JSONObject user = Store.find("users", "id", order.get("userid"));
            JSONObject level = Store.find("vip_levels", "goodsid", order.getJSONArray("goodslist").getJSONObject(0).get("goodsid"));
            user.put("levelname", level.getString("name"));
        }
    }

    /** The user's unpaid order of that type named by "ordernumber" (its id or number), or null. */
    private static JSONObject orderPayable(Request r, String type) {
        JSONObject user = r.user();
        JSONObject order = user == null ? null : order(user, r.param("ordernumber"));
        return order != null && type.equals(order.getString("type")) && "1".equals(order.getString("state")) ? order : null;
    }

    /** The user's unpaid recharge named by "id", or null. */
    private static JSONObject rechargeOf(Request r) {
        JSONObject user = r.user();
        JSONObject recharge = Store.find("recharges", "id", r.param("id"));
        return user != null && recharge != null && recharge.getIntValue("userid") == user.getIntValue("id")
                && "1".equals(recharge.getString("state")) ? recharge : null;
    }

    /** The WeChat Pay request for an order or recharge, as data.payinfo ("status" is what the app reads). */
    private static Object wxPay(Request r, JSONObject payable) throws Exception {
        if (payable == null) {
            return payFail("订单不存在或已支付");
        }
        JSONObject account = Store.object("wxpay");
        JSONObject info = new JSONObject(true);
        info.put("appid", account.getString("appid"));
        info.put("partnerid", account.getString("partnerid"));
        // WeChat Pay gets a prepay id from its unified order API for each order. This stub never
        // calls WeChat and makes the id from the trade number, so WeChat does not know this id.
        info.put("prepayid", "wx" + tradeNo(payable));
        info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        // WeChat Pay signs these sorted fields by appending "&key=" and the merchant's API key
        // before hashing. This stub hashes the fields without any key, so the signature is not one
        // WeChat would accept.
        info.put("sign", md5("appid=" + info.getString("appid") + "&noncestr=" + info.getString("noncestr")
                + "&package=Sign=WXPay&partnerid=" + info.getString("partnerid") + "&prepayid="
                + info.getString("prepayid") + "&timestamp=" + info.getString("timestamp")).toUpperCase());
        return payOk(new JSONObject(true).fluentPut("payinfo", info));
    }

    /** The signed Alipay order string for an order or recharge. */
    private static Object aliPay(Request r, JSONObject payable) throws Exception {
        if (payable == null) {
            return payFail("订单不存在或已支付");
        }
        String amount = payable.containsKey("money") ? payable.getString("money") : payable.getString("actualamount");
        // An Alipay app-pay order string carries app_id, method, charset, sign_type, timestamp,
        // version and a biz_content JSON holding out_trade_no, total_amount, subject and
        // product_code. Alipay signs it with the merchant's RSA key (RSA2). This stub sends only
        // three plain fields and an unkeyed MD5 of them.
        String info = "out_trade_no=" + tradeNo(payable) + "&total_amount=" + amount + "&subject="
                + (payable.containsKey("money") ? "recharge" : "order");
        return payOk(new JSONObject(true).fluentPut("payinfo", info + "&sign=" + md5(info)));
    }

    /** Alipay's notice that a trade is paid (out_trade_no: "O" + order id or "R" + recharge id). */
    private static String tradeNo(JSONObject payable) {
        return (payable.containsKey("money") ? "R" : "O") + payable.getString("id");
    }

    private static JSONObject payOk(Object data) {
        JSONObject o = ok(data);
        o.put("status", "1");
        return o;
    }

    private static JSONObject payFail(String msg) {
        JSONObject o = fail(msg);
        o.put("status", "0");
        return o;
    }

    /** The store order to pay: its amount and number. */
    private static Object storeOrderPay(Request r, JSONObject user) {
        JSONObject order = orderPayable(r, "2");
        if (order == null) {
            return fail("订单不存在或已支付");
        }
        JSONObject info = new JSONObject(true);
        info.put("actualamount", money(order.getBigDecimal("actualamount")));
        info.put("ordernumber", order.getString("ordernumber"));
        return ok(new JSONObject(true).fluentPut("payinfo", info));
    }

    private static Object vipLevels(Request r, JSONObject user) {
        return ok(new JSONObject(true).fluentPut("list", Store.list("vip_levels")));
    }

    /**
     * Buys a VIP level (goodsid, price, type 1 balance / 2 WeChat / 3 Alipay): a VIP order for the level's gift;
     * by balance it is paid at once and the answer's data is its number, else it waits for the payment.
     */
    private static Object vipPay(Request r, JSONObject user) {
        JSONObject level = Store.find("vip_levels", "goodsid", r.param("goodsid"));
        if (level == null) {
            return fail("会员等级不存在");
        }
        BigDecimal price = level.getBigDecimal("price");
        if ("1".equals(r.param("type"))) {
            String refused = takeBalance(user, r.param("pass"), price);
            if (refused != null) {
                return fail(refused);
            }
        }
        JSONObject line = new JSONObject(true);
        line.put("id", 1);
        line.put("goodsid", level.getIntValue("goodsid"));
        line.put("image", level.getString("image"));
        line.put("name", level.getString("name"));
        line.put("number", 1);
        line.put("price", price);
        line.put("skuvalue", "");
        JSONObject order = newOrder(user, "1", price, new JSONArray().fluentAdd(line));
        order.put("ordertype", 2);
        if ("1".equals(r.param("type"))) {
            paid(order);
            return ok("支付成功", order.getString("ordernumber"));
        }
        JSONObject list = new JSONObject(true);
        list.put("id", order.getIntValue("id"));
        list.put("ordernumber", order.getString("ordernumber"));
        list.put("actualamount", price.intValue());
        list.put("ordertype", 2);
        return ok(new JSONObject(true).fluentPut("list", list));
    }

    private static JSONObject newOrder(JSONObject user, String type, BigDecimal amount, JSONArray goodslist) {
        JSONObject order = new JSONObject(true);
        int id = Store.nextId("orders");
        order.put("id", id);
        order.put("ordernumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        order.put("userid", user.getIntValue("id"));
        order.put("type", type);
        order.put("state", "1");
        order.put("statevalue", STATES[1]);
        order.put("actualamount", amount);
        order.put("goodslist", goodslist);
        order.put("addressid", "");
        order.put("message", "");
        order.put("pickcode", "");
        order.put("aftersalestate", 0);
        order.put("create_time", now());
        order.put("paytime", "");
        Store.list("orders").add(order);
        return order;
    }

    /** The delivery address of a paid VIP order's gift. */
    private static Object vipAddress(Request r, JSONObject user) {
        JSONObject order = order(user, r.param("ordernumber"));
        if (order == null || order.getIntValue("ordertype") != 2 || "1".equals(order.getString("state"))) {
            return fail("订单不存在");
        }
        JSONObject address = Store.find("addresses", "id", r.param("addressid"));
        if (address == null || address.getIntValue("userid") != user.getIntValue("id")) {
            return fail("请选择收货地址");
        }
        order.put("addressid", address.getIntValue("id"));
        return ok("提交成功", null);
    }

    private static Object recharge(Request r, JSONObject user) {
        BigDecimal money;
        try {
            money = new BigDecimal(r.param("money"));
        } catch (NumberFormatException e) {
            return fail("请输入充值金额");
        }
        if (money.compareTo(BigDecimal.ONE) < 0) {
            return fail("充值金额必须大于等于1");
        }
        JSONObject recharge = new JSONObject(true);
        recharge.put("id", Store.nextId("recharges"));
        recharge.put("userid", user.getIntValue("id"));
        recharge.put("money", money);
        recharge.put("state", "1");
        recharge.put("create_time", now());
        Store.list("recharges").add(recharge);
        return ok(new JSONObject(true).fluentPut("orderid", recharge.getString("id")));
    }

    // ---- orders ----

    /** The user's orders; "id" is the state to list ("" all). */
    private static Object myOrders(Request r, JSONObject user) {
        JSONArray list = new JSONArray();
        for (int i = Store.list("orders").size() - 1; i >= 0; i--) {
            JSONObject o = Store.list("orders").getJSONObject(i);
            if (o.getIntValue("userid") == user.getIntValue("id")
                    && (r.param("id").isEmpty() || r.param("id").equals(o.getString("state")))) {
                list.add(row(o));
            }
        }
        return ok(new JSONObject(true).fluentPut("list", list));
    }

    private static JSONObject row(JSONObject o) {
        JSONObject row = new JSONObject(true);
        row.put("id", o.getString("id"));
        row.put("ordernumber", o.getString("ordernumber"));
        row.put("actualamount", money(o.getBigDecimal("actualamount")));
        row.put("state", o.getIntValue("state"));
        row.put("statevalue", o.getString("statevalue"));
        row.put("type", o.getIntValue("type"));
        row.put("ordertype", o.getIntValue("ordertype"));
        row.put("aftersalestate", o.getIntValue("aftersalestate"));
        row.put("pickcode", o.getString("pickcode"));
        row.put("storeid", o.getIntValue("storeid"));
        row.put("storename", o.getString("storename"));
        row.put("create_time", (int) (epoch(o.get("create_time")) / 1000));
        JSONArray lines = new JSONArray();
        int count = 0;
        for (int i = 0; i < o.getJSONArray("goodslist").size(); i++) {
            JSONObject g = o.getJSONArray("goodslist").getJSONObject(i);
            JSONObject line = new JSONObject(true);
            line.put("id", g.getString("id"));
            line.put("goodsid", g.getString("goodsid"));
            line.put("name", g.getString("name"));
            line.put("image", image(g.getString("image")));
            line.put("price", money(g.getBigDecimal("price")));
            line.put("skuvalue", g.getString("skuvalue"));
            line.put("number", g.getString("number"));
            line.put("countprice", money(g.getBigDecimal("price").multiply(g.getBigDecimal("number"))));
            JSONObject goods = "1".equals(o.getString("type")) ? Store.find("goods", "id", g.get("goodsid")) : null;
            line.put("Is_express", goods == null ? 0 : goods.getIntValue("is_express"));
            line.put("express", goods == null ? "0" : String.valueOf(goods.getIntValue("express")));
            lines.add(line);
            count += g.getIntValue("number");
        }
        row.put("count", count);
        row.put("goodslist", lines);
        return row;
    }

    private static Object detail(Request r, JSONObject user) {
        JSONObject o = order(user, r.param("ordernumber"));
        if (o == null) {
            return fail("订单不存在");
        }
        JSONObject d = row(o);
        d.put("id", o.getIntValue("id"));
        d.put("totalsum", d.getString("actualamount"));
        d.put("create_time", time(epoch(o.get("create_time"))));
        d.put("paytime", o.getString("paytime"));
        d.put("signfortime", o.getString("signfortime") == null ? "" : o.getString("signfortime"));
        d.put("remarks", o.getString("message"));
        JSONObject address = Store.find("addresses", "id", o.get("addressid"));
        if (address != null) {
            d.put("people", address.getString("people"));
            d.put("phone", address.getString("phone"));
            d.put("detailed", address.getString("province") + address.getString("city") + address.getString("area")
                    + address.getString("detailed"));
        }
        JSONObject store = Store.find("stores", "id", o.get("storeid"));
        if (store != null) {
            d.put("storephone", store.getString("storephone"));
            d.put("businesstime", store.getString("businesstime"));
            d.put("address", store.getString("address"));
        }
        return ok(new JSONObject(true).fluentPut("list", d));
    }

    /** Cancels an unpaid order, named by the posted key ("id" for goods orders, "ordernumber" for store orders). */
    private static Object cancel(Request r, JSONObject user, String key) {
        JSONObject o = order(user, r.param(key));
        if (o == null || !"1".equals(o.getString("state"))) {
            return fail("只能取消待付款的订单");
        }
        o.put("state", "6");
        o.put("statevalue", STATES[6]);
        return ok("订单已取消", null);
    }

    private static Object delete(Request r, JSONObject user, String key) {
        JSONObject o = order(user, r.param(key));
        if (o == null || !"4".equals(o.getString("state")) && !"6".equals(o.getString("state"))) {
            return fail("只能删除已完成或已取消的订单");
        }
        Store.list("orders").remove(o);
        return ok("删除成功", null);
    }

    private static Object confirm(Request r, JSONObject user) {
        JSONObject o = order(user, r.param("id"));
        if (o == null || !"3".equals(o.getString("state"))) {
            return fail("订单不是待收货状态");
        }
        o.put("state", "4");
        o.put("statevalue", STATES[4]);
        o.put("signfortime", now());
        return ok("确认收货成功", null);
    }

    /** Writes off a store pickup order with its pick code. */
    private static Object pickUp(Request r, JSONObject user) {
        JSONObject o = order(user, r.param("ordernumber"));
        if (o == null || !"5".equals(o.getString("state"))) {
            return fail("订单不是待使用状态");
        }
        if (!o.getString("pickcode").equals(r.param("pickcode"))) {
            return fail("核销码不正确");
        }
        o.put("state", "4");
        o.put("statevalue", STATES[4]);
        o.put("picktime", now());
        return ok("核销成功", null);
    }

    private static Object express(Request r, JSONObject user) {
        JSONObject o = order(user, r.param("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        JSONObject express = o.getJSONObject("express") == null ? new JSONObject() : o.getJSONObject("express");
        return ok(logistics(express.getString("name"), express.getString("code"), o.getJSONArray("expresslog"),
                "4".equals(o.getString("state")), o));
    }

    private static Object returnExpress(Request r, JSONObject user) {
        JSONObject ret = returnOf(user, r.param("id"));
        if (ret == null) {
            return fail("售后单不存在");
        }
        return ok(logistics(ret.getString("express_name"), ret.getString("express_code"), ret.getJSONArray("expresslog"),
                false, Store.find("orders", "id", ret.get("orderid"))));
    }

    private static JSONObject logistics(String name, String code, JSONArray log, boolean signed, JSONObject order) {
        JSONObject d = new JSONObject(true);
        d.put("number", code == null ? "" : code);
        d.put("type", name == null ? "" : name);
        d.put("typename", name == null ? "" : name);
        d.put("logo", "");
        JSONArray list = log == null ? new JSONArray() : log;
        d.put("deliverystatus", code == null || code.isEmpty() ? "暂无物流信息" : signed ? "已签收" : list.isEmpty() ? "已揽收" : "运输中");
        d.put("issign", signed ? 1 : 0);
        d.put("list", list);
        JSONArray goods = new JSONArray();
        if (order != null) {
            for (int i = 0; i < order.getJSONArray("goodslist").size(); i++) {
                JSONObject g = order.getJSONArray("goodslist").getJSONObject(i);
                goods.add(goodsLine(g).fluentPut("ordernumber", order.getString("ordernumber")).fluentPut("goodsid", g.getIntValue("goodsid")));
            }
        }
        d.put("goodslist", goods);
        return d;
    }

    private static JSONObject goodsLine(JSONObject g) {
        JSONObject line = new JSONObject(true);
        line.put("id", g.getIntValue("id"));
        line.put("name", g.getString("name"));
        line.put("image", image(g.getString("image")));
        line.put("price", g.getBigDecimal("price"));
        line.put("skuvalue", g.getString("skuvalue"));
        line.put("number", g.getIntValue("number"));
        return line;
    }

    // ---- returns ----

    /** The order to return: its id, amount and goods. */
    private static Object returnView(Request r, JSONObject user) {
        JSONObject o = order(user, r.param("ordernumber"));
        if (o == null) {
            return fail("订单不存在");
        }
        JSONObject list = new JSONObject(true);
        list.put("id", o.getIntValue("id"));
        list.put("actualamount", o.getBigDecimal("actualamount"));
        list.put("ordernumber", o.getString("ordernumber"));
        list.put("goodslist", goodsLines(o));
        return ok(new JSONObject(true).fluentPut("list", list));
    }

    private static JSONArray goodsLines(JSONObject o) {
        JSONArray goods = new JSONArray();
        for (int i = 0; i < o.getJSONArray("goodslist").size(); i++) {
            goods.add(goodsLine(o.getJSONArray("goodslist").getJSONObject(i)));
        }
        return goods;
    }

    /** Stores the uploaded image (part "file") and answers its address. */
    private static Object upload(Request r, JSONObject user) {
        String url = r.file("file");
        if (url == null) {
            return fail("请选择图片");
        }
        return ok("上传成功", new JSONObject(true).fluentPut("src", url));
    }

    /** Applies for a return of the order "id": reason (center), photos (image, comma-separated), goods_status. */
    private static Object applyReturn(Request r, JSONObject user) {
        JSONObject o = order(user, r.param("id"));
        if (o == null || !"2".equals(o.getString("state")) && !"3".equals(o.getString("state"))) {
            return fail("该订单不能申请售后");
        }
        if (o.getIntValue("aftersalestate") != 0) {
            return fail("该订单已申请售后");
        }
        if (r.param("center").trim().isEmpty()) {
            return fail("请填写退款原因");
        }
        JSONObject ret = new JSONObject(true);
        ret.put("id", Store.nextId("returns"));
        ret.put("orderid", o.getIntValue("id"));
        ret.put("ordernumber", o.getString("ordernumber"));
        ret.put("userid", user.getIntValue("id"));
        ret.put("state", 0);
        ret.put("goods_status", Integer.parseInt(r.param("goods_status")));
        ret.put("center", r.param("center"));
        ret.put("image", r.param("image"));
        ret.put("is_affirm", 0);
        ret.put("express_status", 0);
        ret.put("express_name", "");
        ret.put("express_code", "");
        ret.put("remarks", "");
        ret.put("create_time", now());
        Store.list("returns").add(ret);
        o.put("aftersalestate", 1);
        return ok("申请成功", null);
    }

    private static Object returns(Request r, JSONObject user) {
        JSONArray list = new JSONArray();
        for (int i = Store.list("returns").size() - 1; i >= 0; i--) {
            JSONObject ret = Store.list("returns").getJSONObject(i);
            if (ret.getIntValue("userid") == user.getIntValue("id")) {
                list.add(returnRow(ret));
            }
        }
        return ok(new JSONObject(true).fluentPut("list", list));
    }

    private static JSONObject returnRow(JSONObject ret) {
        JSONObject o = Store.find("orders", "id", ret.get("orderid"));
        JSONObject row = new JSONObject(true);
        row.put("id", ret.getIntValue("id"));
        row.put("ordernumber", ret.getString("ordernumber"));
        row.put("actualamount", o == null ? 0 : o.getBigDecimal("actualamount").intValue());
        row.put("userid", ret.getIntValue("userid"));
        row.put("state", ret.getIntValue("state"));
        row.put("goods_status", ret.getIntValue("goods_status"));
        JSONArray goods = o == null ? new JSONArray() : goodsLines(o);
        for (int i = 0; i < goods.size(); i++) {
            goods.getJSONObject(i).put("price", goods.getJSONObject(i).getBigDecimal("price").intValue());
        }
        row.put("goodslist", goods);
        return row;
    }

    private static Object deleteReturn(Request r, JSONObject user) {
        JSONObject ret = returnOf(user, r.param("id"));
        if (ret == null) {
            return fail("售后单不存在");
        }
        Store.list("returns").remove(ret);
        JSONObject o = Store.find("orders", "id", ret.get("orderid"));
        if (o != null && ret.getIntValue("state") == 0) {
            o.put("aftersalestate", 0);
        }
        return ok("删除成功", null);
    }

    private static Object returnDetail(Request r, JSONObject user) {
        JSONObject ret = returnOf(user, r.param("id"));
        if (ret == null) {
            return fail("售后单不存在");
        }
        JSONObject d = returnRow(ret);
        d.put("actualamount", Store.find("orders", "id", ret.get("orderid")).getBigDecimal("actualamount"));
        d.put("is_affirm", ret.getIntValue("is_affirm"));
        d.put("express_status", ret.getIntValue("express_status"));
        d.put("express_code", ret.getString("express_code"));
        d.put("money", ret.getIntValue("money"));
        d.put("remarks", ret.getString("remarks"));
        d.put("express", ret.getJSONObject("express") == null ? new JSONObject() : ret.getJSONObject("express"));
        return ok(new JSONObject(true).fluentPut("list", d));
    }

    /** The tracking number of the goods sent back for an agreed return. */
    private static Object mailItems(Request r, JSONObject user) {
        JSONObject ret = returnOf(user, r.param("id"));
        if (ret == null || ret.getIntValue("is_affirm") != 1) {
            return fail("售后单未同意退货");
        }
        if (ret.getIntValue("express_status") == 1) {
            return fail("已提交过快递单号");
        }
        ret.put("express_name", r.param("express_name"));
        ret.put("express_code", r.param("express_code"));
        ret.put("express_status", 1);
        ret.put("expresslog", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("time", now())
                .fluentPut("status", "买家已寄出，" + r.param("express_name") + " " + r.param("express_code"))));
        return ok("提交成功", null);
    }

    // ---- helpers ----

    /** The user's order whose id or number is the key, or null. */
    private static JSONObject order(JSONObject user, String key) {
        if (key.isEmpty()) {
            return null;
        }
        JSONObject o = Store.find("orders", "ordernumber", key);
        if (o == null) {
            o = Store.find("orders", "id", key);
        }
        return o != null && o.getIntValue("userid") == user.getIntValue("id") ? o : null;
    }

    private static JSONObject returnOf(JSONObject user, String id) {
        JSONObject ret = Store.find("returns", "id", id);
        return ret != null && ret.getIntValue("userid") == user.getIntValue("id") ? ret : null;
    }

    private static String money(BigDecimal amount) {
        return amount == null ? "0" : amount.stripTrailingZeros().toPlainString();
    }

    private static String image(String image) {
        if (image != null && image.startsWith("/")) {
            return System.getProperty("doctor.base_url", "").replaceFirst("/api$", "") + image;
        }
        return image;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Milliseconds of a time kept as epoch seconds or as "yyyy-MM-dd HH:mm:ss". */
    private static long epoch(Object time) {
        if (time instanceof Number) {
            return ((Number) time).longValue() * 1000;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(time)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
