/*
 * Abstract data-binding base for the phone verification form. It holds the views resolved from the
 * layout as final fields, plus two bound variables: the fragment and the AccountViewModel.
 * Subclasses supply those variables through the abstract setters. Nothing in this class registers
 * listeners or touches the views; the concrete binding decides how the variables drive them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;

import com.pelvafen.benminote.ui.fragment.AccountVerificationFragment;

/**
 * Base of the phone verification form (fragment_account_verification): phone and SMS code
 * fields, their clear buttons, the send-code text and the confirm button.
 */
public abstract class AccountVerificationBinding extends ViewDataBinding {
    public final ImageView clearPhoneButton;
    public final ImageView clearCodeButton;
    public final TextView sendSmsButton;
    /**
     * The guideline is a ConstraintLayout positioning guide with no content of its own; it is held
     * here like the other views of the layout that have ids.
     */
    public final Guideline guideline;
    public final LinearLayout llPhone;
    public final LinearLayout llSmsCode;
    public final Button confirmButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView title;
    /**
     * Both bound variables start null and stay so until a setter or a direct write assigns them.
     */
    public AccountVerificationFragment fragment;
    public AccountViewModel viewModel;

    /**
     * Parameter order is the contract with the subclass. It runs: the two clear buttons, the send
     * text, the guideline, the two rows, the confirm button, the two inputs, then the title.
     */
    public AccountVerificationBinding(Object component, View root, int localFieldCount, ImageView clearPhoneButton,
            ImageView clearCodeButton, TextView sendSmsButton, Guideline guideline, LinearLayout llPhone,
            LinearLayout llSmsCode, Button confirmButton, EditText phoneInput, EditText codeInput, TextView title) {
        super(component, root, localFieldCount);
        this.clearPhoneButton = clearPhoneButton;
        this.clearCodeButton = clearCodeButton;
        this.sendSmsButton = sendSmsButton;
        this.guideline = guideline;
        this.llPhone = llPhone;
        this.llSmsCode = llSmsCode;
        this.confirmButton = confirmButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.title = title;
    }

    public abstract void setFragment(AccountVerificationFragment fragment);

    public abstract void setViewModel(AccountViewModel viewModel);
}
