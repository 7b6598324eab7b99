/*
 * Holds the views of the phone registration form together with the RegisterFragment and
 * AccountViewModel they bind to. Each setter stores its variable and calls invalidateAll, so
 * setting either one schedules a full rebind in which the subclass reapplies all bindings. Setting
 * both in a row still leaves a single pending rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.AccountViewModel;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

/**
 * Binding of the phone registration form: phone, SMS code and password, with the code countdown.
 */
public abstract class RegisterBinding extends ViewDataBinding {
    public final EditText phoneInput;
    public final ImageView phoneClearButton;
    public final EditText codeInput;
    public final TextView sendSmsButton;
    public final EditText passwordInput;
    public final ImageView passwordClearButton;
    public final Button registerButton;
    public final TextView loginText;
    public RegisterFragment fragment;
    public AccountViewModel viewModel;

    /**
     * Only stores the eight views it is given, in parameter order; the fragment and the view model
     * stay null until their setters run.
     */
    public RegisterBinding(Object component, View root, int localFieldCount, EditText phoneInput, ImageView phoneClearButton, EditText codeInput, TextView sendSmsButton, EditText passwordInput, ImageView passwordClearButton, Button registerButton, TextView loginText) {
        super(component, root, localFieldCount);
        this.phoneInput = phoneInput;
        this.phoneClearButton = phoneClearButton;
        this.codeInput = codeInput;
        this.sendSmsButton = sendSmsButton;
        this.passwordInput = passwordInput;
        this.passwordClearButton = passwordClearButton;
        this.registerButton = registerButton;
        this.loginText = loginText;
    }

    public void setFragment(RegisterFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
