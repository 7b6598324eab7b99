/*
 * Binds photo_text_top_menu, a layout with no variables, relying wholly on PlainLayoutBinding's
 * root mapping and dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout photo_text_top_menu.
 */
public class PhotoTextTopMenuBinding extends PlainLayoutBinding {
    public PhotoTextTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
