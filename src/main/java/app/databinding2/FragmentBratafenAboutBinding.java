/*
 * Declares nothing of its own; the constructor forwards component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_bratafen_about.
 */
public class FragmentBratafenAboutBinding extends PlainLayoutBinding {
    public FragmentBratafenAboutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
