/*
 * Binds the private zone layout; PlainLayoutBinding gets the component and root and does all the
 * work.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_private_zone.
 */
public class FragmentPrivateZoneBinding extends PlainLayoutBinding {
    public FragmentPrivateZoneBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
