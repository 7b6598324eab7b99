/*
 * Inserts each new note, gives its item list the returned row id and stores those items through
 * replacePage. It then writes back each changed note and posts true.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import java.util.List;

/**
 * Adds the new notes with their strokes (the stroke lists in the same order) and stores the
 * changed notes.
 */
public class SavePagesTask implements Runnable {
    public final NoteRepository repository;
    public final List<NoteRecord> newNotes;
    public final List<NoteRecord> changedNotes;
    public final List<List<PageItem>> pages;
    public final Context context;
    public final MutableLiveData<Boolean> liveData;

    public SavePagesTask(NoteRepository repository, List<NoteRecord> newNotes, List<NoteRecord> changedNotes, List<List<PageItem>> pages, Context context, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.newNotes = newNotes;
        this.changedNotes = changedNotes;
        this.pages = pages;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        for (int i = 0; i < newNotes.size(); i++) {
            // insertNote returns a long row id, which is narrowed to int here; the new note has no
            // id until it has been inserted.
            int id = (int) repository.database.getNoteDao().insertNote(newNotes.get(i));
            // newNotes and pages are paired by index. If pages is shorter, the later notes are
            // inserted with no items, and extra item lists are ignored.
            if (i < pages.size()) {
                for (PageItem page : pages.get(i)) {
                    // noteId is set on every item before replacePage, so each stored item points
                    // at the newly inserted row.
                    page.noteId = id;
                }
                repository.replacePage(id, pages.get(i));
            }
        }
        for (NoteRecord note : changedNotes) {
            repository.database.getNoteDao().updateNote(note);
        }
        liveData.postValue(true);
    }
}
