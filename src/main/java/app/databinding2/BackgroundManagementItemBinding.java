/*
 * Binding for background_management_item; it passes the component and root to PlainLayoutBinding
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout background_management_item.
 */
public class BackgroundManagementItemBinding extends PlainLayoutBinding {
    public BackgroundManagementItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
