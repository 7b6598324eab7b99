/*
 * Has a single constructor that hands the component and root view to PlainLayoutBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_empty.
 */
public class NoteListEmptyBinding extends PlainLayoutBinding {
    public NoteListEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
