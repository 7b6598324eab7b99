/*
 * Abstract binding base for a login layout whose variables are a LoginFragment and a hint string.
 * A concrete subclass maps the layout's views and passes them to this constructor in a fixed
 * order, then implements setViewModel to feed the fragment into its binding passes. The views kept
 * as fields let code outside the binding reach the inputs, buttons and toggles directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.note.LoginFragment;

/**
 * Abstract binding carrying a LoginFragment and a hint string. The constructor takes every view
 * from the layout but keeps only the eleven stored below as final fields.
 */
public abstract class LoginBinding extends ViewDataBinding {
    // variables
    public LoginFragment viewModel;

    /**
     * A plain field with no setter declared here, so assigning it marks nothing dirty.
     */
    public String hint;
    // views
    public final ImageView closeButton;
    public final ImageView clearButton;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final Button loginButton;
    public final EditText phoneInput;
    public final CheckBox agreementCheckBox;
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final TextView forgetPasswordText;
    public final ImageView otherLoginButton;

    /**
     * headerText, guideline, phoneLayout, passwordLayout, progressBar, logoImage, hintText and
     * dividerView are accepted only so that the parameter order matches the subclass call; they
     * are not stored.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText,
            ImageView closeButton, ImageView clearButton, ConstraintLayout contentLayout, TextView titleText,
            Guideline guideline, LinearLayout phoneLayout, LinearLayout passwordLayout, ProgressBar progressBar,
            Button loginButton, ImageView logoImage, TextView hintText, EditText phoneInput,
            CheckBox agreementCheckBox, EditText passwordInput, ImageView passwordToggle,
            TextView forgetPasswordText, View dividerView, ImageView otherLoginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.loginButton = loginButton;
        this.phoneInput = phoneInput;
        this.agreementCheckBox = agreementCheckBox;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.forgetPasswordText = forgetPasswordText;
        this.otherLoginButton = otherLoginButton;
    }

    /**
     * The public viewModel field can be assigned directly, but only this setter is declared for
     * subclasses to react to the change.
     */
    public abstract void setViewModel(LoginFragment viewModel);
}
