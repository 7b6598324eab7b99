/*
 * Fixes RepositoryListObserver's target to one repository list, so onChanged forwards there only
 * once the database exists.
 */
package app.databinding;

import app.notes.entity.FolderItem;

/** Feeds the repository's folderItemsLiveData. */
public class FolderItemsObserver extends RepositoryListObserver<FolderItem> {
    public FolderItemsObserver(NoteRepository repository) {
        super(repository, repository.folderItemsLiveData);
    }
}
