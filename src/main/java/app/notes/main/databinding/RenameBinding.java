/*
 * Keeps the four views of the rename popup, handed in once through the constructor and held in
 * final fields, so a caller can set the title, read the typed name from nameInput and attach
 * handlers to the two buttons.
 */
package app.notes.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of the rename popup (new_group_dialog): a title, the name field, cancel and confirm. */
public abstract class RenameBinding extends ViewDataBinding {
    public final TextView titleView;
    public final EditText nameInput;
    public final View cancelButton;
    public final View confirmButton;

    public RenameBinding(Object component, View root, int localFieldCount, TextView titleView, EditText nameInput,
            View cancelButton, View confirmButton) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
