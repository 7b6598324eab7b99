/*
 * Passes the component and root view to PlainLayoutBinding and adds no members of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_group_item.
 */
public class NoteGroupItemBinding extends PlainLayoutBinding {
    public NoteGroupItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
