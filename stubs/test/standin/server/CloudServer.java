// Stand-in for the app's account and cloud server, the pen-cloud service and its IoT credentials host: a small working server on 127.0.0.1 and a free port.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps accounts, codes, tokens, links, pen bindings, cloud notes and folders, files, shares,
 * backgrounds and pen-cloud notes in memory, and answers the app's calls from them. start() runs
 * one per test JVM and points the server setting (system property "app.server.url") at it. A test
 * reads the codes it sent (code), the texts the SMS service got (texts), the fields of the last
 * pen-cloud call (penFields), and sets penSecret, appVersion and the backgrounds (addBackground).
 */
public class CloudServer {
    static CloudServer instance;
    static final SecureRandom RANDOM = new SecureRandom();

    public final String url;
    /** The shared secret the pen-cloud calls must be signed with. */
    public String penSecret = "pen-secret";
    public int appVersion = 1;
    public long codeLifetimeMs = 5 * 60_000;
    public final Map<String, String[]> codes = new HashMap<>();       // phone or email -> {code, expiresAt}
    public final List<String[]> texts = new ArrayList<>();            // {mobile, code}
    public volatile Map<String, String> penFields;
    public final List<JSONObject> accounts = new ArrayList<>();
    public final Map<String, Object[]> tokens = new HashMap<>();      // token -> {account, expiresAt}
    public final Map<String, byte[]> files = new HashMap<>();         // path -> bytes
    public final Map<String, List<String>> shares = new HashMap<>();
    public final Map<Integer, JSONObject> backgrounds = new LinkedHashMap<>();
    public final Map<String, JSONObject> penNotes = new LinkedHashMap<>();
    public final Map<String, String[]> devices = new HashMap<>();     // pen name -> IoT credentials
    /** Each call's path, with " token" when it carried one. */
    public final List<String> log = new ArrayList<>();
    int ids;

    CloudServer() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static synchronized CloudServer start() throws Exception {
        if (instance == null) {
            instance = new CloudServer();
        }
        System.setProperty("app.server.url", instance.url);
        return instance;
    }

    public synchronized String code(String key) {
        String[] code = codes.get(key);
        return code == null ? null : code[0];
    }

    public synchronized void expireTokens() {
        for (Object[] token : tokens.values()) {
            token[1] = 0L;
        }
    }

    public synchronized int addBackground(String name, byte[] file, String noteData) throws Exception {
        int id = ++ids;
        String path = "/files/" + id + "/" + name + ".png";
        files.put(path, file);
        backgrounds.put(id, new JSONObject().put("id", id).put("name", name).put("folderId", 0).put("modelName", name)
                .put("usn", 1).put("hasNoteData", noteData != null).put("noteData", noteData)
                .put("fileUrl", url + path).put("teacherWrites", new JSONArray()));
        return id;
    }

    /** One request: its fields (query, form, JSON or multipart) and uploaded files. */
    static class Req {
        String method, path, host, token;
        final Map<String, String> f = new TreeMap<>();
        final List<Object[]> uploads = new ArrayList<>();  // {field, filename, bytes}
        JSONObject json;
    }

    void handle(HttpExchange exchange) {
        try {
            Req req = parse(exchange);
            Object reply;
            synchronized (this) {
                log.add(req.path + (req.token != null ? " token" : ""));
                reply = route(req);
            }
            byte[] out = reply instanceof byte[] ? (byte[]) reply : reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : out.length);
            if (reply != null) {
                exchange.getResponseBody().write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        }
        exchange.close();
    }

    static Req parse(HttpExchange exchange) throws Exception {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        req.host = exchange.getRequestHeaders().getFirst("Host");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        req.token = auth == null ? null : auth.replaceFirst("^Bearer ", "");
        fields(req, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            req.json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (Iterator<String> keys = req.json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                req.f.put(key, String.valueOf(req.json.get(key)));
            }
        } else if (type.startsWith("multipart/")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                String name = head.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    req.uploads.add(new Object[]{name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"),
                            content.getBytes(StandardCharsets.ISO_8859_1)});
                } else {
                    req.f.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            fields(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    static void fields(Req req, String encoded) throws Exception {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            req.f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    Object route(Req req) throws Exception {
        String p = req.path;
        if (p.startsWith("/files/") || p.startsWith("/Recognition/")) {
            return files.get(p);
        } else if (p.startsWith("/pen/")) {
            return pen(req);
        } else if (p.equals("/api/Aliiot/moPenCreateDeviceResponse")) {
            String[] device = devices.computeIfAbsent(req.f.get("deviceName"),
                    name -> new String[]{name, random(16), "pen-product"});
            return new JSONObject().put("data", new JSONObject().put("DeviceName", device[0])
                    .put("DeviceSecret", device[1]).put("Product", device[2]));
        } else if (p.equals("/api/sms/send")) {
            String mobile = req.f.getOrDefault("mobile", "");
            if (!mobile.matches("\\d{11}")) {
                return new JSONObject().put("code", 2).put("msg", "手机号格式错误");
            }
            texts.add(new String[]{mobile, req.f.get("code")});
            return new JSONObject().put("code", 0).put("msg", "发送成功");
        } else if (p.equals("/api/app/config")) {
            return new JSONObject().put("code", 200).put("version", appVersion)
                    .put("fileUrl", url + "/files/app/bratafen.apk").put("forceUpdate", 0)
                    .put("pelvafenTestRDTestAccount", "tester@example.com");
        } else if (p.startsWith("/api/account/") && !p.equals("/api/account/bind") && !p.equals("/api/account/unbind")) {
            return account(req, p.substring(13));
        }
        JSONObject user = user(req);
        if (user == null && !(p.equals("/api/account/bind") && !req.f.getOrDefault("phone", "").isEmpty())) {
            return env("401", "登录已超时", null);
        }
        switch (p) {
            case "/api/account/bind":
                return bind(req, user);
            case "/api/account/unbind":
                return user.getJSONObject("links").remove(req.f.get("type")) == null ? env("1", "未绑定", null) : ok(null);
            case "/api/user/basic-info":
                user.put("nickName", req.f.get("nickName"));
                return ok(null);
            case "/api/user/avatar":
                user.put("avatar", store(req.uploads.get(0)));
                return ok(user.get("avatar"));
            case "/api/device/bindings":
                return ok(user.getJSONArray("bindings"));
            case "/api/device/bind":
                return bindDevice(req, user);
            case "/api/device/unbind":
                JSONArray bindings = user.getJSONArray("bindings");
                for (int i = 0; i < bindings.length(); i++) {
                    if (String.valueOf(bindings.getJSONObject(i).getInt("id")).equals(req.f.get("bindingId"))) {
                        bindings.remove(i);
                        return ok(null);
                    }
                }
                return env("1", "绑定不存在", null);
            case "/api/cloud/notes":
                return ok(page(user.getJSONObject("notes"), Integer.parseInt(req.f.getOrDefault("page", "1"))));
            case "/api/cloud/note":
            case "/api/cloud/note/update":
            case "/api/cloud/note/delete":
                return note(req, user);
            case "/api/cloud/folders":
                return ok(page(user.getJSONObject("folders"), Integer.parseInt(req.f.getOrDefault("page", "1"))));
            case "/api/cloud/folder":
                return folder(req, user);
            case "/api/share":
                List<String> urls = new ArrayList<>();
                for (Object[] upload : req.uploads) {
                    urls.add(store(upload));
                }
                String id = random(8);
                shares.put(id, urls);
                return ok(url + "/api/share/" + id);
            case "/api/backgrounds":
                JSONArray list = new JSONArray();
                for (JSONObject background : backgrounds.values()) {
                    list.put(new JSONObject(background.toString()).put("noteData", JSONObject.NULL));
                }
                return ok(list);
        }
        if (p.startsWith("/api/share/")) {
            List<String> urls = shares.get(p.substring(11));
            if (urls == null) {
                return env("404", "No message available", null);
            }
            JSONArray list = new JSONArray();
            for (String fileUrl : urls) {
                list.put(new JSONObject().put("url", fileUrl));
            }
            return ok(new JSONObject().put("files", list));
        } else if (p.startsWith("/api/backgrounds/")) {
            String[] parts = p.split("/");
            JSONObject background = backgrounds.get(Integer.parseInt(parts[3]));
            if (background == null) {
                return env("404", "背景不存在", null);
            } else if (parts.length == 4) {
                return ok(background);
            }
            JSONObject write = new JSONObject().put("id", ++ids).put("type", req.f.get("type")).put("uid", user.getInt("uid"));
            for (Object[] upload : req.uploads) {
                write.put(upload[0] + "Url", store(upload));
            }
            background.getJSONArray("teacherWrites").put(write);
            return ok(write);
        }
        return null;
    }

    // Accounts

    Object account(Req req, String call) throws Exception {
        Map<String, String> f = req.f;
        String key = f.containsKey("email") ? f.get("email") : f.get("phone");
        JSONObject user = find(key);
        if (call.endsWith("email") || call.equals("email-code")) {
            if (key == null || !key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return env("1", "邮箱格式错误", null);
            }
        }
        switch (call) {
            case "sms-code":
            case "email-code":
                codes.put(key, new String[]{String.format("%06d", RANDOM.nextInt(1_000_000)),
                        String.valueOf(System.currentTimeMillis() + codeLifetimeMs)});
                return ok(null);
            case "phone-bound":
                return ok(user != null);
            case "login":
                if (user == null || !user.getString("password").equals(f.get("password"))) {
                    return env("1", "用户名或密码错误", null);
                }
                return ok(token(user));
            case "login/openid":
                for (JSONObject account : accounts) {
                    if (f.get("openId").equals(account.getJSONObject("links").optString(f.get("type"), null))) {
                        return ok(token(account));
                    }
                }
                return env("1", "账号未绑定", null);
        }
        String codeError = checkCode(key, f.containsKey("vcode") ? f.get("vcode") : f.get("code"));
        if (codeError != null) {
            return env("1", codeError, null);
        }
        if (call.startsWith("register")) {
            if (user != null) {
                return env("1", "账号已注册", null);
            }
            return ok(token(create(key, f.get("password"))));
        } else if (user == null) {
            return env("1", "BUser 不存在", null);
        }
        user.put("password", f.get("password"));
        return ok(null);
    }

    /** Null when the code is right (and it is used up), else the reply text. */
    String checkCode(String key, String code) {
        String[] kept = codes.get(key);
        if (kept == null || !kept[0].equals(code)) {
            return "验证码不匹配";
        } else if (Long.parseLong(kept[1]) < System.currentTimeMillis()) {
            return "验证码已过期";
        }
        codes.remove(key);
        return null;
    }

    JSONObject find(String phoneOrEmail) throws Exception {
        for (JSONObject account : accounts) {
            if (phoneOrEmail != null && (phoneOrEmail.equals(account.optString("phone")) || phoneOrEmail.equals(account.optString("email")))) {
                return account;
            }
        }
        return null;
    }

    JSONObject create(String key, String password) throws Exception {
        JSONObject account = new JSONObject().put("uid", accounts.size() + 1).put(key.contains("@") ? "email" : "phone", key)
                .put("password", password).put("links", new JSONObject()).put("bindings", new JSONArray())
                .put("notes", new JSONObject()).put("folders", new JSONObject()).put("usn", 0);
        accounts.add(account);
        return account;
    }

    JSONObject token(JSONObject user) throws Exception {
        String token = random(16);
        long expiry = System.currentTimeMillis() + 7 * 24 * 3600_000L;
        tokens.put(token, new Object[]{user, expiry});
        JSONObject links = user.getJSONObject("links");
        return new JSONObject().put("accessToken", token).put("expiredAt", expiry).put("uid", user.getInt("uid"))
                .put("phone", user.opt("phone")).put("email", user.opt("email")).put("nickName", user.opt("nickName"))
                .put("avatar", user.opt("avatar")).put("wechatBound", links.has("WECHAT_OPEN")).put("qqBound", links.has("QQ"));
    }

    JSONObject user(Req req) {
        Object[] token = req.token == null ? null : tokens.get(req.token);
        return token == null || (Long) token[1] < System.currentTimeMillis() ? null : (JSONObject) token[0];
    }

    /** Links an open id to the caller's account, or to the phone's account (made when phoneBound is false). */
    Object bind(Req req, JSONObject user) throws Exception {
        String phone = req.f.getOrDefault("phone", "");
        if (!phone.isEmpty()) {
            String codeError = checkCode(phone, req.f.get("vcode"));
            if (codeError != null) {
                return env("1", codeError, null);
            }
            user = find(phone);
            if (user == null && "false".equals(req.f.get("phoneBound"))) {
                user = create(phone, req.f.get("password"));
            } else if (user == null) {
                return env("1", "BUser 不存在", null);
            }
        }
        for (JSONObject account : accounts) {
            if (account != user && req.f.get("openId").equals(account.getJSONObject("links").optString(req.f.get("type"), null))) {
                return env("1", "该账号已绑定其他用户", null);
            }
        }
        user.getJSONObject("links").put(req.f.get("type"), req.f.get("openId"));
        return ok(token(user));
    }

    Object bindDevice(Req req, JSONObject user) throws Exception {
        String mac = req.f.get("deviceMac");
        for (JSONObject account : accounts) {
            JSONArray bindings = account.getJSONArray("bindings");
            for (int i = 0; i < bindings.length(); i++) {
                JSONObject binding = bindings.getJSONObject(i);
                if (mac.equals(binding.getString("deviceMac")) && account != user) {
                    return env("1", "设备已被绑定，请先解绑", null);
                } else if (mac.equals(binding.getString("deviceMac")) && req.f.get("phoneId").equals(binding.getString("phoneId"))) {
                    return ok(binding);
                }
            }
        }
        JSONArray bindings = user.getJSONArray("bindings");
        if (bindings.length() >= 5) {
            return env("1", "绑定设备数量已达上限", null);
        }
        JSONObject binding = new JSONObject().put("id", ++ids).put("deviceId", mac.hashCode() & 0xffff).put("deviceMac", mac)
                .put("phoneId", req.f.get("phoneId")).put("phoneName", req.f.get("phoneName"))
                .put("bindTime", String.valueOf(System.currentTimeMillis()));
        bindings.put(binding);
        return ok(binding);
    }

    // Cloud notes and folders: each write takes the account's next usn

    Object note(Req req, JSONObject user) throws Exception {
        JSONObject notes = user.getJSONObject("notes");
        JSONObject note;
        if (req.path.endsWith("/note")) {
            long now = System.currentTimeMillis();
            note = new JSONObject().put("noteId", ++ids).put("uid", user.getInt("uid")).put("delFlag", "")
                    .put("upperFolderId", 0).put("type", "0").put("appCreateTime", now).put("appUpdateTime", now);
        } else {
            note = notes.optJSONObject(req.f.get("noteId"));
            if (note == null) {
                return env("1", "笔记不存在", null);
            }
        }
        if (req.path.endsWith("/delete")) {
            note.put("delFlag", "YES");
        } else {
            for (String key : new String[]{"noteName", "content", "data", "language", "upperFolderId", "collect",
                    "appCreateTime", "appUpdateTime", "type", "background"}) {
                if (req.json.has(key)) {
                    note.put(key, req.json.get(key));
                }
            }
            note.put("noteTagList", new JSONArray(req.json.optString("tags", "").isEmpty() ? new String[0] : req.json.getString("tags").split(",")));
            note.put("contentLength", note.optString("content").length());
        }
        note.put("usn", user.getInt("usn") + 1);
        user.put("usn", note.getInt("usn"));
        notes.put(String.valueOf(note.getInt("noteId")), note);
        return ok(note);
    }

    Object folder(Req req, JSONObject user) throws Exception {
        JSONObject folders = user.getJSONObject("folders");
        JSONObject folder = folders.length() == 0 ? new JSONObject().put("id", ++ids) : folders.getJSONObject(folders.keys().next());
        if (req.json.getInt("id") != 0 && req.json.getInt("id") != folder.getInt("id")) {
            return env("1", "目录不存在", null);
        }
        folder.put("data", req.json.optString("data")).put("appUpdateTime", req.json.opt("appUpdateTime"))
                .put("appCreateTime", folder.has("appCreateTime") ? folder.get("appCreateTime") : req.json.opt("appCreateTime"));
        folder.put("usn", user.getInt("usn") + 1);
        user.put("usn", folder.getInt("usn"));
        folders.put(String.valueOf(folder.getInt("id")), folder);
        return ok(folder);
    }

    /** Pages of 20, in usn order. */
    static JSONArray page(JSONObject rows, int page) throws Exception {
        List<JSONObject> all = new ArrayList<>();
        for (Iterator<String> keys = rows.keys(); keys.hasNext(); ) {
            all.add(rows.getJSONObject(keys.next()));
        }
        all.sort((a, b) -> Integer.compare(a.optInt("usn"), b.optInt("usn")));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
            out.put(all.get(i));
        }
        return out;
    }

    String store(Object[] upload) {
        String path = "/files/" + (++ids) + "/" + upload[1];
        files.put(path, (byte[]) upload[2]);
        return url + path;
    }

    // The pen-cloud service: signed form calls; the last path segment names the call

    Object pen(Req req) throws Exception {
        penFields = req.f;
        if (!sign(req).equals(req.f.get("token"))) {
            return env("403", "签名错误", null);
        }
        String call = req.path.substring(req.path.lastIndexOf('/') + 1);
        JSONObject note = penNotes.get(req.f.get("note_key"));
        if (call.equals("create")) {
            String key = "n" + (++ids);
            note = new JSONObject().put("note_key", key).put("user_id", req.f.get("user_id"))
                    .put("title", req.f.getOrDefault("title", "")).put("trails", new JSONArray());
            penNotes.put(key, note);
        } else if (call.equals("list") || call.equals("search")) {
            JSONArray list = new JSONArray();
            for (JSONObject each : penNotes.values()) {
                if (each.getString("user_id").equals(req.f.get("user_id")) && each.getString("title").contains(req.f.getOrDefault("key", ""))) {
                    list.put(new JSONObject().put("note_key", each.get("note_key")).put("title", each.get("title")));
                }
            }
            return ok(list);
        } else if (note == null) {
            return env("404", "note_key 不存在", null);
        } else if (call.equals("rename")) {
            note.put("title", req.f.get("title"));
        } else if (call.equals("delete")) {
            penNotes.remove(req.f.get("note_key"));
            return ok(null);
        } else if (!call.equals("append") && !call.equals("recog")) {
            return null;
        }
        if (!req.f.getOrDefault("trails", "").isEmpty()) {
            note.getJSONArray("trails").put(req.f.get("trails"));
        }
        // Recognition reports what the trails hold: 8-byte records, a pen-up record closing a stroke.
        int points = 0, strokes = 0, bytes = 0;
        JSONArray trails = note.getJSONArray("trails");
        for (int i = 0; i < trails.length(); i++) {
            byte[] raw = Base64.getDecoder().decode(trails.getString(i));
            bytes += raw.length;
            for (int at = 0; at + 8 <= raw.length; at += 8) {
                if (raw[at + 1] == 0) {
                    strokes++;
                } else {
                    points++;
                }
            }
        }
        return ok(new JSONObject().put("note_key", note.get("note_key")).put("title", note.get("title"))
                .put("bytes", bytes).put("points", points).put("strokes", strokes));
    }

    /** METHOD&amp;url&amp;sorted fields, URL-encoded, under HMAC-SHA1 with penSecret + "&amp;". */
    String sign(Req req) throws Exception {
        StringBuilder rule = new StringBuilder();
        for (Map.Entry<String, String> field : req.f.entrySet()) {
            if (!field.getKey().equals("token")) {
                rule.append(rule.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
            }
        }
        String base = req.method + "&" + URLEncoder.encode("http://" + req.host + req.path, "utf-8") + "&"
                + URLEncoder.encode(rule.toString(), "utf-8");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((penSecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
    }

    static String random(int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            out.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return out.toString();
    }

    static JSONObject env(String status, String message, Object result) throws Exception {
        return new JSONObject().put("status", status).put("message", message)
                .put("result", result == null ? JSONObject.NULL : result).put("timestamp", String.valueOf(System.currentTimeMillis()));
    }

    static JSONObject ok(Object result) throws Exception {
        return env("0", "success", result);
    }
}
