/*
 * A bare subclass whose only member forwards the component and root to PlainLayoutBinding
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout bratafen_about_top_menu.
 */
public class BratafenAboutTopMenuBinding extends PlainLayoutBinding {
    public BratafenAboutTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
