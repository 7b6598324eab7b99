/*
 * Keeps no view references of its own and passes its component and root view to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout nickname_edit_dialog.
 */
public class NicknameEditDialogBinding extends PlainLayoutBinding {
    public NicknameEditDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
