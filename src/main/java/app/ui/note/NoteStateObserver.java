package app.ui.note;

import androidx.lifecycle.Observer;

/**
 * The state of the note is the level the page shows.
 */
public class NoteStateObserver implements Observer {
    public final NoteEditorFragment fragment;

    public NoteStateObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Integer value = (Integer) obj;
        if (value != null) {
            NoteEditorFragment.getBinding(fragment).setLevel(value);
        }
    }
}
