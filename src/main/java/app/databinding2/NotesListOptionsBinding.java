/*
 * Adds nothing to SortDialogBinding; it only passes the component and root view up to its
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout notes_list_options.
 */
public class NotesListOptionsBinding extends SortDialogBinding {
    public NotesListOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
