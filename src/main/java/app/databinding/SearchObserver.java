/*
 * A RepositoryListObserver over note records, bound at construction to the repository's
 * search-result live data.
 */
package app.databinding;

import app.notes.entity.NoteRecord;

/** Feeds the repository's searchResultsLiveData. */
public class SearchObserver extends RepositoryListObserver<NoteRecord> {
    public SearchObserver(NoteRepository repository) {
        super(repository, repository.searchResultsLiveData);
    }
}
