/*
 * Only forwards the component and root to PlainLayoutBinding; there are no fields, setters or
 * overridden binding passes here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout search_result_header.
 */
public class SearchResultHeaderBinding extends PlainLayoutBinding {
    public SearchResultHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
