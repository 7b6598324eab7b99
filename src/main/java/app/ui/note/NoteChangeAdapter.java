package app.ui.note;

import app.note.core.view.NoteChangeListener;
import app.notes.entity.StrokePoint;

import java.util.List;

/**
 * NoteView's listener in the editor: a finished stroke goes to the note's view model.
 */
public class NoteChangeAdapter implements NoteChangeListener {
    public final NoteEditFragment fragment;

    public NoteChangeAdapter(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    public void addStrokes(List<StrokePoint> points, int color, int brush) {
        fragment.noteChanged = true;
        NoteEditFragment.getNoteViewModel(fragment).addStrokes(points, color, (int) fragment.brushSize, brush);
    }
}
