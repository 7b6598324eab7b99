/*
 * Hands a note id and its full stroke list to the repository's replacePage, which does the work on
 * the thread that runs this task.
 */
package app;

import app.databinding.NoteRepository;
import app.notes.entity.PageItem;
import java.util.List;

/**
 * Replaces a note's strokes by the given ones.
 */
public class SavePagesTask implements Runnable {
    public final NoteRepository repository;
    public final int noteId;
    public final List<PageItem> pages;

    public SavePagesTask(NoteRepository repository, int noteId, List<PageItem> pages) {
        this.repository = repository;
        this.noteId = noteId;
        this.pages = pages;
    }

    @Override
    public void run() {
        repository.replacePage(noteId, pages);
    }
}
