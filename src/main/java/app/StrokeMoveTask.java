package app;

import app.databinding.NoteRepository;
import app.notes.entity.StrokePoint;
import java.util.List;

/**
 * Moves the parts of a note's strokes inside the lasso's outline by dx, dy.
 */
public class StrokeMoveTask implements Runnable {
    public final NoteRepository repository;
    public final int noteId;
    public final List<StrokePoint> outline;
    public final float dx;
    public final float dy;

    public StrokeMoveTask(NoteRepository repository, int noteId, List<StrokePoint> outline, float dx, float dy) {
        this.repository = repository;
        this.noteId = noteId;
        this.outline = outline;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void run() {
        // One transaction, so the note's list never shows the strokes deleted and not yet replaced.
        repository.database.runInTransaction(() -> repository.partitionPageStrokes(noteId, repository.database.getPathDao().getPagesByNote(noteId), outline, dx, dy));
    }
}
