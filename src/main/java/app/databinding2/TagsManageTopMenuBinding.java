package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tags_manage_top_menu.
 */
public class TagsManageTopMenuBinding extends PlainLayoutBinding {
    /**
     * Hands the component and root to PlainLayoutBinding, and declares no views, variables or
     * binding logic of its own.
     */
    public TagsManageTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
