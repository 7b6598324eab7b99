package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_fragment.
 */
public class NoteListFragmentBinding extends PlainLayoutBinding {
    public NoteListFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
