/*
 * Runs a prepared Room query against the DAO's database and turns every row into an
 * ExtendedRecord, attaching the FolderItem found under the row's groupId. The work is two passes
 * over one cursor. The first pass collects distinct groupId keys into a LongSparseArray, and that
 * array is then handed to the DAO's fetchFolderItems. The second pass copies each row's columns
 * and looks the record's folder up in the same array. The query object lives as long as the
 * instance, so call can run more than once, and each run closes its own cursor.
 */
package app.notes.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.ExtendedRecord;
import app.notes.entity.FolderItem;
import androidx.collection.LongSparseArray;
import b.w.N;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns a List of ExtendedRecord typed as Object, so callers must cast the
 * result.
 */
public class NoteListFetcher implements Callable {
    /**
     * The DAO supplies both the database the query runs on and the folder lookup used between the
     * two passes.
     */
    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NoteListFetcher(NoteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Nothing in call touches the query afterwards, so release() is deferred to garbage collection.
     * Repeated calls before that reuse the same query.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        // The true argument is Room's maybeCopy flag and null means no cancellation signal; the
        // cursor opened here is closed by the finally block on every path, including exceptions.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
            // Each index is resolved by column name once, before any row is read; a column missing
            // from the result makes getColumnIndexOrThrow throw, and the finally block still
            // closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "cloundId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "usn");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "imageFilePath");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "rotation");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "paper");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "paperBackgroundTotalNum");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "isCollected");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "ngroupid");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "upperFolder");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "backupJson");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isRecognitionTxt");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslationTxt");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "isCloundAddNote");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "isCloundUpdateNote");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "isCloundDeleteNote");
            // first pass collects the group ids so their folders can be loaded together
            LongSparseArray<FolderItem> folders = new LongSparseArray<>(10);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(columnIndexOrThrow13)) {
                    // Only the keys matter here: null is stored as a placeholder, and a groupId
                    // seen on several rows stays one key, so rows with 3, 3, 7 give keys 3 and 7.
                    folders.put(cursor.getLong(columnIndexOrThrow13), null);
                }
            }
            // Rewinding to before the first row is required because the second loop starts with
            // moveToNext; without it that loop would find the cursor past the end and return an
            // empty list.
            cursor.moveToPosition(-1);
            // Must run after the first pass has filled in the keys and before the second pass
            // reads values back from the same array.
            this.dao.fetchFolderItems(folders);
            // Sized from the row count, so an empty result gives an empty list and the loop body
            // never runs.
            List<ExtendedRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FolderItem folderItem;
                if (cursor.isNull(columnIndexOrThrow13)) {
                    folderItem = null;
                } else {
                    // get returns null both when the key is absent and when its value was left
                    // null, so a record can carry a groupId and still have no attachment.
                    folderItem = folders.get(cursor.getLong(columnIndexOrThrow13));
                }
                ExtendedRecord extendedRecord = new ExtendedRecord();
                extendedRecord.id = cursor.getInt(columnIndexOrThrow);
                extendedRecord.cloundId = cursor.getInt(columnIndexOrThrow2);
                extendedRecord.usn = cursor.getInt(columnIndexOrThrow3);
                extendedRecord.title = cursor.getString(columnIndexOrThrow4);
                extendedRecord.imageFilePath = cursor.getString(columnIndexOrThrow5);
                extendedRecord.text = cursor.getString(columnIndexOrThrow6);
                extendedRecord.lang = cursor.getString(columnIndexOrThrow7);
                // A NULL createTime column stays a null Long rather than being read as 0, and that
                // null is what N.fromTimestamp receives.
                Long createTime = null;
                if (!cursor.isNull(columnIndexOrThrow8)) {
                    createTime = Long.valueOf(cursor.getLong(columnIndexOrThrow8));
                }
                extendedRecord.createTime = N.fromTimestamp(createTime);
                Long updateTime;
                if (cursor.isNull(columnIndexOrThrow9)) {
                    updateTime = null;
                } else {
                    updateTime = Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                }
                extendedRecord.updateTime = N.fromTimestamp(updateTime);
                extendedRecord.rotation = cursor.getInt(columnIndexOrThrow10);
                extendedRecord.paper = cursor.getString(columnIndexOrThrow11);
                extendedRecord.paperBackgroundTotalNum = cursor.getInt(columnIndexOrThrow12);
                extendedRecord.groupId = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                // Boolean columns are stored as integers; any nonzero value counts as true, so 1
                // and 2 both give true and only 0 gives false.
                extendedRecord.isCollected = cursor.getInt(columnIndexOrThrow14) != 0;
                extendedRecord.isPrivate = cursor.getInt(columnIndexOrThrow15) != 0;
                extendedRecord.ngroupid = cursor.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow16));
                // upperFolder is read as a Long while groupId and ngroupid are Integers; each
                // stays null when its column is NULL.
                extendedRecord.upperFolder = cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17));
                extendedRecord.backupJson = cursor.getString(columnIndexOrThrow18);
                extendedRecord.isRecognitionTxt = cursor.getInt(columnIndexOrThrow19) != 0;
                extendedRecord.isTranslationTxt = cursor.getInt(columnIndexOrThrow20) != 0;
                extendedRecord.isCloundAddNote = cursor.getInt(columnIndexOrThrow21) != 0;
                extendedRecord.isCloundUpdateNote = cursor.getInt(columnIndexOrThrow22) != 0;
                extendedRecord.isCloundDeleteNote = cursor.getInt(columnIndexOrThrow23) != 0;
                extendedRecord.attachment = folderItem;
                arrayList.add(extendedRecord);
            }
            // The return value is computed before the finally block runs, so the cursor closes
            // only after every row has been copied out.
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
