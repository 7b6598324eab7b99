/*
 * Binding for add_note_top_menu; it forwards the component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout add_note_top_menu.
 */
public class AddNoteTopMenuBinding extends PlainLayoutBinding {
    public AddNoteTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
