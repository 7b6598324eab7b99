/*
 * Binding for background_management_view_item; it passes the component and root to
 * PlainLayoutBinding and adds nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout background_management_view_item.
 */
public class BackgroundManagementViewItemBinding extends PlainLayoutBinding {
    public BackgroundManagementViewItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
