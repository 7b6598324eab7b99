/*
 * A RepositoryListObserver over folder items, bound at construction to the repository's tag-folder
 * live data.
 */
package app.databinding;

import app.notes.entity.FolderItem;

/** Feeds the repository's tagFoldersLiveData. */
public class TagFoldersObserver extends RepositoryListObserver<FolderItem> {
    public TagFoldersObserver(NoteRepository repository) {
        super(repository, repository.tagFoldersLiveData);
    }
}
