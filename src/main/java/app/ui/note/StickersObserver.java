/*
 * Passes each new list of canvas layers from the observed LiveData directly to the note view as
 * its images.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import app.layer.CanvasLayer;
import java.util.List;

/**
 * The page's pictures drawn under the ink.
 */
public class StickersObserver implements Observer {
    public final NoteEditFragment fragment;

    public StickersObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast is unchecked: the list's element type is not verified here.
        List<CanvasLayer> value = (List<CanvasLayer>) obj;
        fragment.mainBinding.noteView.setNoteImages(value);
    }
}
