package app.viewmodel;

import java.util.List;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import app.notes.entity.StrokePoint;

/**
 * Moves after an undo: the strokes shown are split at the lasso's outline, the inner parts moved by
 * dx, dy, and the result replaces the stored strokes (the undone ones with them), in one
 * transaction.
 */
public class OffsetStrokesTask implements Runnable {
    public final NoteViewModel viewModel;
    public final List<StrokePoint> outline;
    public final float dx;
    public final float dy;

    public OffsetStrokesTask(NoteViewModel viewModel, List<StrokePoint> outline, float dx, float dy) {
        this.viewModel = viewModel;
        this.outline = outline;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void run() {
        NoteRepository repository = NoteViewModel.repositoryOf(viewModel);
        int noteId = ((NoteRecord) NoteViewModel.noteOf(viewModel)).id;
        repository.database.runInTransaction(() -> repository.partitionPageStrokes(noteId, NoteViewModel.notesOf(viewModel), outline, dx, dy));
    }
}
