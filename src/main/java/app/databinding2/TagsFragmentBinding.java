package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tags_fragment.
 */
public class TagsFragmentBinding extends PlainLayoutBinding {
    /**
     * Passes the component and root on to PlainLayoutBinding without any views, variables or
     * overrides.
     */
    public TagsFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
