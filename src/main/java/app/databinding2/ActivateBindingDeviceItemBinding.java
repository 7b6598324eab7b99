/*
 * Binding for activate_binding_device_item; it hands the component and root straight to
 * PlainLayoutBinding and adds nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activate_binding_device_item.
 */
public class ActivateBindingDeviceItemBinding extends PlainLayoutBinding {
    public ActivateBindingDeviceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
