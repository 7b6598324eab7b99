/*
 * Builds and sends signed HTTP requests for a note service. Each request method joins
 * HttpConfig.baseUrl with a path and takes the current time in seconds from getTimestamp. It
 * writes its parameters as key=value pairs in ascending key order, joined by &, and passes that
 * string, the full URL and the HTTP method to getToken. The same values plus the token go into an
 * OkGo request whose callback also serves as its converter, and CacheCall.execute sends it, so
 * replies reach the caller only through that AbsCallback. Stroke uploads first pack pen points
 * into bytes, wrap them in JSON and encode that text before signing. Any exception raised while
 * building a request is printed and swallowed.
 */
package cn.renrador.pen.http;

import android.text.TextUtils;

import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONObject;
import org.apache.commons.codec.binary.Base64;

/**
 * Has no fields or state of its own; each request method reads HttpConfig.baseUrl, and getToken
 * reads HttpConfig.secretKey, at the moment it is called.
 */
public class OkGoHttpServer {

    /**
     * Uploads a trails string the caller has already encoded, passing it unchanged both into the
     * signed string and into the trails parameter.
     */
    public static void addTrailsEntityClass(String url, String block_key, String user_id, int source, String trails, int offset, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String blocks = block_key;
            String trail = trails;
            String sources = String.valueOf(source);
            //生成签名
            String unSignRule = "block_key=" + blocks + "&e=" + timeStamp + "&source=" + sources + "&trails=" + trail + "&user_id=" + user_ids;
            String method = "POST";
            // The token covers only the text in unSignRule, with values unencoded and keys in
            // ascending order (block_key, e, source, trails, user_id). A parameter that is sent
            // but left out of this string, or sent with a different value, is not covered by the
            // token.
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("block_key", block_key);
            request.params.put("e", timeStamp);
            request.params.put("trails", trails);
            request.params.put("source", sources);
            request.params.put("token", token);
            // the callback is attached to the request before it is executed
            request.callback = callback;
            // The same callback is also the converter, so it turns the raw response into the
            // result that it later receives.
            request.converter = callback;
            // The method returns nothing, so success or failure is seen only through the callback.
            // An exception thrown before this line is only printed below and never reaches the
            // callback.
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one stroke from raw point bytes. The bytes become the data field of a single JSON
     * object, not an array as in the List overload, and the whole object text is encoded again
     * before it is signed and sent as trails.
     */
    public static void addTrailsListClass(String url, String block_key, String user_id, int source, byte[] trails, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            // Start and end are seconds written with three decimals. End is read from a second
            // clock call plus 100 ms.
            String start_at = BigDecimal.valueOf(System.currentTimeMillis(), 3).toPlainString();
            // For example, if the clock reads 1234567890123 ms at both calls, start_at is
            // "1234567890.123" and end_at is "1234567890.223". A tick between the two calls makes
            // the gap slightly larger than 0.1 s.
            String end_at = BigDecimal.valueOf(System.currentTimeMillis() + 100L, 3).toPlainString();
            String user_ids = user_id;
            String blocks = block_key;
            String sources = String.valueOf(source);
            String data_s = Utils.getBase64Byte(trails);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("block", block_key);
            // type and color are fixed at 0 and ext is empty for every stroke object this class
            // builds, here and in the List overload.
            jsonObject.put("type", 0);
            jsonObject.put("color", 0);
            jsonObject.put("ext", "");
            jsonObject.put("data", data_s);
            jsonObject.put("start_at", start_at);
            jsonObject.put("end_at", end_at);
            // trail is the encoded form of the full JSON text, with data_s nested inside it. This
            // outer form is what is both signed and sent, so both uses must read the same trail
            // variable.
            String trail = Utils.getBase64(jsonObject.toString());
            String unSignRule = "block_key=" + blocks + "&e=" + timeStamp + "&source=" + sources + "&trails=" + trail + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("block_key", block_key);
            request.params.put("e", timeStamp);
            request.params.put("trails", trail);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends raw trail bytes for note_key after getTrails turns them into Base64 text. A null or
     * empty array yields "", so the signed string contains "&trails=&user_id=" and an empty trails
     * parameter is sent.
     */
    public static void appendNoteClass(String url, String user_id, int source, String note_key, byte[] trails, int draw, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = note_key;
            String trail = getTrails(trails);
            String draws = String.valueOf(draw);
            String sources = String.valueOf(source);
            // Keys run draw, e, note_key, source, trails, user_id. draw and source are sent as the
            // same decimal strings that are signed.
            String unSignRule = "draw=" + draws + "&e=" + timeStamp + "&note_key=" + notes + "&source=" + sources + "&trails=" + trail + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("draw", draws);
            request.params.put("note_key", note_key);
            request.params.put("trails", trail);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends note_key, last_key, language and follow together with user_id, source and e, signing
     * all seven keys in ascending order.
     */
    public static void createBlockClass(String url, String user_id, int source, String note_key, String last_key, String language, int follow, AbsCallback callback) {
        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = note_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&follow=" + follow + "&language=" + language + "&last_key=" + last_key + "&note_key=" + notes + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            // follow is handed to params.put as an int. In unSignRule the same int is
            // concatenated, which writes it in decimal, so 1 appears as "1" in both places.
            request.params.put("follow", follow);
            request.params.put("language", language);
            request.params.put("last_key", last_key);
            request.params.put("note_key", note_key);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same signed POST as getBlocksNoteInfoClass, with last_key added between e and
     * note_key so the ascending key order still holds.
     */
    public static void createBlocksNoteInfoClass(String url, String note_key, String user_id, int source, String last_key, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = note_key;
            String lastkeys = last_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&last_key=" + lastkeys + "&note_key=" + notes + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("last_key", last_key);
            request.params.put("e", timeStamp);
            request.params.put("note_key", note_key);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends title, device_type and direct. The int device_type is concatenated straight into the
     * signature while its string copy is sent; both give the same decimal text.
     */
    public static void createCloudNoteClass(String url, String user_id, int source, int device_type, int direct, String title, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String device_types = String.valueOf(device_type);
            String directs = String.valueOf(direct);
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String titles = title;
            String sources = String.valueOf(source);
            // A title containing & or = is placed into unSignRule raw. getToken URL-encodes the
            // whole joined string afterwards, so such characters are escaped only at that stage.
            String unSignRule = "device_type=" + device_type + "&direct=" + directs + "&e=" + timeStamp + "&source=" + sources + "&title=" + titles + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("device_type", device_types);
            request.params.put("direct", directs);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("title", title);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines device_type, direct, task, language and the Base64 text from getTrails. With no
     * trail bytes, the trails value is an empty string in both the signature and the request.
     */
    public static void createNoteClass(String url, String user_id, int source, int device_type, String file, int direct, String task, byte[] trails, String language, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String device_types = String.valueOf(device_type);
            String directs = String.valueOf(direct);
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String sources = String.valueOf(source);
            String trail = getTrails(trails);
            // Eight keys in ascending order. task and language go in as given, so a null one
            // appears as the text "null" in the signed string, since string concatenation writes
            // null that way.
            String unSignRule = "device_type=" + device_types + "&direct=" + directs + "&e=" + timeStamp + "&language=" + language
                    + "&source=" + sources + "&task=" + task + "&trails=" + trail + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("device_type", device_types);
            request.params.put("direct", directs);
            request.params.put("language", language);
            request.params.put("task", task);
            request.params.put("trails", trail);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs e, note_key, source and user_id in that order. These are the same four keys as
     * drawNoteClass, getBlocksNoteInfoClass and recogNotesItemClass, so only the url the caller
     * passes tells these requests apart.
     */
    public static void deleteNoteClass(String url, String note_key, String user_id, int source, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String note_name = note_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&note_key=" + note_name + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("note_key", note_key);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same four signed keys as deleteNoteClass; what the request does depends only on
     * the url path given.
     */
    public static void drawNoteClass(String url, String user_id, int source, String note_key, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = note_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&note_key=" + notes + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";

            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("note_key", note_key);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same four keys as deleteNoteClass. Its parameters are put in a different order, which does
     * not matter because the signature takes its order from unSignRule alone.
     */
    public static void getBlocksNoteInfoClass(String url, String note_key, String user_id, int source, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = note_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&note_key=" + notes + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("note_key", note_key);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * limit and offset arrive as strings and are placed unchanged into both the signature and the
     * request, with no numeric check. For example, limit "20" and offset "0" sign as
     * "&limit=20&offset=0".
     */
    public static void getNoteListClass(String url, String user_id, int source, String limit, String offset, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&limit=" + limit + "&offset=" + offset + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("limit", limit);
            request.params.put("offset", offset);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current time in whole seconds by cutting the millisecond count to its first ten
     * digits, so 1234567890123 becomes "1234567890". This equals division by 1000 only while the
     * millisecond value has 13 digits. Each request method calls it once and uses that one text
     * for e in both the signature and the request.
     */
    public static String getTimestamp() {

        String before13 = String.valueOf(System.currentTimeMillis());
        String before10 = before13.substring(0, 10);
        return before10;
    }

    /**
     * Builds the text to sign as the method, the URL-encoded full URL and the URL-encoded
     * parameter string, joined by &. It passes that text, together with HttpConfig.secretKey plus
     * a trailing &, to MacSignature.macUrlSignature. Encoding turns params "e=1&source=2" into
     * "e%3D1%26source%3D2", so the three parts stay separable, and a space in a value becomes +.
     * If any step throws, the trace is printed and "" is returned, and the caller still sends its
     * request with that empty token.
     */
    public static String getToken(String http_url, String params, String method) {

        String token = "";

        try {
            String secret = HttpConfig.secretKey + "&";
            String baseUrl = URLEncoder.encode(http_url, "utf-8");
            String baseParams = URLEncoder.encode(params, "utf-8");
            token = MacSignature.macUrlSignature(method + "&" + baseUrl + "&" + baseParams, secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Returns "" for a null or zero-length array. Otherwise the bytes are Base64-encoded and the result is
     * read as UTF-8 text.
     */
    public static String getTrails(byte[] note_name) {

        String trails = "";
        if (note_name != null && note_name.length > 0) {
            Charset UTF8 = Charset.forName("UTF-8");
            // encodeBase64 with one argument inserts no line breaks, so the bytes {1, 2, 3} give
            // the single line "AQID". Every output byte is ASCII, so reading it as UTF-8 changes
            // nothing.
            byte[] b = Base64.encodeBase64(note_name);
            trails = new String(b, UTF8);
        }
        return trails;
    }

    /**
     * Sends block_key, note_key, offset and limit, with offset and limit used as given. Seven keys
     * are signed in ascending order, from block_key to user_id.
     */
    public static void getTrailsBlockClass(String url, String note_key, String user_id, int source, String block_key, String offset, String limit, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String limitstr = limit;
            String timeStamp = getTimestamp();
            String block_keys = block_key;
            String user_ids = user_id;
            String sources = String.valueOf(source);
            String offsets = offset;
            String note_keys = note_key;
            String unSignRule = "block_key=" + block_keys + "&e=" + timeStamp + "&limit=" + limitstr + "&note_key=" + note_keys + "&offset=" + offsets + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("block_key", block_key);
            request.params.put("user_id", user_id);
            request.params.put("limit", limit);
            request.params.put("e", timeStamp);
            request.params.put("offset", offset);
            request.params.put("note_key", note_key);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only GET request here and the only one without user_id. Its three parameters plus the
     * token travel in the query string, and getToken receives "GET", so the signed text starts
     * with GET rather than POST.
     */
    public static void privateItemNoteClass(String url, int source, String note_key, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String note_keys = note_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&note_key=" + note_keys + "&source=" + sources;
            String method = "GET";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new GetRequest(http_url);
            request.params.put("note_key", note_key);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs block_key, e, follow, language, source and user_id. follow is concatenated as an int
     * in the signature and put as an int in the request.
     */
    public static void recogBlockClass(String url, String user_id, int source, String block_key, String language, int follow, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = block_key;
            String sources = String.valueOf(source);
            String unSignRule = "block_key=" + notes + "&e=" + timeStamp + "&follow=" + follow + "&language=" + language + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("block_key", block_key);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("language", language);
            request.params.put("follow", follow);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as recogBlockClass without language and follow, leaving four signed keys: block_key, e,
     * source and user_id.
     */
    public static void recogBlockKeyClass(String url, String user_id, int source, String block_key, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = block_key;
            String sources = String.valueOf(source);
            String unSignRule = "block_key=" + notes + "&e=" + timeStamp + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("block_key", block_key);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same four signed keys as deleteNoteClass, sent as a POST to the url the caller
     * gives.
     */
    public static void recogNotesItemClass(String url, String user_id, int source, String note_key, AbsCallback callback) {
        try {
            String http_url = HttpConfig.baseUrl + url;
            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String notes = note_key;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&note_key=" + notes + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("note_key", note_key);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new title is signed raw and sent as a parameter. A title with spaces or & is escaped
     * only by URLEncoder inside getToken, where a space becomes +.
     */
    public static void renameNoteClass(String url, String note_key, String user_id, int source, String title, AbsCallback callback) {

        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String note_name = note_key;
            String titles = title;
            String sources = String.valueOf(source);
            String unSignRule = "e=" + timeStamp + "&note_key=" + note_name + "&source=" + sources + "&title=" + titles + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("title", title);
            request.params.put("e", timeStamp);
            request.params.put("note_key", note_key);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The search text key sits between e and limit in the signed string, keeping ascending key
     * order. An empty key signs as "&key=&limit=".
     */
    public static void searchNoteClass(String url, String user_id, int source, String key, String limit, String offset, AbsCallback callback) {
        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String keys = key;
            String timeStamp = getTimestamp();
            String user_ids = user_id;
            String sources = String.valueOf(source);
            String offsets = offset;
            String limitstr = limit;
            String unSignRule = "e=" + timeStamp + "&key=" + keys + "&limit=" + limitstr + "&offset=" + offsets + "&source=" + sources + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("key", key);
            request.params.put("limit", limit);
            request.params.put("offset", offset);
            request.params.put("user_id", user_id);
            request.params.put("e", timeStamp);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns point strings into stroke objects. Each item must hold at least six comma-separated
     * fields: x, y, w and h as floats, an integer pressure, and a state. Every accepted point adds
     * 20 bytes to the current stroke, four from each of the five converted values. A closing state
     * flushes the stroke, including that point, into a JSON object, and any points left after the
     * last closing state form one final object.
     */
    public static void addTrailsListClass(String url, String block_key, String user_id, int source, List<String> trails, AbsCallback callback) {
        try {
            String http_url = HttpConfig.baseUrl + url;

            String token;
            String timeStamp = getTimestamp();
            // t1 and t2 are read once, so every stroke object in this upload carries the same
            // start_at and end_at.
            String t1 = BigDecimal.valueOf(System.currentTimeMillis(), 3).toPlainString();
            String t2 = BigDecimal.valueOf(System.currentTimeMillis() + 100L, 3).toPlainString();
            String user_ids = user_id;
            String blocks = block_key;
            String sources = String.valueOf(source);
            // With a null list or no accepted items, the array stays empty and "[]" is still
            // encoded, signed and sent.
            JSONArray jsonArray = new JSONArray();
            // leftover only receives bytes from points that follow the last closing state, and
            // stays null when there are none.
            byte[] leftover = null;
            if (trails != null) {
                int maxLine = trails.size();
                List<Byte> bytesList = new ArrayList<>();
                for (int j = 0; j < maxLine; j++) {
                    String item = trails.get(j);
                    // An item with fewer than six fields is skipped. A non-numeric field throws
                    // during parsing, and the outer catch drops the whole upload.
                    String[] itemArr = item.split(",");
                    // String.split drops trailing empty fields, so "1,2,3,4,5," yields five parts
                    // and is skipped, while "1,2,3,4,5,,9" keeps an empty sixth field that does
                    // not close a stroke. Fields after the sixth are ignored.
                    if (itemArr.length >= 6) {
                        // Float.valueOf accepts forms such as "3", "3.5" and "1e2".
                        // Integer.valueOf for the pressure field rejects "3.5", which ends the
                        // whole upload through the outer catch.
                        byte[] x = Utils.floatToByte(Float.valueOf(itemArr[0]));
                        byte[] y = Utils.floatToByte(Float.valueOf(itemArr[1]));
                        byte[] w = Utils.floatToByte(Float.valueOf(itemArr[2]));
                        byte[] h = Utils.floatToByte(Float.valueOf(itemArr[3]));
                        byte[] d = Utils.tolh(Integer.valueOf(itemArr[4]));//presure
                        // Only the first four bytes of each array from Utils.floatToByte and
                        // Utils.tolh are copied. An array shorter than four throws and ends the
                        // upload through the outer catch.
                        byte x0 = x[0];
                        byte x1 = x[1];
                        byte x2 = x[2];
                        byte x3 = x[3];
                        byte y0 = y[0];
                        byte y1 = y[1];
                        byte y2 = y[2];
                        byte y3 = y[3];
                        byte w0 = w[0];
                        byte w1 = w[1];
                        byte w2 = w[2];
                        byte w3 = w[3];
                        byte h0 = h[0];
                        byte h1 = h[1];
                        byte h2 = h[2];
                        byte h3 = h[3];
                        byte p0 = d[0];
                        byte p1 = d[1];
                        byte p2 = d[2];
                        byte p3 = d[3];
                        // Each point is stored as x, y, w, h and pressure, four bytes apiece, so
                        // byte 20 times n starts point n within a stroke.
                        bytesList.add(x0);
                        bytesList.add(x1);
                        bytesList.add(x2);
                        bytesList.add(x3);
                        bytesList.add(y0);
                        bytesList.add(y1);
                        bytesList.add(y2);
                        bytesList.add(y3);
                        bytesList.add(w0);
                        bytesList.add(w1);
                        bytesList.add(w2);
                        bytesList.add(w3);
                        bytesList.add(h0);
                        bytesList.add(h1);
                        bytesList.add(h2);
                        bytesList.add(h3);
                        bytesList.add(p0);
                        bytesList.add(p1);
                        bytesList.add(p2);
                        bytesList.add(p3);
                        // a point state other than empty or 17 closes the collected stroke
                        if (!TextUtils.isEmpty(itemArr[5]) && !itemArr[5].equals("17")) {
                            byte[] stroke = null;
                            // bytesList always holds at least the 20 bytes just added, so stroke
                            // is never null when it is encoded.
                            if (bytesList.size() > 0) {
                                stroke = new byte[bytesList.size()];

                                for (int i = 0; i < bytesList.size(); i++) {
                                    stroke[i] = bytesList.get(i);
                                }
                            }
                            String data_s = Utils.getBase64Byte(stroke);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("block", block_key);
                            jsonObject.put("type", 0);
                            jsonObject.put("color", 0);
                            jsonObject.put("ext", "");
                            jsonObject.put("data", data_s);
                            jsonObject.put("start_at", t1);
                            jsonObject.put("end_at", t2);
                            jsonArray.put(jsonObject);
                            // A fresh list starts the next stroke, so no bytes are shared between
                            // two objects.
                            bytesList = new ArrayList<>();
                        }
                    }
                }
                // Example: states 17, 17, 20, 17 give one 60-byte stroke from the first three
                // points, closed by 20, and a 20-byte leftover from the last point, so the array
                // ends with two objects.
                if (bytesList.size() > 0) {
                    leftover = new byte[bytesList.size()];

                    for (int i = 0; i < bytesList.size(); i++) {
                        leftover[i] = bytesList.get(i);
                    }
                }
            }
            // The leftover object uses the same fixed fields and times as a closed stroke and is
            // appended last.
            if (leftover != null) {
                String data_s = Utils.getBase64Byte(leftover);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("block", block_key);
                jsonObject.put("type", 0);
                jsonObject.put("color", 0);
                jsonObject.put("ext", "");
                jsonObject.put("data", data_s);
                jsonObject.put("start_at", t1);
                jsonObject.put("end_at", t2);
                jsonArray.put(jsonObject);
            }
            String trailssss = jsonArray.toString();
            // As in the byte-array overload, the JSON text is encoded by Utils.getBase64, and that
            // result is what is signed and sent as trails.
            String trail = Utils.getBase64(trailssss);
            String unSignRule = "block_key=" + blocks + "&e=" + timeStamp + "&source=" + sources + "&trails=" + trail + "&user_id=" + user_ids;
            String method = "POST";
            token = getToken(http_url, unSignRule, method);
            BaseRequest request = new PostRequest(http_url);
            request.params.put("user_id", user_id);
            request.params.put("block_key", block_key);
            request.params.put("e", timeStamp);
            request.params.put("trails", trail);
            request.params.put("source", sources);
            request.params.put("token", token);
            request.callback = callback;
            request.converter = callback;
            new CacheCall<>(request).execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
