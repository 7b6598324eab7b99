/*
 * Declares no views or variables; its constructor hands the component and root view to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout new_tag_fragment.
 */
public class NewTagFragmentBinding extends PlainLayoutBinding {
    public NewTagFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
