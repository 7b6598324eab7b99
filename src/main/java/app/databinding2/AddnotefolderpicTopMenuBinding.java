/*
 * Binding for addnotefolderpic_top_menu; it forwards the component and root to PlainLayoutBinding
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout addnotefolderpic_top_menu.
 */
public class AddnotefolderpicTopMenuBinding extends PlainLayoutBinding {
    public AddnotefolderpicTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
