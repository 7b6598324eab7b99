package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout new_group_dialog.
 */
public class NewGroupDialogBinding extends PlainLayoutBinding {
    public NewGroupDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
