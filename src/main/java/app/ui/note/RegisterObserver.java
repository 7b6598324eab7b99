package app.ui.note;

import android.view.View;

import b.o.s;
import b.w.N;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

/** The phone registration's answer: on success back to the sign-in page, else the server's message. */
public class RegisterObserver implements s<ResponseBody<TokenResponse>> {
    public final RegisterFragment fragment;
    public final View view;

    public RegisterObserver(RegisterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a(ResponseBody<TokenResponse> result) {
        view.setClickable(true);
        if (result.isSuccessful()) {
            N.a(fragment.getContext(), "注册成功", 0);
            fragment.getActivity().onBackPressed();
        } else {
            N.a(fragment.getContext(), result.getMessage(), 0);
        }
    }
}
