/*
 * Posts each observed note list into the repository's noteListLiveData, but only once
 * databaseCreated holds a value.
 */
package app.databinding;

import app.notes.entity.NoteRecord;

/** Feeds the repository's noteListLiveData. */
public class NoteListObserver extends RepositoryListObserver<NoteRecord> {
    public NoteListObserver(NoteRepository repository) {
        super(repository, repository.noteListLiveData);
    }
}
