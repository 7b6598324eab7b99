package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout pen_size_transparent.
 */
public class PenSizeTransparentBinding extends PlainLayoutBinding {
    public PenSizeTransparentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
