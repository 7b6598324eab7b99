/*
 * Collects the note-level actions a screen performs. Updates, saves, renames and file tasks are
 * queued on the repository's disk executor and report nothing back. Note creation and page-count
 * updates return the repository's LiveData. Cloud calls (upload, delete, app config) go through
 * the app's ApiService. The constructor takes settings, the API and the repository from the
 * application, which therefore must be a BratafenNoteApp.
 */
package app.viewmodel;

import android.app.Application;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.EngineeringModeResponse;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.databinding.ApiService;
import app.NoteFileTask;
import app.databinding.NoteRepository;
import app.NoteSaveTask;
import app.NoteUpdateTask;
import app.model.ParcelableRecord;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.NoteRecord;
import bratafen.note.render.UserPrefs;

import java.util.Date;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NoteActionViewModel extends AndroidViewModel {
    public final NoteRepository repository;
    public ApiService api;
    public UserPrefs prefs;

    public static class NoteActionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final int type;
        public final NoteRepository repository;

        public NoteActionViewModelFactory(Application app, int type) {
            this.application = app;
            this.type = type;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Unchecked cast: this factory returns a NoteActionViewModel for any requested class.
            return (T) new NoteActionViewModel(this.application, this.repository, this.type);
        }
    }

    public NoteActionViewModel(Application app, NoteRepository repo, int type) {
        super(app);
        BratafenNoteApp noteApp = (BratafenNoteApp) app;
        this.prefs = noteApp.getSettings();
        this.api = noteApp.getAppManager();
        this.repository = noteApp.createRepository();
        NoteDaoImpl dao = (NoteDaoImpl) this.repository.database.getNoteDao();
        // Type 1 runs the type-one DAO query; every other value runs the other query.
        if (type == 1) {
            dao.queryTypeOneNotes();
        } else {
            dao.queryOtherNotes();
        }
    }

    public void deleteNote(int id, String path) {
        repository.executors.diskExecutor.execute(new NoteFileTask(repository, id, path));
    }

    public void updateNote(String title, String content, int id, Long timestamp) {
        repository.executors.diskExecutor.execute(new NoteUpdateTask(repository, title, content, id, timestamp));
    }

    /**
     * One Date stamps both times, so createTime equals updateTime. The record starts with usn 0,
     * is neither deleted nor collected, and is flagged for cloud update. The id argument becomes
     * groupId and the timestamp argument becomes upperFolder.
     */
    public LiveData<Integer> createNote(String title, String content, int id, Long timestamp) {
        NoteRecord newNote = new NoteRecord();
        Date now = new Date();
        newNote.title = title;
        newNote.createTime = now;
        newNote.updateTime = now;
        newNote.isCloundDeleteNote = false;
        newNote.isCollected = false;
        newNote.text = content;
        newNote.groupId = id;
        newNote.upperFolder = timestamp;
        newNote.usn = 0;
        newNote.isCloundUpdateNote = true;
        return this.repository.insertNote(newNote);
    }

    public void saveNote(String title, String content, int id, Long timestamp) {
        repository.executors.diskExecutor.execute(new NoteSaveTask(repository, title, content, id, timestamp));
    }

    public LiveData<ResponseBody<CloundNoteInfo>> syncNote(NoteRecord note) {
        return this.api.uploadNote(note, null);
    }

    public LiveData<NoteRecord> getNote(int id) {
        return ((NoteDaoImpl) this.repository.database.getNoteDao()).getById(id);
    }

    public LiveData<Boolean> saveSyncUsn(int id, int cloudId, int usn) {
        // apply() writes the preference asynchronously, and the write stays even if the repository
        // update that follows later fails.
        this.prefs.prefs.edit().putInt("clound_lastusn", usn).apply();
        return this.repository.updatePageCount(id, cloudId, usn);
    }

    public void deleteNotes(List<? extends ParcelableRecord> notes) {
        // Each element must be a NoteRecord; otherwise the cast throws partway through the loop,
        // and earlier notes have already had their flag set to false.
        for (ParcelableRecord note : notes) {
            NoteRecord typedNote = (NoteRecord) note;
            int noteId = typedNote.id;
            this.repository.updateNoteFlag(noteId, false);
        }
    }

    // The home list's calls (NoteListFragment.getViewModel).

    public void renameNote(int id, String title) {
        // The whole read-modify-write runs on the disk executor; an unknown id is skipped
        // silently, and the cloud-update flag is set so the rename is marked as changed.
        repository.executors.diskExecutor.execute(() -> {
            NoteRecord note = repository.database.getNoteDao().getNote(id);
            if (note != null) {
                note.title = title;
                note.updateTime = new Date();
                note.isCloundUpdateNote = true;
                repository.database.getNoteDao().updateNote(note);
            }
        });
    }

    public void renameGroup(int groupId, String name) {
        repository.executors.diskExecutor.execute(() -> {
            // Raw SQL selects groups by id, and every row returned is renamed and re-stamped; an
            // unknown id returns no rows and changes nothing.
            for (app.notes.entity.FolderItem folder : NoteDaoImpl.read(repository.database,
                    NoteDaoImpl.acquire("SELECT * FROM groups WHERE id = ?", groupId), app.notes.main.db.dao.TagDaoImpl::readFolder)) {
                folder.name = name;
                folder.updateTime = new Date();
                repository.database.getTagDao().updateFolder(folder);
            }
        });
    }

    /** The note as the store holds it now. */
    public MutableLiveData<NoteRecord> loadNote(int id) {
        // Returned empty and filled later by postValue from the disk thread; a missing id posts
        // null.
        MutableLiveData<NoteRecord> note = new MutableLiveData<>();
        repository.executors.diskExecutor.execute(() -> note.postValue(repository.database.getNoteDao().getNote(id)));
        return note;
    }

    public MutableLiveData<ResponseBody> deleteCloudNote(NoteRecord note) {
        return api.deleteCloudNote(note.cloundId);
    }

    /** Asks for a sync pass (NoteRepository.syncState). */
    public void requestSync(boolean sync) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last one.
        repository.syncState.postValue(sync);
    }

    /** The server's app settings, with the newest app version and its download address. */
    public MutableLiveData<EngineeringModeResponse> getAppConfig() {
        return api.getAppConfig();
    }

    /** Where the app update is downloaded to (bratafen.apk, which MainActivity.installApk opens). */
    public String getDownloadDir(Context context) {
        return context.getExternalFilesDir(null).getPath();
    }
}
