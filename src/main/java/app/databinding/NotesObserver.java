/*
 * Lists observed before databaseCreated holds a value never reach notesLiveData; later ones are
 * posted.
 */
package app.databinding;

import app.notes.entity.NoteRecord;

/** Feeds the repository's notesLiveData. */
public class NotesObserver extends RepositoryListObserver<NoteRecord> {
    public NotesObserver(NoteRepository repository) {
        super(repository, repository.notesLiveData);
    }
}
