package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;

import app.databinding.NoteRepository;

/** The editor's view of the note library: whether the store is busy. */
public class NoteLibraryViewModel extends b.o.a_2 {
    public final NoteRepository repository;

    public static class NoteLibraryViewModelFactory extends b.o.A.d_2 {
        public final Application application;

        public NoteLibraryViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends b.o.z> T a(Class<T> cls) {
            return (T) new NoteLibraryViewModel(this.application);
        }
    }

    public NoteLibraryViewModel(Application application) {
        super(application);
        this.repository = ((BratafenNoteApp) application).createRepository();
    }

    public LiveData<Boolean> getLibraryState() {
        return repository.loadingState;
    }
}
