/*
 * Writes one folder through the tag DAO and reports the folder's id to an observer through
 * postValue.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import app.notes.entity.FolderItem;

/**
 * Adds the folder (flag true) or stores its changes, then posts its id.
 */
public class UpdateFolderTask implements Runnable {
    public final NoteRepository repository;
    public final FolderItem folder;
    public final boolean flag;
    public final MutableLiveData<Integer> liveData;

    public UpdateFolderTask(NoteRepository repository, FolderItem folder, boolean flag, MutableLiveData<Integer> liveData) {
        this.repository = repository;
        this.folder = folder;
        this.flag = flag;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        if (flag) {
            // insertFolder returns a long row id, which is narrowed to int and stored back on the
            // folder. That way the id posted below is the new one.
            folder.id = (int) repository.database.getTagDao().insertFolder(folder);
        } else {
            // On update, the id already on the folder is posted unchanged.
            repository.database.getTagDao().updateFolder(folder);
        }
        liveData.postValue(folder.id);
    }
}
