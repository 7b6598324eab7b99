// Stand-in for okgo's AbsCallback (obfuscated d.f.a.c.c_2): converts a reply and hears its success or failure.
package d.f.a.c;

import okhttp3.Call;
import okhttp3.Response;

public abstract class c_2<T> {
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
