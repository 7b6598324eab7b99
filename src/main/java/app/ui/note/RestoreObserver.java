package app.ui.note;

import androidx.lifecycle.Observer;

import app.notes.entity.PageItem;

import java.util.List;

/**
 * A pending undo of the realtime page: the stored strokes are drawn again in place of the page.
 */
public class RestoreObserver implements Observer {
    public final NoteEditFragment fragment;

    public RestoreObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List<PageItem> strokes = (List<PageItem>) obj;
        if (strokes != null) {
            fragment.mainBinding.noteView.setStrokes(strokes);
            fragment.undoPending = false;
        }
    }
}
