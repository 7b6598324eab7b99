/*
 * Reads and writes rows of the groups table through the static helpers of NoteDaoImpl. Each query
 * goes through liveFolders, which wraps it in a LiveData that Room's invalidation tracker runs
 * again whenever the groups table changes, turning each row into a FolderItem with readFolder.
 * Insert and update share one conversion, values, so both bind the columns in the same order that
 * COLUMNS lists them.
 */
package app.notes.main.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.notes.entity.FolderItem;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static app.notes.db.NoteDaoImpl.acquire;
import static app.notes.db.NoteDaoImpl.execute;
import static app.notes.db.NoteDaoImpl.read;
import static app.notes.db.NoteDaoImpl.readLong;

/** The folders of the groups table, written by hand in the form Room gives its DAOs. */
public final class TagDaoImpl implements TagDao {
    /**
     * Nine assignments whose order must match the array built by values; updateFolder binds the id
     * as a tenth parameter after them.
     */
    private static final String COLUMNS = "name = ?, icon = ?, createTime = ?, updateTime = ?, collect = ?,"
            + " syncState = ?, upperFolderId = ?, isNotebook = ?, isFolder = ?";

    public final RoomDatabase database;

    public TagDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Times are stored as epoch milliseconds and booleans as integers, where any nonzero value is
     * true. createTime, updateTime and upperFolderId are read as Long, so a NULL column gives a
     * null field instead of zero.
     */
    public static FolderItem readFolder(Cursor cursor) {
        FolderItem folder = new FolderItem();
        folder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        folder.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        folder.icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
        Long createTime = readLong(cursor, "createTime");
        folder.createTime = createTime == null ? null : new Date(createTime);
        Long updateTime = readLong(cursor, "updateTime");
        folder.updateTime = updateTime == null ? null : new Date(updateTime);
        folder.collect = cursor.getInt(cursor.getColumnIndexOrThrow("collect")) != 0;
        folder.syncState = cursor.getInt(cursor.getColumnIndexOrThrow("syncState"));
        folder.upperFolderId = readLong(cursor, "upperFolderId");
        folder.isNotebook = cursor.getInt(cursor.getColumnIndexOrThrow("isNotebook")) != 0;
        folder.isFolder = cursor.getInt(cursor.getColumnIndexOrThrow("isFolder")) != 0;
        return folder;
    }

    /** The folder's values in the order of COLUMNS. */
    private static Object[] values(FolderItem folder) {
        // Dates become milliseconds and booleans 1 or 0, the forms readFolder turns back into
        // fields. A null date stays null.
        return new Object[]{folder.name, folder.icon,
                folder.createTime == null ? null : folder.createTime.getTime(),
                folder.updateTime == null ? null : folder.updateTime.getTime(),
                folder.collect ? 1 : 0, folder.syncState, folder.upperFolderId,
                folder.isNotebook ? 1 : 0, folder.isFolder ? 1 : 0};
    }

    private LiveData<List<FolderItem>> liveFolders(String sql, Object... args) {
        // The query runs again each time the groups table is invalidated. The false flag marks the
        // query as not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"groups"}, false,
                () -> read(database, acquire(sql, args), TagDaoImpl::readFolder));
    }

    @Override
    public LiveData<List<FolderItem>> getAllFolders() {
        return liveFolders("SELECT * FROM groups ORDER BY createTime");
    }

    @Override
    public LiveData<List<FolderItem>> getTagFolders() {
        return liveFolders("SELECT * FROM groups WHERE isFolder = 1 ORDER BY createTime");
    }

    @Override
    public LiveData<List<FolderItem>> searchFoldersInParent(long parent, String like) {
        // The pattern is bound as given, so the caller adds the wildcards; with "%work%" every
        // child whose name contains work is listed.
        return liveFolders("SELECT * FROM groups WHERE upperFolderId = ? AND name LIKE ? ORDER BY createTime", parent, like);
    }

    @Override
    public LiveData<List<FolderItem>> searchFolders(String like) {
        return liveFolders("SELECT * FROM groups WHERE name LIKE ? ORDER BY createTime", like);
    }

    @Override
    public long insertFolder(FolderItem folder) {
        // folder.id is not among the bound values.
        return execute(database, "INSERT INTO groups (name, icon, createTime, updateTime, collect, syncState,"
                + " upperFolderId, isNotebook, isFolder) VALUES (?,?,?,?,?,?,?,?,?)", values(folder));
    }

    @Override
    public void updateFolder(FolderItem folder) {
        // copyOf pads the nine values with a null tenth slot, which then takes the id for the
        // WHERE clause.
        Object[] values = Arrays.copyOf(values(folder), 10);
        values[9] = folder.id;
        execute(database, "UPDATE groups SET " + COLUMNS + " WHERE id = ?", values);
    }

    @Override
    public void deleteFolder(int id) {
        execute(database, "DELETE FROM groups WHERE id = ?", id);
    }
}
