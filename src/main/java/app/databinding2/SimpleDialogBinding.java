/*
 * Relies wholly on PlainLayoutBinding: the constructor forwards the component and root, and
 * nothing else is added.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout simple_dialog.
 */
public class SimpleDialogBinding extends PlainLayoutBinding {
    public SimpleDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
