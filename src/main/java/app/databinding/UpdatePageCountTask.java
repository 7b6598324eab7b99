package app.databinding;

import androidx.lifecycle.MutableLiveData;
import app.notes.entity.NoteRecord;

/**
 * Records that a note reached the cloud: its cloud id and usn, and that it no longer waits to be
 * sent. Posts false when the note is gone.
 */
public class UpdatePageCountTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final int cloudId;
    public final int usn;
    public final MutableLiveData<Boolean> liveData;

    public UpdatePageCountTask(NoteRepository repository, int id, int cloudId, int usn, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.id = id;
        this.cloudId = cloudId;
        this.usn = usn;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        NoteRecord note = repository.database.getNoteDao().getNote(id);
        if (note == null) {
            liveData.postValue(false);
            return;
        }
        note.cloundId = cloudId;
        note.usn = usn;
        note.isCloundAddNote = false;
        note.isCloundUpdateNote = false;
        repository.database.getNoteDao().updateNote(note);
        liveData.postValue(true);
    }
}
