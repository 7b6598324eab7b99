package app.ui.note;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Waits for the saved copy of the recognised text.
 */
public class NoteSaveObserver implements Observer {
    public final NoteEditorFragment fragment;
    public final LiveData liveData;

    public NoteSaveObserver(NoteEditorFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    // One result is enough: the observer then leaves.
    @Override
    public void onChanged(Object obj) {
        if (obj != null) {
            liveData.removeObserver(this);
        }
    }
}
