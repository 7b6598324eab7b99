/*
 * Declares no views or variables of its own, so whatever this binding offers comes from
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tags_top_menu.
 */
public class TagsTopMenuBinding extends PlainLayoutBinding {
    public TagsTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
