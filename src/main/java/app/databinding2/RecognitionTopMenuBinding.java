package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout recognition_top_menu.
 */
public class RecognitionTopMenuBinding extends PlainLayoutBinding {
    public RecognitionTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
