/*
 * Binds the group item layout by handing the component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout group_item.
 */
public class GroupItemBinding extends PlainLayoutBinding {
    public GroupItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
