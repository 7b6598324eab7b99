/*
 * Builds a list of item lists, one per note, by querying the path DAO with each note's id, and
 * then posts the whole outer list once at the end.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the strokes of each note, in the order of the notes.
 */
public class LoadPageItemsTask implements Runnable {
    public final NoteRepository repository;
    public final List<NoteRecord> notes;
    public final MutableLiveData<List<List<PageItem>>> liveData;

    public LoadPageItemsTask(NoteRepository repository, List<NoteRecord> notes, MutableLiveData<List<List<PageItem>>> liveData) {
        this.repository = repository;
        this.notes = notes;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        List<List<PageItem>> pages = new ArrayList<>();
        // Position i of the result belongs to notes.get(i), so callers can pair the two lists by
        // index. An empty notes list posts an empty list, not null.
        for (NoteRecord note : notes) {
            pages.add(repository.database.getPathDao().getPagesByNote(note.id));
        }
        liveData.postValue(pages);
    }
}
