package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_top_menu.
 */
public class NoteListTopMenuBinding extends PlainLayoutBinding {
    public NoteListTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
