// Part of the stand-in for the app's backend (see BackendServer): start, login, registration and account endpoints.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;

import java.util.Map;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Users live in Store list "users". is_reg says whether the user's chat (IM) account exists; iscode is 1 when
 * the user came with an invite code. A WeChat login code stands for one WeChat account (kept as the user's
 * "openid"): its first login makes a user without a phone (isphone 0) until login/bindphone gives it one.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("index/guidance", r -> ok(Store.list("guide")));
        routes.put("login/getconfig", r -> ok(privacy("privacy")));
        routes.put("login/getserverconfig", r -> ok(privacy("agreement")));
        routes.put("login/phonelogin", AccountApi::phoneLogin);
        routes.put("login/getZygjSms", AccountApi::sms);
        routes.put("login/register", AccountApi::register);
        routes.put("login/forgetpass", AccountApi::forgetPass);
        routes.put("login/registerim", AccountApi::registerIm);
        routes.put("login/wxlogin", AccountApi::weChatLogin);
        routes.put("login/bindphone", authed(AccountApi::bindPhone));
        routes.put("user/deleteuser", authed(AccountApi::deleteUser));
        routes.put("index/phonesearch", AccountApi::phoneSearch);
    }

    /** LoginPrivacyBean.data: one entry holding the text. */
    private static JSONArray privacy(String configKey) {
        JSONObject entry = new JSONObject();
        entry.put("privacy", Store.object("config").getString(configKey));
        JSONArray data = new JSONArray();
        data.add(entry);
        return data;
    }

    private static Object phoneLogin(Request r) {
        JSONObject user = Store.find("users", "phone", r.param("phone"));
        if (user == null || r.param("phone").isEmpty()) {
            return fail("该手机号未注册");
        }
        if (!user.getString("pass").equals(r.param("pass"))) {
            return fail("密码错误");
        }
        JSONObject data = new JSONObject(true);
        data.put("token", Store.login(user));
        data.put("iscode", user.getIntValue("iscode"));
        data.put("pass", user.getString("pass"));
        data.put("nickname", user.getString("nickname"));
        data.put("is_reg", user.getIntValue("is_reg"));
        return ok("登录成功", data);
    }

    private static Object sms(Request r) {
        if (r.param("phone").isEmpty()) {
            return fail("请输入手机号");
        }
        Store.sendSms(r.param("phone"));
        return ok("验证码已发送", null);
    }

    private static Object register(Request r) {
        String phone = r.param("phone");
        if (Store.find("users", "phone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!Store.checkSms(phone, r.param("code"))) {
            return fail("验证码错误");
        }
        if (!r.param("pass").equals(r.param("passconfirm"))) {
            return fail("两次密码不一致");
        }
        JSONObject user = new JSONObject(true);
        int id = Store.nextId("users");
        user.put("id", id);
        user.put("phone", phone);
        user.put("pass", r.param("pass"));
        user.put("nickname", phone);
        user.put("head", "");
        user.put("is_reg", 0);
        user.put("is_service", 0);
        user.put("openid", "");
        user.put("myinvitecode", "U" + (100000 + id));
        startingValues(user);
        setProfile(user, r);
        Store.list("users").add(user);
        return ok("注册成功", null);
    }

    /** A new user's balance and level, as a seed user has them. */
    private static void startingValues(JSONObject user) {
        user.put("balance", 0.0);
        user.put("levelname", "普通会员");
    }

    /** Region and invite code as posted by register and bindphone. */
    private static void setProfile(JSONObject user, Request r) {
        user.put("iscode", r.param("invitecode").isEmpty() ? 0 : 1);
        user.put("invitecode", r.param("invitecode"));
        user.put("province", r.param("province"));
        user.put("city", r.param("city"));
        user.put("area", r.param("area"));
    }

    private static Object forgetPass(Request r) {
        JSONObject user = Store.find("users", "phone", r.param("phone"));
        if (user == null || r.param("phone").isEmpty()) {
            return fail("该手机号未注册");
        }
        if (!Store.checkSms(r.param("phone"), r.param("code"))) {
            return fail("验证码错误");
        }
        user.put("pass", r.param("pass"));
        Store.chatAccount(user);
        return ok("密码已重置", null);
    }

    private static Object registerIm(Request r) {
        JSONObject user = Store.find("users", "phone", r.param("user_mobile"));
        if (user == null || r.param("user_mobile").isEmpty()) {
            return fail("该手机号未注册");
        }
        user.put("is_reg", 1);
        EMClient.getInstance().createAccount(r.param("user_mobile"), r.param("user_pass"));
        return ok("聊天账号已开通", null);
    }

    private static Object weChatLogin(Request r) {
        String code = r.param("code");
        if (code.isEmpty()) {
            return fail("微信授权失败");
        }
        JSONObject user = Store.find("users", "openid", code);
        if (user == null) {
            user = new JSONObject(true);
            user.put("id", Store.nextId("users"));
            user.put("phone", "");
            user.put("pass", "");
            user.put("nickname", "微信用户");
            user.put("head", "");
            user.put("is_reg", 0);
            user.put("is_service", 0);
            user.put("iscode", 0);
            user.put("openid", code);
            user.put("myinvitecode", "U" + (100000 + user.getIntValue("id")));
            startingValues(user);
            Store.list("users").add(user);
        }
        JSONObject data = new JSONObject(true);
        data.put("isphone", user.getString("phone").isEmpty() ? 0 : 1);
        data.put("token", Store.login(user));
        data.put("user", user);
        return ok("登录成功", data);
    }

    /** Gives the WeChat user of the token a phone; a phone that already has a user takes over the WeChat account. */
    private static Object bindPhone(Request r, JSONObject user) {
        String phone = r.param("phone");
        if (!Store.checkSms(phone, r.param("code"))) {
            return fail("验证码错误");
        }
        if (!r.param("pass").equals(r.param("passconfirm"))) {
            return fail("两次密码不一致");
        }
        JSONObject owner = Store.find("users", "phone", phone);
        if (owner != null && owner != user) {
            owner.put("openid", user.getString("openid"));
            Store.deleteUser(user);
            Store.moveSession(r.param("token"), owner);
            user = owner;
        }
        user.put("phone", phone);
        user.put("pass", r.param("pass"));
        setProfile(user, r);
        user.put("is_reg", 1); // the chat account opens with the phone
        EMClient.getInstance().createAccount(phone, r.param("pass"));
        JSONObject data = new JSONObject(true);
        data.put("iscode", user.getIntValue("iscode"));
        data.put("phoe", phone);
        data.put("pass", user.getString("pass"));
        data.put("nickname", user.getString("nickname"));
        return ok("绑定成功", data);
    }

    /** UserBean.data of the people who chat, by phone: a user, a doctor or the shop's customer service. */
    private static Object phoneSearch(Request r) {
        String phone = r.param("phone");
        JSONObject person = Store.find("users", "phone", phone);
        if (person == null) {
            person = Store.find("doctors", "phone", phone);
        }
        JSONObject service = Store.object("shop").getJSONObject("shopkf");
        if (person == null && service.getString("phone").equals(phone)) {
            person = service;
        }
        if (person == null || phone.isEmpty()) {
            return fail("未找到该用户");
        }
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"id", "nickname", "phone", "head"}) {
            data.put(key, person.get(key));
        }
        return ok(data);
    }

    private static Object deleteUser(Request r, JSONObject user) {
        Store.deleteUser(user);
        return ok("账号已注销", null);
    }
}
