package app;

import app.databinding.NoteRepository;
import app.notes.entity.StrokePoint;
import java.util.List;

/**
 * Erases the parts of a note's strokes that lie inside the eraser's outline.
 */
public class StrokeDeleteTask implements Runnable {
    public final NoteRepository repository;
    public final int noteId;
    public final List<StrokePoint> outline;

    public StrokeDeleteTask(NoteRepository repository, int noteId, List<StrokePoint> outline) {
        this.repository = repository;
        this.noteId = noteId;
        this.outline = outline;
    }

    @Override
    public void run() {
        // One transaction, so the note's list never shows the strokes deleted and not yet replaced.
        repository.database.runInTransaction(() -> repository.savePageStrokes(noteId, repository.database.getPathDao().getPagesByNote(noteId), outline));
    }
}
