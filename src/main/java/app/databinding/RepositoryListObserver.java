package app.databinding;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

/** Hands the database's list on to one of the repository's lists once the database has been created. */
public class RepositoryListObserver<T> implements Observer<List<T>> {
    public final NoteRepository repository;
    public final MediatorLiveData<List<T>> target;

    public RepositoryListObserver(NoteRepository repository, MediatorLiveData<List<T>> target) {
        this.repository = repository;
        this.target = target;
    }

    @Override
    public void onChanged(List<T> list) {
        if (repository.database.databaseCreated.getValue() != null) {
            target.postValue(list);
        }
    }
}
