/*
 * Each public method builds its fields through form, adds its own and hands them to call, which
 * signs them and makes an okhttp Call on HttpService.CLIENT. The asynchronous forms enqueue that
 * Call with the caller's callback; the Syc forms run it through execute on the calling thread.
 */
package cn.renrador.pen.http;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cloud-recognition calls of a note named by its key ("time"): create, append trails and
 * recognise. Each is a form POST under HttpConfig.baseUrl, signed like OkGoHttpServer's calls but
 * with the caller's secret. The synchronous forms block and return null when the call fails.
 */
public class HttpServer {

    /**
     * Creates the note without layout details: horizontal is sent as 0, and the null device name
     * as the text "null".
     */
    public static Response createNoteSycRequest(byte[] trails, int source, int deviceType, String userId, String secretKey) {
        return execute(createCall(trails, source, deviceType, userId, secretKey, 0, null));
    }

    public static void createNoteRequest(byte[] trails, Callback callback, int source, int deviceType, String userId, String secretKey, int horizontal, String deviceName) {
        createCall(trails, source, deviceType, userId, secretKey, horizontal, deviceName).enqueue(callback);
    }

    public static void appendNoteTrailsRequest(String time, byte[] trails, Callback callback, int source, int deviceType, String userId, String secretKey) {
        Map<String, String> form = form(source, deviceType, userId);
        form.put("note_key", time);
        // A null trail array is sent as an empty field, so the Base64 encoder never sees null.
        form.put("trails", trails == null ? "" : Utils.getBase64Byte(trails));
        call("/note/append", form, secretKey).enqueue(callback);
    }

    public static void getNoteRecogRequest(String time, Callback callback, int source, int deviceType, String userId, String secretKey) {
        recogCall(time, source, deviceType, userId, secretKey).enqueue(callback);
    }

    public static Response getNoteRecogSycRequest(String time, int source, int deviceType, String userId, String secretKey) {
        return execute(recogCall(time, source, deviceType, userId, secretKey));
    }

    static Call createCall(byte[] trails, int source, int deviceType, String userId, String secretKey, int horizontal, String deviceName) {
        Map<String, String> form = form(source, deviceType, userId);
        form.put("horizontal", String.valueOf(horizontal));
        form.put("device_name", String.valueOf(deviceName));
        form.put("trails", trails == null ? "" : Utils.getBase64Byte(trails));
        return call("/note/create", form, secretKey);
    }

    static Call recogCall(String time, int source, int deviceType, String userId, String secretKey) {
        Map<String, String> form = form(source, deviceType, userId);
        form.put("note_key", time);
        return call("/note/recog", form, secretKey);
    }

    static Map<String, String> form(int source, int deviceType, String userId) {
        // The TreeMap keeps keys sorted, so call builds its rule in a fixed alphabetical order,
        // e.g. device_type, e, note_key, source, user_id.
        Map<String, String> form = new TreeMap<>();
        // String.valueOf turns a null userId into the text "null" instead of throwing.
        form.put("user_id", String.valueOf(userId));
        form.put("source", String.valueOf(source));
        form.put("device_type", String.valueOf(deviceType));
        form.put("e", OkGoHttpServer.getTimestamp());
        return form;
    }

    /** Signs the sorted fields as METHOD&amp;url&amp;rule with secret + "&amp;" and posts them. */
    static Call call(String path, Map<String, String> sorted, String secretKey) {
        String url = HttpConfig.baseUrl + path;
        StringBuilder rule = new StringBuilder();
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // The rule joins raw, unencoded key=value pairs with "&"; the whole rule is
            // URL-encoded once below.
            rule.append(rule.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            body.add(entry.getKey(), entry.getValue());
        }
        String token = "";
        try {
            // The key is secretKey + "&", so a null secretKey becomes the key "null&" through
            // string concatenation.
            token = MacSignature.macUrlSignature("POST&" + URLEncoder.encode(url, "utf-8") + "&"
                    + URLEncoder.encode(rule.toString(), "utf-8"), secretKey + "&");
        } catch (Exception e) {
            // If signing throws, the stack trace is printed and the request still goes out with an
            // empty token.
            e.printStackTrace();
        }
        // The token is added after the loop, so it is in the body but not part of the signed rule.
        body.add("token", token);
        return HttpService.CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build());
    }

    /**
     * An IOException, such as a network failure, becomes null, while any HTTP status still returns
     * a Response, so callers of the Syc forms must check for null.
     */
    static Response execute(Call call) {
        try {
            return call.execute();
        } catch (IOException e) {
            return null;
        }
    }
}
