/*
 * Mirrors the store's folder list into the fragment's shared cloudFolders list. The list is
 * cleared first, so a null emission leaves it empty rather than holding the previous folders.
 */
package app.ui.note;

import java.util.List;

import androidx.lifecycle.Observer;

import app.notes.entity.FolderItem;

/** Refills the "mine" page's folder list from the store. */
public class FoldersObserver implements Observer<List<FolderItem>> {
    public final RecognitionFragment fragment;

    public FoldersObserver(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FolderItem> folders) {
        fragment.cloudFolders.clear();
        if (folders != null) {
            fragment.cloudFolders.addAll(folders);
        }
    }
}
