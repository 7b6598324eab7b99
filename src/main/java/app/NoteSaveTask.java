/*
 * Builds a new note row from the given title, text and folder, stamps it with one Date as both its
 * created and updated time, flags it for cloud adding and updating, and inserts it through the
 * note DAO on whichever thread runs the task.
 */
package app;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import java.util.Date;

/**
 * Adds a new note to the folder groupId (the one whose createTime is upperFolder), waiting to be
 * sent to the cloud.
 */
public class NoteSaveTask implements Runnable {
    public final NoteRepository repository;
    public final String title;
    public final String content;
    public final int groupId;
    public final Long upperFolder;

    public NoteSaveTask(NoteRepository repository, String title, String content, int groupId, Long upperFolder) {
        this.repository = repository;
        this.title = title;
        this.content = content;
        this.groupId = groupId;
        this.upperFolder = upperFolder;
    }

    @Override
    public void run() {
        NoteRecord note = new NoteRecord();
        Date now = new Date();
        note.title = title;
        note.text = content;
        note.createTime = now;
        note.updateTime = now;
        note.groupId = groupId;
        note.upperFolder = upperFolder;
        // The sync pass clears these flags only after the server has taken the note.
        note.isCloundAddNote = true;
        note.isCloundUpdateNote = true;
        repository.database.getNoteDao().insertNote(note);
    }
}
