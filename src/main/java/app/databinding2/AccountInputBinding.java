/*
 * Abstract data-binding base for a layout with a title, an input field and cancel and confirm
 * texts. It carries an AddNoteFolderPicFragment plus two boolean flags, and subclasses implement
 * the setters that feed them into binding passes.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.AddNoteFolderPicFragment;

public abstract class AccountInputBinding extends ViewDataBinding {
    public AddNoteFolderPicFragment viewModel;
    /**
     * loading has an abstract setter below, while editing is a plain field with no setter declared
     * here.
     */
    public boolean loading;
    public boolean editing;
    public final TextView titleText;
    public final LinearLayout inputLayout;
    public final EditText inputText;
    public final TextView cancelText;
    public final TextView confirmText;

    /**
     * contentLayout and buttonLayout are accepted but not stored as fields.
     */
    public AccountInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            LinearLayout inputLayout, EditText inputText, TextView cancelText, TextView confirmText,
            LinearLayout contentLayout, LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public abstract void setViewModel(AddNoteFolderPicFragment viewModel);

    public abstract void setLoading(boolean loading);
}
