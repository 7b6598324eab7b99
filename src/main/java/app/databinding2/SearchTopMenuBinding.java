/*
 * Passes the component and root on to PlainLayoutBinding without adding views, variables or any
 * binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout search_top_menu.
 */
public class SearchTopMenuBinding extends PlainLayoutBinding {
    public SearchTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
