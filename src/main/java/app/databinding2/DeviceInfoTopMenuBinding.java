/*
 * Holds no views or variables; its constructor simply chains to PlainLayoutBinding with component
 * and root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout device_info_top_menu.
 */
public class DeviceInfoTopMenuBinding extends PlainLayoutBinding {
    public DeviceInfoTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
