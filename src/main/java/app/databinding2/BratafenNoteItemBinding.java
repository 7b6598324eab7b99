/*
 * Holds no views or variables; construction simply forwards component and root to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout bratafen_note_item.
 */
public class BratafenNoteItemBinding extends PlainLayoutBinding {
    public BratafenNoteItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
