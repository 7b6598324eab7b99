/*
 * Loads the note by id, overwrites its title, text and folder, stamps a new updated time and flags
 * it for a cloud update before writing it back; an id with no row does nothing.
 */
package app;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import java.util.Date;

/**
 * Stores a note's new title, text and folder, waiting to be sent to the cloud.
 */
public class NoteUpdateTask implements Runnable {
    public final NoteRepository repository;
    public final String title;
    public final String content;
    public final int id;
    public final Long upperFolder;

    public NoteUpdateTask(NoteRepository repository, String title, String content, int id, Long upperFolder) {
        this.repository = repository;
        this.title = title;
        this.content = content;
        this.id = id;
        this.upperFolder = upperFolder;
    }

    @Override
    public void run() {
        NoteRecord note = repository.database.getNoteDao().getNote(id);
        if (note != null) {
            note.title = title;
            note.text = content;
            note.upperFolder = upperFolder;
            note.updateTime = new Date();
            // While this flag is set, a sync pull leaves the row alone, so the edit is not
            // overwritten before it is sent.
            note.isCloundUpdateNote = true;
            repository.database.getNoteDao().updateNote(note);
        }
    }
}
