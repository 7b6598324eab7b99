// Stand-in for okgo's BaseRequest: the url, ordered form fields and callback of one request, built into an okhttp3 Request.
package com.lzy.okgo.request;

import java.util.LinkedHashMap;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Request;

public abstract class BaseRequest {
    public final String url;
    /** The request's fields, in the order they were added. */
    public final Params params = new Params();
    /** The callback. */
    public AbsCallback callback;
    /** The converter (okgo sets the callback here too). */
    public AbsCallback converter;

    public BaseRequest(String url) {
        this.url = url;
    }

    /** Builds the okhttp request. */
    public abstract Request generateRequest();

    public static class Params {
        public final LinkedHashMap<String, String> map = new LinkedHashMap<>();

        /** Adds a field; a null value is left out, as okgo does. */
        public void put(String key, String value) {
            if (value != null) {
                map.put(key, value);
            }
        }

        public void put(String key, int value) {
            map.put(key, String.valueOf(value));
        }
    }
}
