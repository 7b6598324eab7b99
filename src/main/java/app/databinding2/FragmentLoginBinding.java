package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_login.
 */
public class FragmentLoginBinding extends PlainLayoutBinding {
    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
