package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tag_note_top_menu.
 */
public class TagNoteTopMenuBinding extends PlainLayoutBinding {
    /**
     * Relies on PlainLayoutBinding alone: its constructor forwards the component and root, and
     * nothing is added.
     */
    public TagNoteTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
