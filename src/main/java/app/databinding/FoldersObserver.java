/*
 * Ties the shared forwarding logic to folderListLiveData and adds no behaviour of its own.
 */
package app.databinding;

import app.notes.entity.FolderItem;

/** Feeds the repository's folderListLiveData. */
public class FoldersObserver extends RepositoryListObserver<FolderItem> {
    public FoldersObserver(NoteRepository repository) {
        super(repository, repository.folderListLiveData);
    }
}
