// Part of the stand-in for the app's backend (see BackendServer): me: profile, settings, addresses, collection, notices, about.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Kept: "addresses" [{id, userid, people, phone, province, city, area, detailed, isdefault "1"/"0"}] (one default
 * per user), "messages" [{id, userid, name, center, image, create_time (seconds), isshow 0 unread / 1 read,
 * ordernumber, orderid, orderstate, goodsid, type}] (the user's order and system messages), "about" {logo, image,
 * title, name, introduce}, "me_advertisement" {image}. Reads "collections" and "goods" (shop), "orders" (order
 * counts), "coupons" (wallet) and the public "notices". User sex is "1" man / "2" woman, shown as 男 / 女.
 */
final class MeApi {
    private MeApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/index", authed(MeApi::index));
        routes.put("user/peopledata", authed(MeApi::peopleData));
        routes.put("user/editpeopledata", authed(MeApi::editPeopleData));
        routes.put("user/editnickname", authed(MeApi::editNickname));
        routes.put("user/editnewsphone", authed(MeApi::editPhone));
        routes.put("user/bindweixin", authed(MeApi::bindWeChat));
        routes.put("user/editpass", authed(MeApi::editPass));
        routes.put("user/forgetpass", authed(MeApi::forgetPass));
        routes.put("user/addpaypass", authed(MeApi::addPayPass));
        routes.put("user/editpaypass", authed(MeApi::editPayPass));
        routes.put("user/aboutus", r -> {
            JSONObject data = new JSONObject();
            data.put("list", Store.object("about"));
            return ok(data);
        });
        routes.put("address/addresslist", authed(MeApi::addresses));
        routes.put("address/addddress", authed(MeApi::addAddress));
        routes.put("address/edirddress", authed(MeApi::editAddress));
        routes.put("address/deleteaddress", authed(MeApi::deleteAddress));
        routes.put("user/collection", authed(MeApi::collections));
        routes.put("user/deletecollection", authed(MeApi::deleteCollections));
        routes.put("notice/noticelist", authed(MeApi::messages));
        routes.put("notice/isshow", authed(MeApi::readMessage));
        routes.put("physical/noticelist", MeApi::notices);
        routes.put("physical/noticedetails", MeApi::noticeDetail);
    }

    /** The entries of a list that belong to the user. */
    private static JSONArray mine(String list, JSONObject user) {
        JSONArray out = new JSONArray();
        for (Object o : Store.list(list)) {
            if (((JSONObject) o).getIntValue("userid") == user.getIntValue("id")) {
                out.add(o);
            }
        }
        return out;
    }

    /** VIPBean.data: the user's summary, the me-tab advertisement and the order counts. */
    private static Object index(Request r, JSONObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int coupons = 0;
        for (Object o : mine("coupons", user)) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("is_use") == 0 && c.getString("etime").compareTo(today) >= 0) {
                coupons++;
            }
        }
        JSONObject u = new JSONObject(true);
        u.put("head", user.getString("head"));
        u.put("nickname", user.getString("nickname"));
        u.put("level", user.getIntValue("level"));
        u.put("paypass", empty(user.getString("paypass")) ? 0 : 1);
        u.put("balance", user.getString("balance"));
        u.put("integral", user.getIntValue("integral"));
        u.put("levelname", user.getString("levelname") == null ? "" : user.getString("levelname"));
        u.put("countcoupon", String.valueOf(coupons));
        int[] counts = new int[5];
        for (Object o : mine("orders", user)) {
            JSONObject order = (JSONObject) o;
            if (!"1".equals(order.getString("type"))) {
                continue;
            }
            int state = order.getIntValue("state");
            if (state >= 1 && state <= 3) {
                counts[state]++;
            }
            if (order.getIntValue("aftersalestate") != 0) {
                counts[4]++;
            }
        }
        JSONObject tj = new JSONObject(true);
        tj.put("wfk", counts[1]);
        tj.put("dfh", counts[2]);
        tj.put("dhh", counts[3]);
        tj.put("dsh", counts[4]);
        tj.put("dpj", 0);
        JSONObject data = new JSONObject(true);
        data.put("user", u);
        data.put("advertisement", Store.object("me_advertisement"));
        data.put("tjcount", tj);
        return ok(data);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** PersonDataBean.data.list: the profile. */
    private static Object peopleData(Request r, JSONObject user) {
        JSONObject list = new JSONObject(true);
        list.put("id", user.getIntValue("id"));
        list.put("head", user.getString("head"));
        list.put("nickname", user.getString("nickname"));
        list.put("sex", "1".equals(user.getString("sex")) ? "男" : "2".equals(user.getString("sex")) ? "女" : "");
        list.put("phone", user.getString("phone"));
        list.put("is_weixin", user.getIntValue("is_weixin"));
        JSONObject data = new JSONObject();
        data.put("list", list);
        return ok(data);
    }

    /** type "2": sex ("1"/"2"); type "3": avatar (the uploaded image's address). */
    private static Object editPeopleData(Request r, JSONObject user) {
        String val = r.param("val");
        if ("2".equals(r.param("type")) && ("1".equals(val) || "2".equals(val))) {
            user.put("sex", val);
        } else if ("3".equals(r.param("type")) && !val.isEmpty()) {
            user.put("head", val);
        } else {
            return fail("参数错误");
        }
        return ok("修改成功", null);
    }

    private static Object editNickname(Request r, JSONObject user) {
        if (r.param("val").isEmpty()) {
            return fail("昵称不能为空");
        }
        user.put("nickname", r.param("val"));
        return ok("修改成功", null);
    }

    private static Object editPhone(Request r, JSONObject user) {
        String phone = r.param("phone");
        if (!Store.checkSms(phone, r.param("code"))) {
            return fail("验证码错误");
        }
        JSONObject owner = Store.find("users", "phone", phone);
        if (owner != null && owner != user) {
            return fail("该手机号已被其他账号使用");
        }
        user.put("phone", phone);
        Store.chatAccount(user);
        return ok("换绑成功", null);
    }

    /** The WeChat login code stands for one WeChat account (kept as the user's "openid", as login/wxlogin does). */
    private static Object bindWeChat(Request r, JSONObject user) {
        String code = r.param("code");
        if (code.isEmpty()) {
            return fail("微信授权失败");
        }
        JSONObject owner = Store.find("users", "openid", code);
        if (owner != null && owner != user) {
            return fail("该微信已绑定其他账号");
        }
        // WeChat issues a fresh, single-use login code on each authorization, and a server
        // exchanges it with WeChat for the account's openid. This stub never makes that exchange
        // and keeps the code itself as the openid, so a later bind or login matches only if the
        // same code string is sent again.
        user.put("openid", code);
        user.put("is_weixin", 1);
        return ok("绑定成功", null);
    }

    private static Object editPass(Request r, JSONObject user) {
        if (!user.getString("pass").equals(r.param("pass"))) {
            return fail("原密码错误");
        }
        if (!r.param("newpass").equals(r.param("newpass_confirm"))) {
            return fail("两次密码不一致");
        }
        user.put("pass", r.param("newpass"));
        Store.chatAccount(user);
        return ok("修改成功", null);
    }

    /** Resets the login password of the token's user with an SMS code sent to that user's phone. */
    private static Object forgetPass(Request r, JSONObject user) {
        if (!user.getString("phone").equals(r.param("phone"))) {
            return fail("手机号与当前账号不符");
        }
        if (!Store.checkSms(r.param("phone"), r.param("code"))) {
            return fail("验证码错误");
        }
        if (r.param("pass").isEmpty()) {
            return fail("密码不能为空");
        }
        user.put("pass", r.param("pass"));
        Store.chatAccount(user);
        return ok("修改成功", null);
    }

    private static Object addPayPass(Request r, JSONObject user) {
        if (r.param("pass").isEmpty() || !r.param("pass").equals(r.param("pass_confirm"))) {
            return fail("两次密码不一致");
        }
        user.put("paypass", r.param("pass"));
        return ok("设置成功", null);
    }

    private static Object editPayPass(Request r, JSONObject user) {
        if (empty(user.getString("paypass")) || !user.getString("paypass").equals(r.param("oldpass"))) {
            return fail("原支付密码错误");
        }
        if (r.param("pass").isEmpty() || !r.param("pass").equals(r.param("pass_confirm"))) {
            return fail("两次密码不一致");
        }
        user.put("paypass", r.param("pass"));
        return ok("修改成功", null);
    }

    /** AddressBean.data.list: the user's addresses. */
    private static Object addresses(Request r, JSONObject user) {
        JSONObject data = new JSONObject();
        data.put("list", mine("addresses", user));
        return ok(data);
    }

    private static final List<String> ADDRESS_FIELDS = Arrays.asList("people", "phone", "province", "city", "area", "detailed");

    /** Copies the posted fields into the address; a new default takes the mark from the user's others. */
    private static Object saveAddress(Request r, JSONObject user, JSONObject address) {
        for (String field : ADDRESS_FIELDS) {
            if (r.param(field).isEmpty()) {
                return fail("请填写完整的地址信息");
            }
        }
        for (String field : ADDRESS_FIELDS) {
            address.put(field, r.param(field));
        }
        String isdefault = "1".equals(r.param("isdefault")) ? "1" : "0";
        if ("1".equals(isdefault)) {
            for (Object o : mine("addresses", user)) {
                ((JSONObject) o).put("isdefault", "0");
            }
        }
        address.put("isdefault", isdefault);
        return null;
    }

    private static Object addAddress(Request r, JSONObject user) {
        JSONObject address = new JSONObject(true);
        address.put("id", Store.nextId("addresses"));
        address.put("userid", user.getIntValue("id"));
        Object failed = saveAddress(r, user, address);
        if (failed != null) {
            return failed;
        }
        Store.list("addresses").add(address);
        return ok("添加成功", null);
    }

    private static JSONObject myAddress(Request r, JSONObject user) {
        JSONObject address = Store.find("addresses", "id", r.param("id"));
        return address != null && address.getIntValue("userid") == user.getIntValue("id") ? address : null;
    }

    private static Object editAddress(Request r, JSONObject user) {
        JSONObject address = myAddress(r, user);
        if (address == null) {
            return fail("地址不存在");
        }
        Object failed = saveAddress(r, user, address);
        return failed != null ? failed : ok("修改成功", null);
    }

    private static Object deleteAddress(Request r, JSONObject user) {
        JSONObject address = myAddress(r, user);
        if (address == null) {
            return fail("地址不存在");
        }
        Store.list("addresses").remove(address);
        return ok("删除成功", null);
    }

    /** MyCollectBean.data: the user's collected goods, each with how many users collected it. */
    private static Object collections(Request r, JSONObject user) {
        JSONArray goodslist = new JSONArray();
        for (Object o : mine("collections", user)) {
            JSONObject c = (JSONObject) o;
            JSONObject g = Store.find("goods", "id", c.get("goodsid"));
            if (g == null) {
                continue;
            }
            int count = 0;
            for (Object other : Store.list("collections")) {
                if (String.valueOf(((JSONObject) other).get("goodsid")).equals(String.valueOf(c.get("goodsid")))) {
                    count++;
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("id", c.getIntValue("id"));
            item.put("goodsid", g.getIntValue("id"));
            item.put("name", g.getString("name"));
            item.put("image", g.getString("image"));
            item.put("originalprice", (int) g.getDoubleValue("price"));
            item.put("price", (int) g.getDoubleValue("price"));
            item.put("collection", count);
            item.put("skuvalue", "");
            goodslist.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("sqlist", new JSONArray());
        data.put("goodslist", goodslist);
        return ok(data);
    }

    /** id: the collection ids, comma separated. */
    private static Object deleteCollections(Request r, JSONObject user) {
        List<String> ids = Arrays.asList(r.param("id").split(","));
        JSONArray gone = new JSONArray();
        for (Object o : mine("collections", user)) {
            if (ids.contains(((JSONObject) o).getString("id"))) {
                gone.add(o);
            }
        }
        if (gone.isEmpty()) {
            return fail("请选择要删除的收藏");
        }
        Store.list("collections").removeAll(gone);
        return ok("删除成功", null);
    }

    /** StateNoticeBean.data: the user's messages, newest first, and how many are unread. */
    private static Object messages(Request r, JSONObject user) {
        JSONArray list = mine("messages", user);
        list.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("create_time"), ((JSONObject) a).getLongValue("create_time")));
        int unread = 0;
        for (Object o : list) {
            if (((JSONObject) o).getIntValue("isshow") == 0) {
                unread++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("wcount", unread);
        data.put("datalist", list);
        return ok(data);
    }

    private static Object readMessage(Request r, JSONObject user) {
        JSONObject message = Store.find("messages", "id", r.param("id"));
        if (message == null || message.getIntValue("userid") != user.getIntValue("id")) {
            return fail("消息不存在");
        }
        message.put("isshow", 1);
        return ok(null);
    }

    /** NoticeListBean.data: the public notices. */
    private static Object notices(Request r) {
        JSONArray list = new JSONArray();
        for (Object o : Store.list("notices")) {
            JSONObject n = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", n.getIntValue("id"));
            item.put("name", n.getString("name"));
            item.put("image", n.getString("image") == null ? "" : n.getString("image"));
            list.add(item);
        }
        return ok(list);
    }

    /** NoticeDetailBean.data: one notice, its content as the HTML body. */
    private static Object noticeDetail(Request r) {
        JSONObject n = Store.find("notices", "id", r.param("id"));
        if (n == null) {
            return fail("公告不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("id", n.getIntValue("id"));
        data.put("name", n.getString("name"));
        data.put("center", "<p>" + n.getString("content") + "</p>");
        return ok(data);
    }
}
