/*
 * Only a constructor, which passes the component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout device_item.
 */
public class DeviceItemBinding extends PlainLayoutBinding {
    public DeviceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
