/*
 * Calls the note DAO's deleteNote once per record id, in list order, and posts nothing back, so
 * callers get no signal when the work has ended.
 */
package app.databinding;

import app.model.ParcelableRecord;
import java.util.List;

/**
 * Deletes the notes from this device with their strokes and pictures.
 */
public class DeleteRecordsTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;

    public DeleteRecordsTask(NoteRepository repository, List<? extends ParcelableRecord> records) {
        this.repository = repository;
        this.records = records;
    }

    @Override
    public void run() {
        for (ParcelableRecord record : records) {
            repository.database.getNoteDao().deleteNote(record.id);
        }
    }
}
