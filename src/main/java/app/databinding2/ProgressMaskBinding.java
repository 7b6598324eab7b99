/*
 * Binds progress_mask, a layout without variables, using only PlainLayoutBinding's root mapping
 * and dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout progress_mask.
 */
public class ProgressMaskBinding extends PlainLayoutBinding {
    public ProgressMaskBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
