package app.databinding;

import app.notes.entity.NoteRecord;

/**
 * Sets whether a note stays on this device only, never flagged for the cloud.
 */
public class SetBackgroundFlagTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final boolean flag;

    public SetBackgroundFlagTask(NoteRepository repository, int id, boolean flag) {
        this.repository = repository;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public void run() {
        NoteRecord note = repository.database.getNoteDao().getNote(id);
        if (note != null) {
            note.isPrivate = flag;
            repository.database.getNoteDao().updateNote(note);
        }
    }
}
