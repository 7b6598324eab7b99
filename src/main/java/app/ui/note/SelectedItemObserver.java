package app.ui.note;

import b.o.s;
import app.notes.entity.StrokePoint;

/**
 * The pen's current position shown as the cursor.
 */
public class SelectedItemObserver implements s {
    public final NoteEditFragment fragment;

    public SelectedItemObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        StrokePoint value = (StrokePoint) obj;
        fragment.mainBinding.noteView.setCursor(value);
    }
}
