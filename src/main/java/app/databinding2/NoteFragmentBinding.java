/*
 * Declares nothing beyond a constructor that forwards the component and root view to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_fragment.
 */
public class NoteFragmentBinding extends PlainLayoutBinding {
    public NoteFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
