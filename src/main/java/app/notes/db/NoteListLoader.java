/*
 * Loads notes with the same two-pass pattern as NoteListFetcher. Distinct groupId values from the
 * cursor become keys in a LongSparseArray, and that array is passed to the DAO's fetchFolderItems.
 * Each row is then copied into an ExtendedRecord whose attachment is the FolderItem stored under
 * its groupId. Because the RoomSQLiteQuery is held until finalization, one instance can be called
 * repeatedly, and each call opens and closes its own cursor.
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
 * Raw Callable: call hands back an ArrayList of ExtendedRecord typed as Object.
 */
public class NoteListLoader implements Callable {
    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NoteListLoader(NoteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released only when this object is garbage-collected, not at the end of
     * call. Until then, call can run again on the same query.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        // Declared outside the loop but reassigned on every row, so no folder carries over from
        // one row to the next.
        FolderItem folderItem;
        // Opens the cursor with Room's maybeCopy flag set and no cancellation signal; every exit,
        // including a thrown exception, reaches cursor.close in the finally block.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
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
            // groupId drives both passes: it is the map key in the first, and in the second it is
            // both the lookup key and the value of the record's groupId field.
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
                    folders.put(cursor.getLong(columnIndexOrThrow13), null);
                }
            }
            // Resets the cursor so the second moveToNext loop starts again at the first row;
            // skipping it would leave the result list empty.
            cursor.moveToPosition(-1);
            // Called once per call with every distinct key, after the scan and before any record
            // reads from the array.
            this.dao.fetchFolderItems(folders);
            List<ExtendedRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(columnIndexOrThrow13)) {
                    folderItem = null;
                } else {
                    // Null when the row has no groupId, and also null when the array holds no
                    // FolderItem for that key.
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
                // NULL timestamp columns reach N.fromTimestamp as null rather than as 0L.
                extendedRecord.createTime = N.fromTimestamp(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
                extendedRecord.updateTime = N.fromTimestamp(cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9)));
                extendedRecord.rotation = cursor.getInt(columnIndexOrThrow10);
                extendedRecord.paper = cursor.getString(columnIndexOrThrow11);
                extendedRecord.paperBackgroundTotalNum = cursor.getInt(columnIndexOrThrow12);
                extendedRecord.groupId = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                // z starts true and is cleared only when isCloundDeleteNote reads 0, matching the
                // != 0 tests used for the other flags: a stored 5 gives true, 0 gives false.
                boolean z = true;
                extendedRecord.isCollected = cursor.getInt(columnIndexOrThrow14) != 0;
                extendedRecord.isPrivate = cursor.getInt(columnIndexOrThrow15) != 0;
                extendedRecord.ngroupid = cursor.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow16));
                extendedRecord.upperFolder = cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17));
                extendedRecord.backupJson = cursor.getString(columnIndexOrThrow18);
                extendedRecord.isRecognitionTxt = cursor.getInt(columnIndexOrThrow19) != 0;
                extendedRecord.isTranslationTxt = cursor.getInt(columnIndexOrThrow20) != 0;
                extendedRecord.isCloundAddNote = cursor.getInt(columnIndexOrThrow21) != 0;
                extendedRecord.isCloundUpdateNote = cursor.getInt(columnIndexOrThrow22) != 0;
                if (cursor.getInt(columnIndexOrThrow23) == 0) {
                    z = false;
                }
                extendedRecord.isCloundDeleteNote = z;
                // The folder looked up at the top of the loop is attached last, after every column
                // of the row has been read.
                extendedRecord.attachment = folderItem;
                arrayList.add(extendedRecord);
            }
            // The list is complete before the finally block runs, so closing the cursor cannot cut
            // short the rows already copied.
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
