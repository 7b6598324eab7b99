/*
 * Relies wholly on PlainLayoutBinding: the one constructor forwards the component and root view
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout new_tag_top_menu.
 */
public class NewTagTopMenuBinding extends PlainLayoutBinding {
    public NewTagTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
