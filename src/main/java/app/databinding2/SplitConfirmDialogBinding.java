package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout split_confirm_dialog.
 */
public class SplitConfirmDialogBinding extends PlainLayoutBinding {
    /**
     * Forwards the component and root to PlainLayoutBinding, and declares no views, variables or
     * binding logic of its own.
     */
    public SplitConfirmDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
