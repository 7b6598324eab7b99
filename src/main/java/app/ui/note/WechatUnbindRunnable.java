package app.ui.note;

/** Runs after a 微信 account was unlinked: the toggle and the kept state go off. */
public class WechatUnbindRunnable implements Runnable {
    public final AccountBindFragment fragment;

    public WechatUnbindRunnable(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AccountBindFragment.getViewModel(fragment).setWechatBound(false);
        AccountBindFragment.getBinding(fragment).setVisible(false);
    }
}
