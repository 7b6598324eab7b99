package app.ui.note;

import android.view.View;

import b.o.s;
import b.w.N;

import com.pelvafen.benminote.network.Model.ResponseBody;

/** The server's answer to a request for an e-mail code on the register page. */
public class SendCodeCallback implements s<ResponseBody> {
    public final RegisterFragment2 fragment;
    public final View view;

    public SendCodeCallback(RegisterFragment2 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a(ResponseBody result) {
        if (result.isSuccessful()) {
            N.a(fragment.getContext(), "发送成功", 0);
        } else {
            N.a(fragment.getActivity(), result.getMessage(), 0);
        }
    }
}
