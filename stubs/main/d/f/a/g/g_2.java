// Stand-in for okgo's PostRequest (obfuscated d.f.a.g.g_2): the fields go out as an application/x-www-form-urlencoded body.
package d.f.a.g;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class g_2 extends d_2 {
    public g_2(String url) {
        super(url);
    }

    @Override
    public Request a() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : k.map.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
