/*
 * Runs once per instance. The first non-null store folder list starts a pass on the disk executor.
 * That pass inserts each folder of updateFolders whose creation time matches none in the store.
 */
package app.ui.note;

import java.util.List;

import androidx.lifecycle.Observer;

import app.databinding.NoteRepository;
import app.notes.entity.FolderItem;

/**
 * The "mine" page's download of the cloud's folder tree, once, against the store's folders: a
 * cloud folder that the store lacks (by creation time) is added.
 */
public class FolderSyncObserver implements Observer<List<FolderItem>> {
    public final RecognitionFragment fragment;
    public final List<Integer> deleteFolderIds;
    public final List<FolderItem> cloudFolders;
    public final List<FolderItem> updateFolders;
    public boolean done;

    public FolderSyncObserver(RecognitionFragment fragment, List<Integer> deleteFolderIds, List<FolderItem> cloudFolders,
            List<FolderItem> updateFolders) {
        this.fragment = fragment;
        this.deleteFolderIds = deleteFolderIds;
        this.cloudFolders = cloudFolders;
        this.updateFolders = updateFolders;
    }

    @Override
    public void onChanged(List<FolderItem> localFolders) {
        // A null list returns without setting done, so the next non-null emission still runs the
        // pass. Every emission after that, including ones caused by its own inserts, is ignored.
        if (done || localFolders == null) {
            return;
        }
        done = true;
        NoteRepository repository = fragment.bratafenApp;
        repository.executors.diskExecutor.execute(() -> {
            for (FolderItem cloud : updateFolders) {
                boolean present = false;
                for (FolderItem folder : localFolders) {
                    // A stored folder with a null creation time never counts as a match. For
                    // example, a cloud folder with time T is skipped only if some stored folder
                    // also has time T.
                    present |= folder.createTime != null && folder.createTime.equals(cloud.createTime);
                }
                if (!present) {
                    repository.database.getTagDao().insertFolder(cloud);
                }
            }
        });
    }
}
