/*
 * Binds the security layout through PlainLayoutBinding, passing the component and root unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_security.
 */
public class FragmentSecurityBinding extends PlainLayoutBinding {
    public FragmentSecurityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
