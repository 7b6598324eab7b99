package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout split_note_fragment.
 */
public class SplitNoteFragmentBinding extends PlainLayoutBinding {
    /**
     * Passes the component and root to PlainLayoutBinding and adds nothing else, so that base
     * gives all of its behaviour.
     */
    public SplitNoteFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
