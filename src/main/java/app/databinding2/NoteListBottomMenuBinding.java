/*
 * Holds no views or variables itself; construction just forwards the component and root view to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_list_bottom_menu.
 */
public class NoteListBottomMenuBinding extends PlainLayoutBinding {
    public NoteListBottomMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
