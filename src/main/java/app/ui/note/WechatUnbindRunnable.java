package app.ui.note;

import com.pelvafen.benminote.ui.MainActivity;

/** Runs after a 微信 account was unlinked: the toggle, the kept state and the busy state the confirm set go off. */
public class WechatUnbindRunnable implements Runnable {
    public final AccountBindFragment fragment;

    public WechatUnbindRunnable(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AccountBindFragment.getViewModel(fragment).setWechatBound(false);
        AccountBindFragment.getBinding(fragment).setVisible(false);
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
        }
    }
}
