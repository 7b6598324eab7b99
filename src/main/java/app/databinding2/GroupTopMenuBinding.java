/*
 * Binds the group top menu layout; PlainLayoutBinding gets the component and root unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout group_top_menu.
 */
public class GroupTopMenuBinding extends PlainLayoutBinding {
    public GroupTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
