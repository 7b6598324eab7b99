/*
 * Adds no views, variables or logic; its constructor hands the component and root straight to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_backgroundmanagementsearch.
 */
public class FragmentBackgroundmanagementsearchBinding extends PlainLayoutBinding {
    public FragmentBackgroundmanagementsearchBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
