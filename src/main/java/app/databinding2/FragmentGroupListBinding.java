/*
 * Binds the group list layout; PlainLayoutBinding gets the component and root unchanged and does
 * all the work.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_group_list.
 */
public class FragmentGroupListBinding extends PlainLayoutBinding {
    public FragmentGroupListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
