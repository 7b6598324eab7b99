// Stand-in for okgo's CacheCall (obfuscated d.f.a.a.d_2): sends the request on one shared okhttp client and answers on the main looper.
package d.f.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import d.f.a.c.c_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class d_2<T> {
    static final OkHttpClient CLIENT = new OkHttpClient();
    public final d.f.a.g.d_2 request;

    public d_2(d.f.a.g.d_2 request) {
        this.request = request;
    }

    /** execute: an HTTP error status, a failed call or a failed conversion reach onError. */
    public void a(final c_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.a()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T body = callback.convertSuccess(response);
                    main.post(() -> callback.onSuccess(body, call, response));
                } catch (Exception e) {
                    main.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
