package cn.renrador.pen.http;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain form POSTs to a URL the code names in full; its host is taken from the server setting.
 * The callback runs on okhttp's thread.
 */
public class HttpService {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static void doPost(String url, Map<String, String> form, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(HttpConfig.rewrite(url)).post(body.build()).build()).enqueue(callback);
    }
}
