/*
 * Runs the path DAO query for the note's id and posts only the size of the returned list, so
 * observers of liveData get a count rather than the items.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import app.notes.entity.NoteRecord;

/**
 * Counts the strokes of one note.
 */
public class CountPagesTask implements Runnable {
    public final NoteRepository repository;
    public final NoteRecord note;
    public final MutableLiveData<Integer> liveData;

    public CountPagesTask(NoteRepository repository, NoteRecord note, MutableLiveData<Integer> liveData) {
        this.repository = repository;
        this.note = note;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // postValue hands the count to the main thread; a note with no items posts 0.
        liveData.postValue(repository.database.getPathDao().getPagesByNote(note.id).size());
    }
}
