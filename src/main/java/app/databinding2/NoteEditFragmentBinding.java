package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_edit_fragment.
 */
public class NoteEditFragmentBinding extends PlainLayoutBinding {
    public NoteEditFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
