package app.ui.note;

import androidx.lifecycle.LiveData;
import b.o.s;

/**
 * Waits for the saved copy of the recognised text.
 */
public class NoteSaveObserver implements s {
    public final NoteEditorFragment fragment;
    public final LiveData liveData;

    public NoteSaveObserver(NoteEditorFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    // One result is enough: the observer then leaves.
    @Override
    public void a(Object obj) {
        if (obj != null) {
            liveData.removeObserver(this);
        }
    }
}
