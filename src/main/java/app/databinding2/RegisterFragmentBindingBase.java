/*
 * Holds the thirty views of the e-mail registration layout and the variables that drive them:
 * three nullable Boolean states, a loading flag, two RegisterFragment2 references and an
 * AccountViewModel. The constructor only stores the views in parameter order. Six abstract setters
 * are left to a subclass, which decides how each value reaches the views. Every view field is
 * final and set only here, so a subclass must pass all thirty to this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.note.RegisterFragment2;
import app.viewmodel.AccountViewModel;

/**
 * Base of the e-mail registration page (fragment_benmiregister): e-mail, code and password
 * fields, the send-code and register controls, the terms check and the register hints.
 */
public abstract class RegisterFragmentBindingBase extends ViewDataBinding {
    public final ImageView matchIcon;
    public final CompoundButton loadingView;
    public final View clearNewPasswordIcon;
    public final View clearPasswordIcon;
    public final View clearEmailIcon;
    public final EditText confirmPasswordInput;
    public final CheckBox agreeCheck;
    public final EditText emailInput;
    public final TextView sendCodeButton;
    public final ImageView agreeIcon;
    /**
     * Guideline views only position other views inside a ConstraintLayout and draw nothing
     * themselves.
     */
    public final Guideline guideline23;
    public final Guideline guideline22;
    public final LinearLayout bottomBar;
    public final LinearLayout loginButtonView;
    public final LinearLayout welcomeView;
    public final LinearLayout loginView;
    public final LinearLayout registerView;
    public final EditText passwordInput;
    public final TextView matchHint;
    public final View sendCodeLink;
    public final EditText newPasswordInput;
    public final CheckBox canRegisterCheck;
    public final View registerLink;
    public final View canRegisterHint;
    public final View cannotRegisterHint;
    public final EditText codeInput;
    public final LinearLayout agreeHintView;
    public final TextView agreeText;
    public final View agreeHint;
    public final ImageView cannotRegisterIcon;
    /**
     * Boxed Booleans, so each of these three can be null as well as true or false; unboxing a null
     * one throws NullPointerException.
     */
    public Boolean passwordVisible;
    public Boolean agreeTerms;
    public Boolean canRegister;
    /**
     * A primitive, so it starts false and, unlike the three fields above, has no null state.
     */
    public boolean loading;
    /**
     * presenter and fragment have the same type but separate setters; nothing here ties them to
     * the same object.
     */
    public RegisterFragment2 presenter;
    public RegisterFragment2 fragment;
    /**
     * No setter here is named for it; setTimer is the only abstract setter that takes an
     * AccountViewModel.
     */
    public AccountViewModel accountViewModel;

    public RegisterFragmentBindingBase(Object component, View root, int localFieldCount, ImageView matchIcon,
            CompoundButton loadingView, View clearNewPasswordIcon, View clearPasswordIcon, View clearEmailIcon,
            EditText confirmPasswordInput, CheckBox agreeCheck, EditText emailInput, TextView sendCodeButton,
            ImageView agreeIcon, Guideline guideline23, Guideline guideline22, LinearLayout bottomBar,
            LinearLayout loginButtonView, LinearLayout welcomeView, LinearLayout loginView,
            LinearLayout registerView, EditText passwordInput, TextView matchHint, View sendCodeLink,
            EditText newPasswordInput, CheckBox canRegisterCheck, View registerLink, View canRegisterHint,
            View cannotRegisterHint, EditText codeInput, LinearLayout agreeHintView, TextView agreeText,
            View agreeHint, ImageView cannotRegisterIcon) {
        // The views follow in the exact order of the parameter list. Many share a type, so
        // swapping two such arguments still compiles but binds the wrong view.
        super(component, root, localFieldCount);
        this.matchIcon = matchIcon;
        this.loadingView = loadingView;
        this.clearNewPasswordIcon = clearNewPasswordIcon;
        this.clearPasswordIcon = clearPasswordIcon;
        this.clearEmailIcon = clearEmailIcon;
        this.confirmPasswordInput = confirmPasswordInput;
        this.agreeCheck = agreeCheck;
        this.emailInput = emailInput;
        this.sendCodeButton = sendCodeButton;
        this.agreeIcon = agreeIcon;
        this.guideline23 = guideline23;
        this.guideline22 = guideline22;
        this.bottomBar = bottomBar;
        this.loginButtonView = loginButtonView;
        this.welcomeView = welcomeView;
        this.loginView = loginView;
        this.registerView = registerView;
        this.passwordInput = passwordInput;
        this.matchHint = matchHint;
        this.sendCodeLink = sendCodeLink;
        this.newPasswordInput = newPasswordInput;
        this.canRegisterCheck = canRegisterCheck;
        this.registerLink = registerLink;
        this.canRegisterHint = canRegisterHint;
        this.cannotRegisterHint = cannotRegisterHint;
        this.codeInput = codeInput;
        this.agreeHintView = agreeHintView;
        this.agreeText = agreeText;
        this.agreeHint = agreeHint;
        this.cannotRegisterIcon = cannotRegisterIcon;
    }

    public abstract void setPasswordVisible(Boolean passwordVisible);

    public abstract void setAgreeTerms(Boolean agreeTerms);

    public abstract void setCanRegister(Boolean canRegister);

    public abstract void setPresenter(RegisterFragment2 presenter);

    public abstract void setFragment(RegisterFragment2 fragment);

    /**
     * Takes the account view model under the name timer; where it is stored is left to the
     * subclass.
     */
    public abstract void setTimer(AccountViewModel timer);
}
