package app.notes.main.db.dao;

import androidx.lifecycle.LiveData;

import app.notes.entity.FolderItem;

import java.util.List;

/** The folders (groups table) that notes are filed under. The search methods take a LIKE pattern. */
public interface TagDao {
    LiveData<List<FolderItem>> getAllFolders();

    /** The folders that are folders, not notebooks. */
    LiveData<List<FolderItem>> getTagFolders();

    /** Folders directly inside the given parent (its createTime) whose name matches. */
    LiveData<List<FolderItem>> searchFoldersInParent(long parent, String like);

    LiveData<List<FolderItem>> searchFolders(String like);

    long insertFolder(FolderItem folder);

    void updateFolder(FolderItem folder);

    void deleteFolder(int id);
}
