/*
 * Holds the views and variables of the password reset form: twelve views fixed at construction and
 * three variables, the fragment, the view model and an observable flag for the new-password step.
 * Each setter stores its value and calls invalidateAll, so any one change schedules a full rebind
 * through the concrete subclass rather than a targeted update. Nothing here reads the variables or
 * touches the views after the constructor; that work belongs to the subclass's executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.AccountViewModel;
import com.pelvafen.benminote.ui.fragment.ForgetPasswordFragment;

/**
 * Binding of the password reset form: phone and code first, then the new password twice.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final EditText phoneInput;
    public final ImageView phoneClearButton;
    public final EditText codeInput;
    public final ImageView codeClearButton;
    public final TextView sendSmsButton;
    public final Button nextButton;
    public final LinearLayout newPasswordLayout;
    public final EditText passwordInput;
    public final ImageView passwordClearButton;
    public final EditText confirmPasswordInput;
    public final TextView loginText;
    public ForgetPasswordFragment fragment;
    public AccountViewModel viewModel;
    /**
     * Held as the ObservableBoolean object itself; replacing it through the setter rebinds, but
     * this class registers no listener for changes to its value.
     */
    public ObservableBoolean isSettingNewPassword;

    public ForgetPasswordBinding(Object component, View root, int localFieldCount, ImageView backButton, EditText phoneInput, ImageView phoneClearButton, EditText codeInput, ImageView codeClearButton, TextView sendSmsButton, Button nextButton, LinearLayout newPasswordLayout, EditText passwordInput, ImageView passwordClearButton, EditText confirmPasswordInput, TextView loginText) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.phoneInput = phoneInput;
        this.phoneClearButton = phoneClearButton;
        this.codeInput = codeInput;
        this.codeClearButton = codeClearButton;
        this.sendSmsButton = sendSmsButton;
        this.nextButton = nextButton;
        this.newPasswordLayout = newPasswordLayout;
        this.passwordInput = passwordInput;
        this.passwordClearButton = passwordClearButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.loginText = loginText;
    }

    public void setFragment(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
        // invalidateAll is the subclass's, so what a full pass redraws depends on it; passing the
        // same fragment again still triggers a rebind.
        invalidateAll();
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public void setIsSettingNewPassword(ObservableBoolean isSettingNewPassword) {
        this.isSettingNewPassword = isSettingNewPassword;
        invalidateAll();
    }
}
