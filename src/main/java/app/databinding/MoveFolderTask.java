package app.databinding;

import app.notes.db.NoteDaoImpl;

/**
 * Moves a folder into the folder whose createTime is targetId (null: the top level).
 */
public class MoveFolderTask implements Runnable {
    public final NoteRepository repository;
    public final Long targetId;
    public final int id;

    public MoveFolderTask(NoteRepository repository, Long targetId, int id) {
        this.repository = repository;
        this.targetId = targetId;
        this.id = id;
    }

    @Override
    public void run() {
        NoteDaoImpl.execute(repository.database, "UPDATE groups SET upperFolderId = ? WHERE id = ?", targetId, id);
    }
}
