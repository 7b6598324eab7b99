/*
 * Has only a constructor, which hands the component and root view to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout main_tabs.
 */
public class MainTabsBinding extends PlainLayoutBinding {
    public MainTabsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
