package app.ui.note;

import b.o.s;

/**
 * The state of the note is the level the page shows.
 */
public class NoteStateObserver implements s {
    public final NoteEditorFragment fragment;

    public NoteStateObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        Integer value = (Integer) obj;
        if (value != null) {
            NoteEditorFragment.getBinding(fragment).setLevel(value);
        }
    }
}
