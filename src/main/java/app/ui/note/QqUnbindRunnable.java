package app.ui.note;

import com.pelvafen.benminote.ui.MainActivity;

/** Runs after a QQ account was unlinked: the toggle, the kept state and the busy state the confirm set go off. */
public class QqUnbindRunnable implements Runnable {
    public final AccountBindFragment fragment;

    public QqUnbindRunnable(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AccountBindFragment.getViewModel(fragment).setQqBound(false);
        AccountBindFragment.getBinding(fragment).setEnabled(false);
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
        }
    }
}
