/*
 * Passes the component and root straight to PlainLayoutBinding, and declares no views or
 * variables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout search_item.
 */
public class SearchItemBinding extends PlainLayoutBinding {
    public SearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
