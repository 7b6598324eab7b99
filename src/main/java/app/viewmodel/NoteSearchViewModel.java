package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;

import app.databinding.NoteRepository;
import app.SyncTask;
import app.notes.entity.NoteRecord;

import java.util.List;

public class NoteSearchViewModel extends b.o.a_2 {
    public NoteRepository repository;

    public NoteSearchViewModel(Application app) {
        super(app);
        new b.o.p<>();
        new b.o.p<>();
        this.repository = ((BratafenNoteApp) app).createRepository();
    }

    public void startSync(String token) {
        NoteRepository repository = this.repository;
        repository.executors.diskExecutor.execute(new SyncTask(repository, token));
    }

    public LiveData<List<NoteRecord>> queryNotes(String keyword) {
        return this.repository.searchNotes(keyword);
    }

    public LiveData<List<NoteRecord>> queryNotesByDate(String token) {
        return this.repository.searchNotesByName(token);
    }
}
