/*
 * Declares the views and state that a generated account-edit binding works with: a
 * TranslationFragment viewModel, a clearCode flag and the form's icons, texts, spinners and
 * inputs. The constructor passes the component, root and observed-field count to ViewDataBinding
 * and stores the views it receives in final fields. Subclasses supply setViewModel and
 * setEditable.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.TranslationFragment;

public abstract class EditAccountBinding extends ViewDataBinding {
    public TranslationFragment viewModel;
    public final ImageView clearCodeIcon;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView passwordIcon;
    public final EditText codeInput;
    public final ImageView deleteIcon;
    public final ImageView phoneIcon;
    public final Spinner countrySpinner;
    public final EditText phoneInput;
    public final ImageView saveIcon;
    public final Spinner roleSpinner;
    public boolean clearCode;

    public EditAccountBinding(Object bindingComponent, View view, int n, ImageView clearCodeIcon, ImageView backIcon,
            ImageView imageView, TextView titleText, TextView subtitleText, ImageView passwordIcon,
            ImageView deleteIcon, ImageView phoneIcon, ImageView imageView2, EditText codeInput,
            Spinner countrySpinner, Spinner roleSpinner, EditText phoneInput, ImageView saveIcon) {
        // n is the number of observable local fields that ViewDataBinding reserves for the
        // subclass.
        super(bindingComponent, view, n);
        this.clearCodeIcon = clearCodeIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordIcon = passwordIcon;
        this.deleteIcon = deleteIcon;
        this.phoneIcon = phoneIcon;
        this.codeInput = codeInput;
        this.countrySpinner = countrySpinner;
        this.roleSpinner = roleSpinner;
        this.phoneInput = phoneInput;
        this.saveIcon = saveIcon;
    }

    public abstract void setViewModel(TranslationFragment translationFragment);
    public abstract void setEditable(boolean editable);
}
