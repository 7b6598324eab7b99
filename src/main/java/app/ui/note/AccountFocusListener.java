package app.ui.note;

import android.view.View;

/** Going back into the confirmation field hides the last reply's error. */
public class AccountFocusListener implements View.OnFocusChangeListener {
    public final AccountVerifyFragment fragment;

    public AccountFocusListener(AccountVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            AccountVerifyFragment.getBinding(fragment).setShowError(false);
        }
    }
}
