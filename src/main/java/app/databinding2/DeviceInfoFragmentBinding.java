/*
 * Declares nothing of its own and forwards the component and root straight to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout device_info_fragment.
 */
public class DeviceInfoFragmentBinding extends PlainLayoutBinding {
    public DeviceInfoFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
