// Part of the stand-in for the app's backend (see BackendServer): the data, kept in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The data: the seed (/backend/seed.json) as fastjson collections under their top-level keys, plus the
 * sessions (token to user id), the SMS codes sent (phone to code) and the files served under /files/.
 * Handlers run one at a time while holding this class's lock (BackendServer), so plain maps do.
 */
public final class Store {
    private static JSONObject db = new JSONObject();
    private static final Map<String, Integer> sessions = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static String filesUrl = "";
    private static final SecureRandom random = new SecureRandom();

    private Store() {
    }

    /** Reloads the seed, with "${files}" replaced by the files URL (origin + "/files"), and forgets all else. */
    static synchronized void load(String origin) throws IOException {
        filesUrl = origin + "/files";
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("/backend/seed.json is not on the classpath");
            }
            text = new String(readAll(in), StandardCharsets.UTF_8);
        }
        db = JSON.parseObject(text.replace("${files}", filesUrl));
        sessions.clear();
        smsCodes.clear();
        files.clear();
        JSONObject images = object("images");
        for (String name : images.keySet()) {
            files.put(name, png(Integer.parseInt(images.getString(name).substring(1), 16)));
        }
        for (Object user : list("users")) {
            chatAccount((JSONObject) user);
        }
    }

    /** Opens the user's chat account (phone, pass) on the chat service, or sets it anew, if the user has one (is_reg 1). */
    static void chatAccount(JSONObject user) {
        if (user.getIntValue("is_reg") == 1) {
            EMClient.getInstance().createAccount(user.getString("phone"), user.getString("pass"));
        }
    }

    /** The top-level list of that name (created empty when the seed has none). */
    public static synchronized JSONArray list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    /** The top-level object of that name (created empty when the seed has none). */
    public static synchronized JSONObject object(String name) {
        JSONObject o = db.getJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            db.put(name, o);
        }
        return o;
    }

    /** The first entry of the list whose key has that value (compared as text), or null. */
    public static synchronized JSONObject find(String list, String key, Object value) {
        for (int i = 0; i < list(list).size(); i++) {
            JSONObject o = list(list).getJSONObject(i);
            if (String.valueOf(o.get(key)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest "id" in the list. */
    public static synchronized int nextId(String list) {
        int max = 0;
        for (int i = 0; i < list(list).size(); i++) {
            max = Math.max(max, list(list).getJSONObject(i).getIntValue("id"));
        }
        return max + 1;
    }

    /** Opens a session for the user and returns its new random token. */
    public static synchronized String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getIntValue("id"));
        return token;
    }

    /** Makes the session of that token belong to another user. */
    public static synchronized void moveSession(String token, JSONObject user) {
        sessions.put(token, user.getIntValue("id"));
    }

    /** The user of the session, or null when the token is unknown or its user was deleted. */
    public static synchronized JSONObject userByToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** Removes the user and ends all its sessions. */
    public static synchronized void deleteUser(JSONObject user) {
        list("users").remove(user);
        sessions.values().removeIf(id -> id == user.getIntValue("id"));
    }

    /** Makes a random 6-digit code for the phone, keeps it and prints it (the stand-in's "SMS"). */
    public static synchronized String sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Whether the code is the last one sent to the phone. */
    public static synchronized boolean checkSms(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** Keeps an uploaded file and returns the URL under which the server serves it. */
    public static synchronized String saveFile(String name, byte[] bytes) {
        String key = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return filesUrl + "/" + key;
    }

    /** The bytes of a served file, or null. */
    public static synchronized byte[] file(String key) {
        return files.get(key);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 240x240 PNG in one colour (placeholder art for the seed's "images"). */
    private static byte[] png(int rgb) throws IOException {
        int w = 240, h = 240;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
