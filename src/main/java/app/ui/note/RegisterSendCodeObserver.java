package app.ui.note;

import b.o.s;
import b.w.N;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

/** The server's answer to a request for an SMS code on the RegisterFragment page. */
public class RegisterSendCodeObserver implements s<ResponseBody> {
    public final RegisterFragment fragment;

    public RegisterSendCodeObserver(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ResponseBody result) {
        if (!"0".equals(result.getStatus())) {
            N.a(fragment.getActivity(), result.getMessage(), 0);
        } else {
            N.a(fragment.getContext(), "发送成功", 0);
        }
    }
}
