/*
 * Redraws the note view from the stored stroke list each time it changes; a null list leaves the
 * page as it is.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import app.notes.entity.PageItem;
import java.util.List;

/**
 * Draws the note's strokes anew whenever the stored strokes change.
 */
public class NotesObserver implements Observer {
    public final NoteEditFragment fragment;

    public NotesObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List<PageItem> value = (List<PageItem>) obj;
        if (value != null) {
            // The view model draws the whole list onto the note view.
            fragment.noteViewModel.renderNote(fragment.mainBinding.noteView, value);
        }
    }
}
