package app.viewmodel;

import java.util.List;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import app.notes.entity.StrokePoint;

/**
 * Erases after an undo: the strokes shown are cut by the eraser's outline and replace the stored
 * ones (the undone strokes with them), in one transaction.
 */
public class RemoveStrokesTask implements Runnable {
    public final NoteViewModel viewModel;
    public final List<StrokePoint> outline;

    public RemoveStrokesTask(NoteViewModel viewModel, List<StrokePoint> outline) {
        this.viewModel = viewModel;
        this.outline = outline;
    }

    @Override
    public void run() {
        NoteRepository repository = NoteViewModel.repositoryOf(viewModel);
        int noteId = ((NoteRecord) NoteViewModel.noteOf(viewModel)).id;
        repository.database.runInTransaction(() -> repository.savePageStrokes(noteId, NoteViewModel.notesOf(viewModel), outline));
    }
}
