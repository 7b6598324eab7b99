// Stand-in for okgo's StringCallback: the reply body as text.
package com.lzy.okgo.callback;

import d.f.a.c.c_2;
import okhttp3.Response;

public abstract class StringCallback extends c_2<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
