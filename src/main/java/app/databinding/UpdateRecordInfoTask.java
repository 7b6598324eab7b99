/*
 * Saves the info through the note DAO by casting it to NoteRecord. The object passed in must
 * therefore be a NoteRecord, or run throws ClassCastException.
 */
package app.databinding;

import app.model.RecordInfo;
import app.notes.entity.NoteRecord;

/**
 * Stores the edited values of a note.
 */
public class UpdateRecordInfoTask implements Runnable {
    public final NoteRepository repository;
    public final RecordInfo info;

    public UpdateRecordInfoTask(NoteRepository repository, RecordInfo info) {
        this.repository = repository;
        this.info = info;
    }

    @Override
    public void run() {
        repository.database.getNoteDao().updateNote((NoteRecord) info);
    }
}
