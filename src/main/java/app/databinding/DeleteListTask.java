/*
 * Looks each record up by id, sets the note's cloud-delete flag and writes the row back, so the
 * note stays in the database for a later sync to act on.
 */
package app.databinding;

import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;
import java.util.List;

/**
 * Marks the notes deleted, so that the next sync deletes them in the cloud too.
 */
public class DeleteListTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;

    public DeleteListTask(NoteRepository repository, List<? extends ParcelableRecord> records) {
        this.repository = repository;
        this.records = records;
    }

    @Override
    public void run() {
        for (ParcelableRecord record : records) {
            NoteRecord note = repository.database.getNoteDao().getNote(record.id);
            // Ids with no stored note are skipped silently, and a duplicate id is simply flagged
            // again.
            if (note != null) {
                note.isCloundDeleteNote = true;
                repository.database.getNoteDao().updateNote(note);
            }
        }
    }
}
