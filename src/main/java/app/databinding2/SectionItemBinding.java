/*
 * Builds its PlainLayoutBinding base from the given component and root, and adds no fields or
 * overrides.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout section_item.
 */
public class SectionItemBinding extends PlainLayoutBinding {
    public SectionItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
