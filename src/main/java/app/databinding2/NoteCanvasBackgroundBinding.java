package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout note_canvas_background.
 */
public class NoteCanvasBackgroundBinding extends PlainLayoutBinding {
    public NoteCanvasBackgroundBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
