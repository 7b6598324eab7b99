/*
 * Binding for add_item; it forwards the component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout add_item.
 */
public class AddItemBinding extends PlainLayoutBinding {
    public AddItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
