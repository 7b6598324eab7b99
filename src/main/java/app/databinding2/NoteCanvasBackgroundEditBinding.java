/*
 * Adds no fields, setters or rebinding logic; the constructor forwards the component and root view
 * upward.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_canvas_background_edit.
 */
public class NoteCanvasBackgroundEditBinding extends PlainLayoutBinding {
    public NoteCanvasBackgroundEditBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
