// Part of the stand-in for the app's backend (see BackendServer): one parsed request.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoint path, the posted text fields and the URLs of the stored file parts. */
public class Request {
    public final String endpoint;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Part name ("file", "video", ...) to the URLs under which the server serves the uploaded files back. */
    public final Map<String, List<String>> files = new LinkedHashMap<>();

    public Request(String endpoint) {
        this.endpoint = endpoint;
    }

    /** The posted value, "" when it was not posted. */
    public String param(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** The URL of the first uploaded file of that part, null when none came. */
    public String file(String part) {
        List<String> urls = files.get(part);
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    void addFile(String part, String url) {
        List<String> urls = files.get(part);
        if (urls == null) {
            urls = new ArrayList<>();
            files.put(part, urls);
        }
        urls.add(url);
    }

    /** The user whose session the posted "token" names, null when the token is unknown (answer loggedOut()). */
    public JSONObject user() {
        return Store.userByToken(param("token"));
    }
}
