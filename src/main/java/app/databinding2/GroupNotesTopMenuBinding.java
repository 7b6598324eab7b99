package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout group_notes_top_menu.
 */
public class GroupNotesTopMenuBinding extends PlainLayoutBinding {
    public GroupNotesTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
