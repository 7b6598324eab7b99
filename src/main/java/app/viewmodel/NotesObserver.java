package app.viewmodel;

import java.util.List;
import java.util.Stack;

import app.notes.entity.PageItem;
import androidx.lifecycle.Observer;

/**
 * Takes each new list of the note's strokes from the store: a list that differs from the one shown
 * becomes the strokes shown and a new undo step (the first one is the base of the undo stack).
 */
public class NotesObserver implements Observer<List<PageItem>> {
    public final NoteViewModel viewModel;

    public NotesObserver(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<PageItem> pages) {
        if (pages == null) {
            return;
        }
        Stack<NoteViewModel.Snapshot> undo = (Stack<NoteViewModel.Snapshot>) NoteViewModel.undoStackOf(viewModel).getValue();
        List<PageItem> shown = NoteViewModel.notesOf(viewModel);
        if (!undo.isEmpty() && NoteViewModel.compareNotes(viewModel, shown, pages)) {
            return;
        }
        NoteViewModel.setModified(viewModel, !undo.isEmpty());
        NoteViewModel.Snapshot snapshot = new NoteViewModel.Snapshot();
        snapshot.notes = pages;
        snapshot.pages = viewModel.copyPages(NoteViewModel.pagesOf(viewModel));
        if (undo.size() >= 30) {
            undo.remove(0);
        }
        undo.push(snapshot);
        NoteViewModel.undoStackOf(viewModel).setValue(undo);
        NoteViewModel.setNotes(viewModel, pages);
        NoteViewModel.notesLiveOf(viewModel).setValue(pages);
    }
}
