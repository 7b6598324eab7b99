package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout split_note_top_menu.
 */
public class SplitNoteTopMenuBinding extends PlainLayoutBinding {
    /**
     * Builds its PlainLayoutBinding base from the given component and root, with no fields,
     * setters or overrides.
     */
    public SplitNoteTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
