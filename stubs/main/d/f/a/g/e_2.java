// Stand-in for okgo's GetRequest (obfuscated d.f.a.g.e_2): the fields go out as the query string.
package d.f.a.g;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class e_2 extends d_2 {
    public e_2(String url) {
        super(url);
    }

    @Override
    public Request a() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : k.map.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
