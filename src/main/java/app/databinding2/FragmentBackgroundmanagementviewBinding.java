package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_backgroundmanagementview.
 */
public class FragmentBackgroundmanagementviewBinding extends PlainLayoutBinding {
    public FragmentBackgroundmanagementviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
