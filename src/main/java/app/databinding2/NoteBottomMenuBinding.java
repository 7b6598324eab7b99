/*
 * Only a constructor, forwarding the component and root view to PlainLayoutBinding without further
 * setup.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_bottom_menu.
 */
public class NoteBottomMenuBinding extends PlainLayoutBinding {
    public NoteBottomMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
