package app.ui.note;

import android.view.View;

import b.o.s;
import b.w.N;

import com.pelvafen.benminote.network.Model.ResponseBody;

/** The e-mail registration's answer: on success back to the page before, else the server's message. */
public class RegisterCallback implements s<ResponseBody> {
    public final RegisterFragment2 fragment;
    public final View view;

    public RegisterCallback(RegisterFragment2 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a(ResponseBody result) {
        view.setClickable(true);
        if (result.isSuccessful()) {
            N.a(fragment.getContext(), "注册成功", 0);
            fragment.getActivity().onBackPressed();
        } else {
            N.a(fragment.getActivity(), result.getMessage(), 0);
        }
    }
}
