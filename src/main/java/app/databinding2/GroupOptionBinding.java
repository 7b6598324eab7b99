package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout group_option.
 */
public class GroupOptionBinding extends PlainLayoutBinding {
    public GroupOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
