/*
 * Wraps a repository made by the app object at construction and hands out its loadingState
 * LiveData unchanged, so observers see the store's own value.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;

import app.databinding.NoteRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The editor's view of the note library: whether the store is busy. */
public class NoteLibraryViewModel extends AndroidViewModel {
    public final NoteRepository repository;

    public static class NoteLibraryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public NoteLibraryViewModelFactory(Application application) {
            this.application = application;
        }

        /**
         * cls is ignored and the cast is unchecked, so this factory always yields a
         * NoteLibraryViewModel built from the stored Application.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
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
