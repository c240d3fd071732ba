// Stand-in for the app's backend server at RequestManager.BASE_URL (which cannot be reached): a plain
// in-memory HTTP server on a free loopback port, answering the app's endpoints as the presenters read them.
//
// Start:  BackendServer.start() (at most once per JVM; sets and returns the System property doctor.base_url,
//         "http://127.0.0.1:<port>/api"), or run this class's main to start it alone and print the URL.
//         Start it and call reset() from the same class loader as the code that reads Store (under
//         Robolectric: from inside the test), since each class loader has its own Store.
// Reset:  BackendServer.reset() reloads the seed and forgets sessions, SMS codes and uploads (for tests).
// Calls:  POST form (or multipart, file parts kept and served back at http://127.0.0.1:<port>/files/<name>) to
//         /api/<endpoint>; the handler is picked by the exact endpoint path. Answers are JSON
//         {"code": "1" success / "0" failure / "-3" unknown token (the app then forces a new login), "msg", "data"}.
//         An unknown endpoint answers {"code":"0","msg":"unknown endpoint <path>"}.
// SMS:    login/getZygjSms prints "SMS code for <phone>: <code>" on System.out; register, forgetpass and
//         bindphone check it (Store.checkSms).
// Seed:   stubs/backend/seed.json (classpath /backend/seed.json); "${files}" in it stands for the files URL.
//         "config"  texts: privacy (login/getconfig), agreement (login/getserverconfig), home_message (physical)
//         "images"  file name -> "#rrggbb": placeholder PNGs made at load and served under /files/
//         "guide"   [{image}]: the first-run guide pages (image is a path under the server, e.g. /files/guide1.png)
//         "users"   [{id, phone, pass, nickname, head, is_reg, is_service, iscode, invitecode, myinvitecode,
//                   province, city, area, openid}]: a demo user 13800000001 / 123456 (is_reg 1: chat account exists)
//         "notices" [{id, name, content, create_time}], "banners" [{image, name, goodsid, messageid, is_user}]
// Areas:  each XxxApi class registers its endpoints in the static block below (one line each); a handler returns
//         ok(data) / ok(msg, data) / fail(msg) / loggedOut(), reading Request and Store; authed(...) wraps the
//         handler of an endpoint that needs the posted token's user.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final Map<String, Handler> routes = new HashMap<>();

    static {
        AccountApi.register(routes);
        HomeApi.register(routes);
        ShopApi.register(routes);
        OrderApi.register(routes);
        WalletApi.register(routes);
        HealthApi.register(routes);
        ConsultApi.register(routes);
        StoreApi.register(routes);
        MeApi.register(routes);
    }

    private static HttpServer server;

    public static synchronized String start() {
        String url = System.getProperty("doctor.base_url");
        if (url != null) {
            return url;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String origin = "http://127.0.0.1:" + server.getAddress().getPort();
            Store.load(origin);
            server.createContext("/api/", BackendServer::api);
            server.createContext("/files/", BackendServer::file);
            server.start();
            url = origin + "/api";
            System.setProperty("doctor.base_url", url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Reloads the seed: everything stored since is forgotten. */
    public static synchronized void reset() {
        try {
            Store.load(start().replaceFirst("/api$", ""));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    public static JSONObject ok(Object data) {
        return ok("成功", data);
    }

    public static JSONObject ok(String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", "1");
        o.put("msg", msg);
        o.put("data", data == null ? new JSONObject() : data);
        return o;
    }

    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", "0");
        o.put("msg", msg);
        return o;
    }

    /** The answer to an unknown token: the app logs out and opens the login screen. */
    public static JSONObject loggedOut() {
        JSONObject o = new JSONObject(true);
        o.put("code", "-3");
        o.put("msg", "请先登录");
        return o;
    }

    /** A handler for a signed-in user's endpoint: gets the posted token's user; without one the answer is "-3". */
    interface UserHandler {
        Object handle(Request r, JSONObject user) throws Exception;
    }

    static Handler authed(UserHandler handler) {
        return r -> {
            JSONObject user = r.user();
            return user == null ? loggedOut() : handler.handle(r, user);
        };
    }

    private static void api(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Request r = new Request(ex.getRequestURI().getPath().substring("/api/".length()));
            if (ex.getRequestURI().getRawQuery() != null) {
                parseForm(ex.getRequestURI().getRawQuery(), r);
            }
            byte[] body = Store.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
            Handler h = routes.get(r.endpoint);
            if (h == null) {
                answer = fail("unknown endpoint " + r.endpoint);
            } else {
                synchronized (Store.class) {
                    answer = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail("error: " + e);
        }
        send(ex, "application/json;charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = Store.file(key);
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        send(ex, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Request r) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** Text parts become params; file parts are stored (Store.saveFile) and their URLs listed in r.files. */
    private static void parseMultipart(byte[] body, String type, Request r) {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + blank.length;
            int dataEnd = next - 2;
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            if (name.find()) {
                if (filename.find()) {
                    r.addFile(name.group(1), Store.saveFile(filename.group(1), Arrays.copyOfRange(body, dataStart, dataEnd)));
                } else {
                    r.params.put(name.group(1), new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
