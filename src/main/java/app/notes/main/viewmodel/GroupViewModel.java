package app.notes.main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.databinding.NoteRepository;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.main.db.dao.TagDaoImpl;

/**
 * One group's page: its notes, its folder, and what the page does to them. Category 1 is the page
 * of private notes and category 2 that of favourites; any other lists the group's own notes,
 * leaving the private ones to the private page.
 */
public class GroupViewModel extends AndroidViewModel {
    public final NoteRepository repository;
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);

    public GroupViewModel(Application application) {
        super(application);
        this.repository = ((BratafenNoteApp) application).createRepository();
    }

    public LiveData<List<NoteRecord>> loadNotes(int groupId, int categoryId) {
        String sql = categoryId == 1 ? "SELECT * FROM notes WHERE isPrivate = 1 AND isCloundDeleteNote = 0 ORDER BY updateTime DESC"
                : categoryId == 2 ? "SELECT * FROM notes WHERE isCollected = 1 AND isCloundDeleteNote = 0 ORDER BY updateTime DESC"
                : "SELECT * FROM notes WHERE groupId = ? AND isPrivate = 0 AND isCloundDeleteNote = 0 ORDER BY updateTime DESC";
        Object[] args = categoryId == 1 || categoryId == 2 ? new Object[0] : new Object[]{groupId};
        return repository.database.getInvalidationTracker().createLiveData(new String[]{"notes"}, false,
                () -> NoteDaoImpl.read(repository.database, NoteDaoImpl.acquire(sql, args), NoteDaoImpl::readNote));
    }

    public LiveData<FolderItem> loadGroupInfo(int groupId) {
        return repository.database.getInvalidationTracker().createLiveData(new String[]{"groups"}, false, () -> {
            List<FolderItem> folders = NoteDaoImpl.read(repository.database,
                    NoteDaoImpl.acquire("SELECT * FROM groups WHERE id = ?", groupId), TagDaoImpl::readFolder);
            return folders.isEmpty() ? null : folders.get(0);
        });
    }

    public void updateGroupName(FolderItem folder) {
        folder.updateTime = new Date();
        repository.updateFolder(folder, false);
    }

    public LiveData<ResponseBody<String>> uploadImages(List<File> images) {
        return ((BratafenNoteApp) getApplication()).getAppManager().uploadImages(images);
    }

    /** The notes drawn one under another into one picture named after the group, to share. */
    public LiveData<ArrayList<Uri>> loadNoteImages(Context context, List<Integer> noteIds, String name) {
        List<NoteRecord> notes = new ArrayList<>();
        for (Integer id : noteIds) {
            NoteRecord note = new NoteRecord();
            note.id = id;
            notes.add(note);
        }
        return repository.shareRecords(context, notes, name + ".png");
    }

    /** Makes the notes private, or on the private page (category 1) public again. */
    public void encryptNotes(List<Integer> ids, boolean isFavorite, int categoryId) {
        change(ids, note -> note.isPrivate = categoryId != 1);
    }

    /** isFavorite is the notes' present state: they become favourites when it is false. */
    public void toggleFavorite(List<Integer> ids, boolean isFavorite, int categoryId) {
        change(ids, note -> note.isCollected = !isFavorite);
    }

    public void renameNote(int id, String title) {
        change(java.util.Collections.singletonList(id), note -> note.title = title);
    }

    public void setBusy(boolean busy) {
        this.busy.setValue(busy);
    }

    /** Reads the store's lists again. */
    public void refresh() {
        repository.database.getInvalidationTracker().refreshVersionsAsync();
    }

    private void change(List<Integer> ids, java.util.function.Consumer<NoteRecord> edit) {
        List<Integer> copy = new ArrayList<>(ids);
        repository.executors.diskExecutor.execute(() -> {
            for (Integer id : copy) {
                NoteRecord note = repository.database.getNoteDao().getNote(id);
                if (note != null) {
                    edit.accept(note);
                    note.updateTime = new Date();
                    note.isCloundUpdateNote = !note.isPrivate;
                    repository.database.getNoteDao().updateNote(note);
                }
            }
        });
    }
}
