package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_group_notes.
 */
public class FragmentGroupNotesBinding extends PlainLayoutBinding {
    public FragmentGroupNotesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
