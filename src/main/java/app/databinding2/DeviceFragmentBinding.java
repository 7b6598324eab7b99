/*
 * A bare subclass: its only constructor passes component and root through to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout device_fragment.
 */
public class DeviceFragmentBinding extends PlainLayoutBinding {
    public DeviceFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
