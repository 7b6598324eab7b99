/*
 * Contains no state or logic of its own; the constructor forwards the component and root view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_page_fragment.
 */
public class NotePageFragmentBinding extends PlainLayoutBinding {
    public NotePageFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
