// Stand-in for okgo's BaseRequest (obfuscated d.f.a.g.d_2): the url, ordered form fields and callback of one request, built into an okhttp3 Request.
package d.f.a.g;

import java.util.LinkedHashMap;

import okhttp3.Request;

public abstract class d_2 {
    public final String url;
    /** The request's fields, in the order they were added. */
    public final Params k = new Params();
    /** The callback. */
    public d.f.a.c.c_2 n;
    /** The converter (okgo sets the callback here too). */
    public d.f.a.c.c_2 o;

    public d_2(String url) {
        this.url = url;
    }

    /** Builds the okhttp request. */
    public abstract Request a();

    public static class Params {
        public final LinkedHashMap<String, String> map = new LinkedHashMap<>();

        /** Adds a field; a null value is left out, as okgo does. */
        public void a(String key, String value) {
            if (value != null) {
                map.put(key, value);
            }
        }

        public void a(String key, int value) {
            map.put(key, String.valueOf(value));
        }
    }
}
