// Part of the stand-in for the app's backend (see BackendServer): the home page.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static backend.BackendServer.authed;
import static backend.BackendServer.ok;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("physical", authed(HomeApi::home));
    }

    /** HomePageBean.data: the user's greeting data, the message text, the notices' titles and the banners. */
    private static Object home(Request r, JSONObject user) {
        JSONObject userinfo = new JSONObject(true);
        userinfo.put("nickname", user.getString("nickname"));
        userinfo.put("is_service", user.getIntValue("is_service"));
        JSONArray notices = new JSONArray();
        for (int i = 0; i < Store.list("notices").size(); i++) {
            JSONObject n = Store.list("notices").getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("id", n.getIntValue("id"));
            item.put("name", n.getString("name"));
            notices.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("userinfo", userinfo);
        data.put("message", Store.object("config").getString("home_message"));
        data.put("notice", notices);
        data.put("banner", Store.list("banners"));
        return ok(data);
    }
}
