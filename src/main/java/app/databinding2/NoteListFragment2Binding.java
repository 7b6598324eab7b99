/*
 * Adds nothing to PlainLayoutBinding beyond a constructor forwarding the component and root view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_fragment2.
 */
public class NoteListFragment2Binding extends PlainLayoutBinding {
    public NoteListFragment2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
