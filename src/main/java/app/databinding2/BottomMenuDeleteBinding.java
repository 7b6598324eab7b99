/*
 * Declares nothing of its own; its constructor passes the component and root to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout bottom_menu_delete.
 */
public class BottomMenuDeleteBinding extends PlainLayoutBinding {
    public BottomMenuDeleteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
