package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.CloundFolderInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;

import java.util.List;

import app.databinding.NoteRepository;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;

/**
 * The note screens' access to the store's lists, the user's files and the cloud folder tree's
 * settings.
 */
public class SettingsStore extends AndroidViewModel {
    public final NoteRepository repository;

    public SettingsStore(Application application) {
        super(application);
        this.repository = ((BratafenNoteApp) application).createRepository();
    }

    /** The notes not deleted. */
    public LiveData<List<NoteRecord>> getNotes() {
        return repository.noteListLiveData;
    }

    /** Every note here, those deleted and not yet synced too. */
    public LiveData<List<NoteRecord>> getLocalNotes() {
        return repository.database.getNoteDao().getAllNotes();
    }

    public LiveData<List<FolderItem>> getFolders() {
        return repository.folderListLiveData;
    }

    public LiveData<List<FolderItem>> getLocalFolders() {
        return repository.database.getTagDao().getAllFolders();
    }

    public LiveData<ResponseBody<CloundFolderInfo>> createCloudFolder(long time) {
        return ((BratafenNoteApp) getApplication()).getAppManager().createCloudFolder(time);
    }

    /** Keeps the cloud folder tree's version, so the next sync takes only a newer tree. */
    public void saveCloudFolder(int id, int usn, Long updateTime) {
        repository.userPrefs.prefs.edit().putInt("clound_folder_structure_usn", usn).apply();
    }

    /** A sync takes the cloud's notes from their first page. */
    public int getSyncPage() {
        return 1;
    }

    /** The user's file that holds the chosen background's number. */
    public String getUserFilePath(Context context) {
        return repository.getBackgroundSettingPath(context);
    }

    public String getDatabaseName() {
        return repository.database.getOpenHelper().getDatabaseName();
    }

    /** The user's own folder. */
    public String getCacheDir(Context context) {
        return repository.getBackgroundFolder(context).getPath();
    }

    public boolean saveText(Context context, String path, String text) {
        return repository.writeFileContent(context, path, text);
    }

    public boolean saveToFile(Context context, String path, String text) {
        return saveText(context, path, text);
    }

    public boolean saveNoteData(Context context, String path, String text) {
        return saveText(context, path, text);
    }
}
