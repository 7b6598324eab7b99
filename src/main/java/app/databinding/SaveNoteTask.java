/*
 * Reads the note by id, overwrites its title and lang, sets updateTime to the current time, sets
 * the cloud-update flag and writes the row back.
 */
package app.databinding;

import app.notes.entity.NoteRecord;
import java.util.Date;

/**
 * Renames a note and keeps its language, waiting to be sent to the cloud.
 */
public class SaveNoteTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final String title;
    public final String lang;

    public SaveNoteTask(NoteRepository repository, int id, String title, String lang) {
        this.repository = repository;
        this.id = id;
        this.title = title;
        this.lang = lang;
    }

    @Override
    public void run() {
        NoteRecord note = repository.database.getNoteDao().getNote(id);
        // An unknown id changes nothing and reports nothing. Title and lang are stored as given,
        // so null values replace the old ones.
        if (note != null) {
            note.title = title;
            note.lang = lang;
            note.updateTime = new Date();
            note.isCloundUpdateNote = true;
            repository.database.getNoteDao().updateNote(note);
        }
    }
}
