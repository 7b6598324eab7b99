package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout photoview.
 */
public class PhotoviewBinding extends PlainLayoutBinding {
    public PhotoviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
