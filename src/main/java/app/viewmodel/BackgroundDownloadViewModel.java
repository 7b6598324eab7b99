/*
 * Gives screens one view-model for background downloads. List queries, single-item queries and
 * teacher-write submissions go straight to the app's ApiService and come back as LiveData. Flags,
 * reset, bitmap saving, the cache directory path and file tasks go through a NoteRepository. The
 * constructor takes both collaborators from the application object, so the Application passed in
 * must be a BratafenNoteApp or the casts throw ClassCastException. File work started by
 * startDownload runs on the repository's disk executor, not on the calling thread.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.network.Model.BackgroundTeacherWriteResponse;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.databinding.ApiService;
import app.NoteFileTask;
import app.databinding.NoteRepository;
import app.notes.db.NoteDaoImpl;

import java.io.File;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BackgroundDownloadViewModel extends AndroidViewModel {
    public final NoteRepository repository;
    public ApiService api;

    public static class BackgroundDownloadViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final int type;
        public final NoteRepository repository;

        public BackgroundDownloadViewModelFactory(Application app, int type) {
            this.application = app;
            this.type = type;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Unchecked cast: whatever class is requested, this factory always returns a
            // BackgroundDownloadViewModel, so it must only be registered for that class.
            return (T) new BackgroundDownloadViewModel(this.application, this.repository, this.type);
        }
    }

    public BackgroundDownloadViewModel(Application app, NoteRepository repo, int type) {
        super(app);
        BratafenNoteApp noteApp = (BratafenNoteApp) app;
        noteApp.getSettings();
        this.api = noteApp.getAppManager();
        this.repository = noteApp.createRepository();
        NoteDaoImpl dao = (NoteDaoImpl) this.repository.database.getNoteDao();
        // Type 1 selects the type-one note query; any other value, including 0 or a negative
        // number, runs the other query.
        if (type == 1) {
            dao.queryTypeOneNotes();
        } else {
            dao.queryOtherNotes();
        }
    }

    public void setDownloadEnabled(boolean enabled) {
        this.repository.setBackgroundFlags(enabled);
    }

    public LiveData<ResponseBody<List<BackgroundDownloadResponse>>> getDownloadList() {
        return this.api.getBackgroundList();
    }

    public void clearDownloads() {
        this.repository.resetBackgroundState();
    }

    public void startDownload(int id, String url) {
        // Queued on the repository's disk executor, so this returns at once and the task's outcome
        // is not reported back to the caller.
        repository.executors.diskExecutor.execute(new NoteFileTask(repository, id, url));
    }

    public boolean saveBitmap(Bitmap source, File targetFile, Bitmap.CompressFormat format) {
        // Returns the repository's boolean result unchanged.
        return this.repository.saveBitmap(source, targetFile, format);
    }

    public String getCachePath(Context context) {
        return this.repository.getBackgroundDownloadDirPath(context);
    }

    public LiveData<ResponseBody<BackgroundDownloadResponse>> getDownload(int id) {
        return this.api.getBackground(id);
    }

    public LiveData<ResponseBody<BackgroundTeacherWriteResponse>> submitTeacherWrite(int id, int type, String imagePath, String filePath) {
        return this.api.submitTeacherWrite(id, type, imagePath, filePath);
    }
}
