package app.databinding;

import app.notes.entity.NoteRecord;
import java.util.Date;

/**
 * Moves a note into the folder whose createTime is targetId (null: the top level), from the folder
 * sourceId.
 */
public class MoveNoteTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final int sourceId;
    public final Long targetId;

    public MoveNoteTask(NoteRepository repository, int id, int sourceId, Long targetId) {
        this.repository = repository;
        this.id = id;
        this.sourceId = sourceId;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        NoteRecord note = repository.database.getNoteDao().getNote(id);
        if (note != null) {
            note.upperFolder = targetId;
            note.updateTime = new Date();
            note.isCloundUpdateNote = true;
            repository.database.getNoteDao().updateNote(note);
        }
    }
}
