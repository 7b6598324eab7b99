/*
 * Relies on PlainLayoutBinding for everything, forwarding the component and root view from its
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_page_top_menu.
 */
public class NotePageTopMenuBinding extends PlainLayoutBinding {
    public NotePageTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
