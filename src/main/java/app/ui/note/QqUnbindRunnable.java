package app.ui.note;

/** Runs after a QQ account was unlinked: the toggle and the kept state go off. */
public class QqUnbindRunnable implements Runnable {
    public final AccountBindFragment fragment;

    public QqUnbindRunnable(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AccountBindFragment.getViewModel(fragment).setQqBound(false);
        AccountBindFragment.getBinding(fragment).setEnabled(false);
    }
}
