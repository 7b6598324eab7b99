/*
 * Gives a search screen two repository queries, by keyword and by name, each returning LiveData,
 * plus a SyncTask queued with the supplied token. The application must be a BratafenNoteApp.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;

import app.databinding.NoteRepository;
import app.SyncTask;
import app.notes.entity.NoteRecord;

import java.util.List;
import androidx.lifecycle.AndroidViewModel;

public class NoteSearchViewModel extends AndroidViewModel {
    public NoteRepository repository;

    public NoteSearchViewModel(Application app) {
        super(app);
        this.repository = ((BratafenNoteApp) app).createRepository();
    }

    public void startSync(String token) {
        // Returns immediately; the sync runs on the repository's disk executor.
        repository.executors.diskExecutor.execute(new SyncTask(repository, token));
    }

    public LiveData<List<NoteRecord>> queryNotes(String keyword) {
        return this.repository.searchNotes(keyword);
    }

    public LiveData<List<NoteRecord>> queryNotesByName(String keyword) {
        return this.repository.searchNotesByName(keyword);
    }
}
