package app.viewmodel;

import java.util.List;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import app.notes.entity.StrokePoint;

/**
 * Adds a stroke after an undo: the store first takes the strokes shown (dropping the undone ones),
 * then the new stroke, in one transaction.
 */
public class AddStrokesTask implements Runnable {
    public final NoteViewModel viewModel;
    public final List<StrokePoint> points;
    public final int color;
    public final int width;
    public final int type;

    public AddStrokesTask(NoteViewModel viewModel, List<StrokePoint> points, int color, int width, int type) {
        this.viewModel = viewModel;
        this.points = points;
        this.color = color;
        this.width = width;
        this.type = type;
    }

    @Override
    public void run() {
        NoteRepository repository = NoteViewModel.repositoryOf(viewModel);
        int noteId = ((NoteRecord) NoteViewModel.noteOf(viewModel)).id;
        repository.database.runInTransaction(() -> {
            repository.replacePage(noteId, NoteViewModel.notesOf(viewModel));
            repository.addPage(noteId, points, color, width, type);
        });
    }
}
