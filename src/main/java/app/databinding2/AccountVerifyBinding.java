/*
 * Data-binding base for the e-mail password reset form. Unlike its siblings, it implements its own
 * setters. Each setter stores one bound variable and calls invalidateAll, so every change goes
 * through the subclass's full invalidation whatever was changed. Besides eight layout views, it
 * keeps the AccountViewModel, two AccountVerifyFragment references (clickHandler and fragment) and
 * three Boolean flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.note.AccountVerifyFragment;
import app.viewmodel.AccountViewModel;

/**
 * Binding of the e-mail password reset form: e-mail, code and the new password twice.
 */
public abstract class AccountVerifyBinding extends ViewDataBinding {
    public final EditText emailInput;
    public final ImageView clearPhone;
    public final EditText codeInput;
    public final EditText passwordInput;
    public final ImageView clearPassword;
    public final EditText confirmPasswordInput;
    public final ProgressBar loadingView;
    public final TextView errorText;
    public AccountViewModel viewModel;
    public AccountVerifyFragment clickHandler;
    /**
     * The flags are boxed Booleans, so each can be null before its setter runs; any code reading
     * them has to allow for null.
     */
    public Boolean loading;
    public Boolean showError;
    public Boolean codeMismatch;
    public AccountVerifyFragment fragment;

    public AccountVerifyBinding(Object component, View root, int localFieldCount, EditText emailInput, ImageView clearPhone, EditText codeInput, EditText passwordInput, ImageView clearPassword, EditText confirmPasswordInput, ProgressBar loadingView, TextView errorText) {
        super(component, root, localFieldCount);
        this.emailInput = emailInput;
        this.clearPhone = clearPhone;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.clearPassword = clearPassword;
        this.confirmPasswordInput = confirmPasswordInput;
        this.loadingView = loadingView;
        this.errorText = errorText;
    }

    /**
     * Setting the same value again still calls invalidateAll, because no setter compares the old
     * value with the new one.
     */
    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public void setClickHandler(AccountVerifyFragment clickHandler) {
        this.clickHandler = clickHandler;
        invalidateAll();
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        invalidateAll();
    }

    public void setShowError(Boolean showError) {
        this.showError = showError;
        invalidateAll();
    }

    public void setCodeMismatch(Boolean codeMismatch) {
        this.codeMismatch = codeMismatch;
        invalidateAll();
    }

    public void setFragment(AccountVerifyFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }
}
