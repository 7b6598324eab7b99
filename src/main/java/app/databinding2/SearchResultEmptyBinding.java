/*
 * Forwards its component and root to PlainLayoutBinding; it declares no fields and overrides no
 * binding step.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout search_result_empty.
 */
public class SearchResultEmptyBinding extends PlainLayoutBinding {
    public SearchResultEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
