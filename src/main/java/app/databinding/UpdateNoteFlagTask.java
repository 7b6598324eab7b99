package app.databinding;

import app.notes.entity.NoteRecord;

/**
 * With flag true, marks a note deleted, so that the next sync deletes it in the cloud too; with
 * flag false, deletes it from this device with its strokes and pictures.
 */
public class UpdateNoteFlagTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final boolean flag;

    public UpdateNoteFlagTask(NoteRepository repository, int id, boolean flag) {
        this.repository = repository;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (!flag) {
            repository.database.getNoteDao().deleteNote(id);
            return;
        }
        NoteRecord note = repository.database.getNoteDao().getNote(id);
        if (note != null) {
            note.isCloundDeleteNote = true;
            repository.database.getNoteDao().updateNote(note);
        }
    }
}
