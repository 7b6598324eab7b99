package app.databinding;

import androidx.lifecycle.MutableLiveData;
import app.notes.entity.NoteRecord;

/**
 * Loads one note, or null when there is none with the id.
 */
public class LoadNoteTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final MutableLiveData<NoteRecord> liveData;

    public LoadNoteTask(NoteRepository repository, int id, MutableLiveData<NoteRecord> liveData) {
        this.repository = repository;
        this.id = id;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        liveData.postValue(repository.database.getNoteDao().getNote(id));
    }
}
