/*
 * Forwards the component and root view to PlainLayoutBinding; no fields, setters or overrides are
 * declared.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_search2.
 */
public class NoteListSearch2Binding extends PlainLayoutBinding {
    public NoteListSearch2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
