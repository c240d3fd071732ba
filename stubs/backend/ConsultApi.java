// Part of the stand-in for the app's backend (see BackendServer): consultation and the health circle.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Seed keys: "doctor_cates" [{id, name}], "doctors" [{id, cate_id, nickname, head, position, phone, pass,
 * service_ales, is_ontime, service_welcome, service_notin}] (a doctor's phone is the doctor's chat user; the
 * chat accounts are opened here, once), "consult_banner" {id, image, messageid, goodsid}, "circle_cates"
 * [{id, name}] and "articles" [{id, cate_id, name, image, center, url, create_time}] of the health circle.
 */
final class ConsultApi {
    private ConsultApi() {
    }

    static void register(Map<String, Handler> routes) {
        openDoctorChatAccounts();
        routes.put("physical/consult", authed(ConsultApi::consult));
        routes.put("physical/servicedetails", authed(ConsultApi::serviceDetails));
        routes.put("Health/healthlist", ConsultApi::circleCates);
        routes.put("Health/healthinfo", ConsultApi::articles);
        routes.put("Health/details", ConsultApi::article);
    }

    /** The doctors of the seed get their chat accounts (phone, pass) on the chat service. */
    private static void openDoctorChatAccounts() {
        try (InputStream in = ConsultApi.class.getResourceAsStream("/backend/seed.json")) {
            JSONArray doctors = JSON.parseObject(new String(Store.readAll(in), StandardCharsets.UTF_8)).getJSONArray("doctors");
            for (int i = 0; doctors != null && i < doctors.size(); i++) {
                EMClient.getInstance().createAccount(doctors.getJSONObject(i).getString("phone"), doctors.getJSONObject(i).getString("pass"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HealTalkListBean.data: the banner, the user, and each category with its doctors. */
    private static Object consult(Request r, JSONObject user) {
        JSONArray catelist = new JSONArray();
        for (int i = 0; i < Store.list("doctor_cates").size(); i++) {
            JSONObject cate = Store.list("doctor_cates").getJSONObject(i);
            JSONArray servicelist = new JSONArray();
            for (int j = 0; j < Store.list("doctors").size(); j++) {
                JSONObject doctor = Store.list("doctors").getJSONObject(j);
                if (doctor.getIntValue("cate_id") == cate.getIntValue("id")) {
                    JSONObject item = doctor(doctor);
                    item.remove("service_ales");
                    servicelist.add(item);
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("id", cate.getIntValue("id"));
            item.put("name", cate.getString("name"));
            item.put("servicelist", servicelist);
            catelist.add(item);
        }
        JSONObject userinfo = new JSONObject(true);
        userinfo.put("nickname", user.getString("nickname"));
        userinfo.put("is_service", user.getIntValue("is_service"));
        JSONObject data = new JSONObject(true);
        data.put("banner", Store.object("consult_banner"));
        data.put("userinfo", userinfo);
        data.put("catelist", catelist);
        return ok(data);
    }

    /** HealTalkBean.data: one doctor. */
    private static Object serviceDetails(Request r, JSONObject user) {
        JSONObject doctor = Store.find("doctors", "id", r.param("id"));
        if (doctor == null || r.param("id").isEmpty()) {
            return fail("该医生不存在");
        }
        return ok(doctor(doctor));
    }

    /** A doctor as the app reads one (without the chat password). */
    private static JSONObject doctor(JSONObject doctor) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "nickname", "head", "position", "phone", "service_ales", "is_ontime",
                "service_welcome", "service_notin"}) {
            item.put(key, doctor.get(key));
        }
        return item;
    }

    /** CircleHealthBean.data: the circle's categories, each with its articles (mlist). */
    private static Object circleCates(Request r) {
        JSONArray data = new JSONArray();
        for (int i = 0; i < Store.list("circle_cates").size(); i++) {
            JSONObject cate = Store.list("circle_cates").getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("id", cate.getIntValue("id"));
            item.put("name", cate.getString("name"));
            item.put("mlist", articlesOf(cate.getString("id")));
            data.add(item);
        }
        return ok(data);
    }

    /** CircleHealthListBean.data: the articles of the category "cate_id". */
    private static Object articles(Request r) {
        JSONArray data = articlesOf(r.param("cate_id"));
        return data.isEmpty() ? fail("没有数据") : ok(data);
    }

    private static JSONArray articlesOf(String cateId) {
        JSONArray data = new JSONArray();
        for (int i = 0; i < Store.list("articles").size(); i++) {
            JSONObject article = Store.list("articles").getJSONObject(i);
            if (article.getString("cate_id").equals(cateId)) {
                JSONObject item = new JSONObject(true);
                item.put("id", article.getIntValue("id"));
                item.put("name", article.getString("name"));
                item.put("image", article.getString("image"));
                item.put("create_time", article.getString("create_time"));
                data.add(item);
            }
        }
        return data;
    }

    /** CircleHealthDetailBean.data: one article. */
    private static Object article(Request r) {
        JSONObject article = Store.find("articles", "id", r.param("id"));
        if (article == null || r.param("id").isEmpty()) {
            return fail("文章不存在");
        }
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"id", "name", "center", "url", "create_time"}) {
            data.put(key, article.get(key));
        }
        return ok(data);
    }
}
