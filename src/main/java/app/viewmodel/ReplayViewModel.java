package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.databinding.NoteRepository;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.NoteRecord;

import java.util.List;

/**
 * The notes written on a downloaded background, whose writing the teacher replay page plays, in
 * the order its sort popup chose.
 */
public class ReplayViewModel {
    public final NoteRepository repository;
    public final MutableLiveData<List<NoteRecord>> replays = new MutableLiveData<>();

    public ReplayViewModel(NoteRepository repository) {
        this.repository = repository;
    }

    /** order is an ORDER BY clause built from fixed column names (TeacherReplayFragment.getSortQuery). */
    public void loadReplays(String order) {
        repository.executors.diskExecutor.execute(() -> replays.postValue(NoteDaoImpl.read(repository.database,
                NoteDaoImpl.acquire("SELECT * FROM notes WHERE isCloundDeleteNote = 0 AND paper LIKE ? " + order,
                        "%.BackgroundDownload%"), NoteDaoImpl::readNote)));
    }
}
