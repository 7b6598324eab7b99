/*
 * Binds the system settings layout; PlainLayoutBinding receives the component and root and adds
 * the behavior.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_systemsetting.
 */
public class FragmentSystemsettingBinding extends PlainLayoutBinding {
    public FragmentSystemsettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
