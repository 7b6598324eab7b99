/*
 * Editor-action listener for the account verification page. On the done key it shows loading and
 * sends the email, code and new password to the view model's reset call. When the reply arrives,
 * it clears loading and passes the field and the reply to the fragment.
 */
package app.ui.note;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done key on the confirmation field sends the e-mail password reset; the reply
 * goes to the page's handleResponse.
 */
public class AccountEditorActionListener implements TextView.OnEditorActionListener {
    public final AccountVerifyFragment fragment;

    public AccountEditorActionListener(AccountVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for other actions leaves them to the keyboard's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The field stops being clickable while the request runs and is handed on to
        // handleResponse with the reply.
        view.setClickable(false);
        AccountVerifyFragment.getBinding(fragment).setLoading(true);
        AccountVerifyFragment.getViewModel(fragment).resetPasswordByEmail(
                AccountVerifyFragment.getBinding(fragment).emailInput.getText().toString(),
                AccountVerifyFragment.getBinding(fragment).codeInput.getText().toString(),
                AccountVerifyFragment.getBinding(fragment).passwordInput.getText().toString())
                .observe(fragment, body -> {
                    // Loading is cleared before handleResponse runs, so the page is no longer in
                    // the loading state when the reply is handled.
                    AccountVerifyFragment.getBinding(fragment).setLoading(false);
                    fragment.handleResponse(view, body);
                });
        // Returning true consumes the done action.
        return true;
    }
}
