package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tags_manage_fragment.
 */
public class TagsManageFragmentBinding extends PlainLayoutBinding {
    /**
     * Only forwards the component and root to PlainLayoutBinding; there are no fields, setters or
     * overridden binding passes.
     */
    public TagsManageFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
