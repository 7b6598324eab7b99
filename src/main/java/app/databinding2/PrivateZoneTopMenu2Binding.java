/*
 * Binds private_zone_top_menu2, a layout with no ids or variables; all mapping and flag handling
 * comes from PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout private_zone_top_menu2.
 */
public class PrivateZoneTopMenu2Binding extends PlainLayoutBinding {
    public PrivateZoneTopMenu2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
