package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout color_picker.
 */
public class ColorPickerBinding extends PlainLayoutBinding {
    public ColorPickerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
