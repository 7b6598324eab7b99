package app.ui.note;

/**
 * The name under which NoteEditFragment installs its NoteChangeAdapter.
 */
public class NoteViewChangedListener extends NoteChangeAdapter {
    public NoteViewChangedListener(NoteEditFragment fragment) {
        super(fragment);
    }
}
