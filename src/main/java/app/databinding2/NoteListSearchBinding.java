/*
 * Declares only a constructor, which passes the component and root view straight to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_search.
 */
public class NoteListSearchBinding extends PlainLayoutBinding {
    public NoteListSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
