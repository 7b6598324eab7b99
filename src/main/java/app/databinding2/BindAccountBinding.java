/*
 * Abstract binding for an account-binding form with phone, SMS code and password fields. It keeps
 * final references to the three inputs, their three clear buttons, the SMS send button, the
 * password layout, the submit button and the password eye checkbox. The fragment, view model and
 * loading variables are left to subclasses through the three abstract setters. The constructor
 * hands the binding component, root and local field count to ViewDataBinding before storing the
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.fragment.BindAccountFragment;

import app.viewmodel.AccountViewModel;

public abstract class BindAccountBinding extends ViewDataBinding {
    /**
     * Variables a concrete subclass stores when the matching setter is called. They start null,
     * and mLoading is a boxed Boolean, so it can also hold null rather than false.
     */
    public BindAccountFragment mFragment;
    public AccountViewModel mViewModel;
    public Boolean mLoading;
    public final ImageView passwordClearButton;
    public final ImageView phoneClearButton;
    public final ImageView codeClearButton;
    public final TextView sendSmsButton;
    public final LinearLayout passwordLayout;
    public final Button submitButton;
    public final EditText passwordInput;
    public final CheckBox passwordEye;
    public final EditText phoneInput;
    public final EditText codeInput;

    public BindAccountBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView passwordClearButton
        , ImageView phoneClearButton
        , ImageView codeClearButton
        , TextView sendSmsButton
        , Guideline guideline
        , LinearLayout passwordLayout
        , LinearLayout spacer1
        , LinearLayout spacer2
        , Button submitButton
        , EditText passwordInput
        , CheckBox passwordEye
        , EditText phoneInput
        , EditText codeInput
        , TextView textView2
        ) {
        super(bindingComponent, root, localFieldCount);
        this.passwordClearButton = passwordClearButton;
        this.phoneClearButton = phoneClearButton;
        this.codeClearButton = codeClearButton;
        this.sendSmsButton = sendSmsButton;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordEye = passwordEye;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }
    public abstract void setFragment(BindAccountFragment fragment);
    public abstract void setViewModel(AccountViewModel viewModel);
    public abstract void setLoading(Boolean loading);
}
