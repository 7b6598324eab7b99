/*
 * Binds the personal info layout; PlainLayoutBinding receives the component and root and supplies
 * all behavior.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_personal_info.
 */
public class FragmentPersonalInfoBinding extends PlainLayoutBinding {
    public FragmentPersonalInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
