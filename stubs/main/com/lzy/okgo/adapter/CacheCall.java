// Stand-in for okgo's CacheCall: sends the request on one shared okhttp client and answers on the main looper.
package com.lzy.okgo.adapter;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class CacheCall<T> {
    static final OkHttpClient CLIENT = new OkHttpClient();
    public final BaseRequest request;

    public CacheCall(BaseRequest request) {
        this.request = request;
    }

    /** An HTTP error status, a failed call or a failed conversion reach onError. */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.generateRequest()).enqueue(new Callback() {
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
