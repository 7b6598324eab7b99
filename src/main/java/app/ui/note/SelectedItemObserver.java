/*
 * Casts each value from the observed LiveData to a StrokePoint and hands it to the fragment's note
 * view as the cursor; a value of another type fails the cast.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import app.notes.entity.StrokePoint;

/**
 * The pen's current position shown as the cursor.
 */
public class SelectedItemObserver implements Observer {
    public final NoteEditFragment fragment;

    public SelectedItemObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        StrokePoint value = (StrokePoint) obj;
        fragment.mainBinding.noteView.setCursor(value);
    }
}
