/*
 * Adds no members of its own; construction forwards component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout device_top_menu.
 */
public class DeviceTopMenuBinding extends PlainLayoutBinding {
    public DeviceTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
