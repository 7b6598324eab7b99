package app.note.core.view;

/**
 * What NoteView tells of the strokes drawn on it; NoteView hands them to its NoteChangeAdapter.
 */
public interface NoteChangeListener {
}
