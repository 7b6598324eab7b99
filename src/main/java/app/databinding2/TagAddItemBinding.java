package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tag_add_item.
 */
public class TagAddItemBinding extends PlainLayoutBinding {
    /**
     * Hands the component and root to PlainLayoutBinding unchanged; no views or variables are
     * declared here.
     */
    public TagAddItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
