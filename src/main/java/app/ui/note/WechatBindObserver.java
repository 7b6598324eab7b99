package app.ui.note;

import b.o.s;
import b.w.N;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;

/** The server's answer to linking a 微信 account: the toggle and the kept state follow it. */
public class WechatBindObserver implements s<ResponseBody> {
    public final AccountBindFragment fragment;

    public WechatBindObserver(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ResponseBody body) {
        if (body.isSuccessful()) {
            AccountBindFragment.getViewModel(fragment).setWechatBound(true);
            AccountBindFragment.getBinding(fragment).setVisible(true);
        } else if (body.isTokenFail()) {
            ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
            N.a(fragment.getContext(), "登录已超时，请重新登录", android.widget.Toast.LENGTH_SHORT);
            ((MainActivity) fragment.getActivity()).logout();
        } else {
            N.a(fragment.getContext(), body.getMessage(), android.widget.Toast.LENGTH_SHORT);
        }
    }
}
