/*
 * Contributes no members beyond a constructor that forwards component and root to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout color_picker_full.
 */
public class ColorPickerFullBinding extends PlainLayoutBinding {
    public ColorPickerFullBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
