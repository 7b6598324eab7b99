/*
 * Reads and writes the notes table through a RoomDatabase, and exposes static helpers for binding,
 * running and reading that SearchHistoryDao also uses. Writes go through execute or the insertion
 * adapter, each inside a transaction. Reads build a RoomSQLiteQuery with acquire, then read maps
 * the rows with a function such as readNote and releases the query. The LiveData methods wrap such
 * a read in the invalidation tracker, so it runs again whenever a watched table changes.
 */
package app.notes.db;

import android.database.Cursor;

import androidx.arch.core.util.Function;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ExtendedRecord;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.main.db.dao.NoteDao;
import app.notes.main.db.dao.TagDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** The notes table, written by hand in the form Room gives its DAOs. */
public final class NoteDaoImpl implements NoteDao {
    /**
     * These are the 22 columns besides id, in the order values returns them. Both the insert and
     * the update SQL are built from this string, so a column added here needs a value at the same
     * position in values.
     */
    static final String COLUMNS = "`cloundId`,`usn`,`title`,`imageFilePath`,`text`,`lang`,`createTime`,"
            + "`updateTime`,`rotation`,`paper`,`paperBackgroundTotalNum`,`groupId`,`isCollected`,`isPrivate`,"
            + "`ngroupid`,`upperFolder`,`backupJson`,`isRecognitionTxt`,`isTranslationTxt`,`isCloundAddNote`,"
            + "`isCloundUpdateNote`,`isCloundDeleteNote`";

    public final RoomDatabase database;
    private final EntityInsertionAdapter<NoteRecord> insertion;

    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertion = new EntityInsertionAdapter<NoteRecord>(database) {
            @Override
            public String createQuery() {
                // The id comes last, as the 23rd placeholder. nullif sends an id of 0 as NULL
                // rather than 0, while any other id is written as given.
                return "INSERT OR REPLACE INTO `notes` (" + COLUMNS
                        + ",`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteRecord note) {
                // copyOf adds one empty slot after the 22 column values, and the id fills it so
                // that it binds to the placeholder inside nullif.
                Object[] values = Arrays.copyOf(values(note), 23);
                values[22] = note.id;
                NoteDaoImpl.bind(statement, values);
            }
        };
    }

    /** The values of the columns after id, in the order of COLUMNS. */
    static Object[] values(NoteRecord note) {
        // Dates become epoch milliseconds and booleans become 1 or 0 here, because bind handles
        // only null, String and Number. For example, isCollected true is stored as 1.
        return new Object[]{note.cloundId, note.usn, note.title, note.imageFilePath, note.text, note.lang,
                note.createTime == null ? null : note.createTime.getTime(),
                note.updateTime == null ? null : note.updateTime.getTime(),
                note.rotation, note.paper, note.paperBackgroundTotalNum, note.groupId,
                note.isCollected ? 1 : 0, note.isPrivate ? 1 : 0, note.ngroupid, note.upperFolder, note.backupJson,
                note.isRecognitionTxt ? 1 : 0, note.isTranslationTxt ? 1 : 0, note.isCloundAddNote ? 1 : 0,
                note.isCloundUpdateNote ? 1 : 0, note.isCloundDeleteNote ? 1 : 0};
    }

    /** Binds the values from index 1 on: null as NULL, Strings as text, other numbers as integers. */
    public static void bind(SupportSQLiteProgram program, Object... values) {
        // SQLite parameters count from 1, so values[0] binds to the first ?.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                program.bindNull(i + 1);
            } else if (values[i] instanceof String) {
                program.bindString(i + 1, (String) values[i]);
            } else if (values[i] instanceof Float || values[i] instanceof Double) {
                program.bindDouble(i + 1, ((Number) values[i]).doubleValue());
            } else {
                program.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    /** A query with the given values bound in order. */
    public static RoomSQLiteQuery acquire(String sql, Object... values) {
        // The query comes from Room's pool with room for values.length arguments, and whoever runs
        // it must release it, as read does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, values.length);
        bind(query, values);
        return query;
    }

    /** Runs the statement with the given values in a transaction; returns the new row id of an insert. */
    public static long execute(RoomDatabase database, String sql, Object... values) {
        SupportSQLiteStatement statement = database.compileStatement(sql);
        bind(statement, values);
        // If executing throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        database.beginTransaction();
        try {
            // SQL starting with INSERT returns the new row id. UPDATE and DELETE return how many
            // rows changed, e.g. 0 when no row matches.
            long id = sql.startsWith("INSERT") ? statement.executeInsert() : statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /** Runs the query once and maps its rows; the query is released afterwards. */
    public static <T> List<T> read(RoomDatabase database, RoomSQLiteQuery query, Function<Cursor, T> row) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The cursor's count sizes the list up front.
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(row.apply(cursor));
            }
            return rows;
        } finally {
            // Close and release run in finally, so the query goes back to the pool even if a row
            // function throws. The query must not be used again after read returns.
            cursor.close();
            query.release();
        }
    }

    public static NoteRecord readNote(Cursor cursor) {
        // Columns are found by name, so the order of SELECT * does not matter, and
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. Flags read
        // back true for any nonzero value.
        NoteRecord note = new NoteRecord();
        note.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        note.cloundId = cursor.getInt(cursor.getColumnIndexOrThrow("cloundId"));
        note.usn = cursor.getInt(cursor.getColumnIndexOrThrow("usn"));
        note.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        note.imageFilePath = cursor.getString(cursor.getColumnIndexOrThrow("imageFilePath"));
        note.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
        note.lang = cursor.getString(cursor.getColumnIndexOrThrow("lang"));
        // Nullable columns go through readLong so that NULL stays null instead of turning into 0
        // or an epoch date.
        Long createTime = readLong(cursor, "createTime");
        note.createTime = createTime == null ? null : new Date(createTime);
        Long updateTime = readLong(cursor, "updateTime");
        note.updateTime = updateTime == null ? null : new Date(updateTime);
        note.rotation = cursor.getInt(cursor.getColumnIndexOrThrow("rotation"));
        note.paper = cursor.getString(cursor.getColumnIndexOrThrow("paper"));
        note.paperBackgroundTotalNum = cursor.getInt(cursor.getColumnIndexOrThrow("paperBackgroundTotalNum"));
        Long groupId = readLong(cursor, "groupId");
        // groupId and ngroupid are read as longs to detect NULL, then narrowed to int.
        note.groupId = groupId == null ? null : groupId.intValue();
        note.isCollected = cursor.getInt(cursor.getColumnIndexOrThrow("isCollected")) != 0;
        note.isPrivate = cursor.getInt(cursor.getColumnIndexOrThrow("isPrivate")) != 0;
        Long ngroupid = readLong(cursor, "ngroupid");
        note.ngroupid = ngroupid == null ? null : ngroupid.intValue();
        note.upperFolder = readLong(cursor, "upperFolder");
        note.backupJson = cursor.getString(cursor.getColumnIndexOrThrow("backupJson"));
        note.isRecognitionTxt = cursor.getInt(cursor.getColumnIndexOrThrow("isRecognitionTxt")) != 0;
        note.isTranslationTxt = cursor.getInt(cursor.getColumnIndexOrThrow("isTranslationTxt")) != 0;
        note.isCloundAddNote = cursor.getInt(cursor.getColumnIndexOrThrow("isCloundAddNote")) != 0;
        note.isCloundUpdateNote = cursor.getInt(cursor.getColumnIndexOrThrow("isCloundUpdateNote")) != 0;
        note.isCloundDeleteNote = cursor.getInt(cursor.getColumnIndexOrThrow("isCloundDeleteNote")) != 0;
        return note;
    }

    public static Long readLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /** A LiveData of the query's rows, run again whenever the notes table changes. */
    private LiveData<List<NoteRecord>> liveNotes(String sql, Object... args) {
        // The query is acquired inside the callable, so each rerun gets a fresh one that read
        // releases afterwards. false means the query does not run in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"notes"}, false,
                () -> read(database, acquire(sql, args), NoteDaoImpl::readNote));
    }

    @Override
    public LiveData<List<NoteRecord>> getActiveNotes() {
        // Notes flagged isCloundDeleteNote stay in the table but are left out here, while
        // getAllNotes below keeps them.
        return liveNotes("SELECT * FROM notes WHERE isCloundDeleteNote = 0 ORDER BY updateTime DESC");
    }

    @Override
    public LiveData<List<NoteRecord>> getAllNotes() {
        return liveNotes("SELECT * FROM notes ORDER BY updateTime DESC");
    }

    /** The text notes that recognition made. */
    public LiveData<List<NoteRecord>> queryTypeOneNotes() {
        return liveNotes("SELECT * FROM notes WHERE isRecognitionTxt = 1 AND isCloundDeleteNote = 0 ORDER BY updateTime DESC");
    }

    /** The notes that are not recognised text. */
    public LiveData<List<NoteRecord>> queryOtherNotes() {
        return liveNotes("SELECT * FROM notes WHERE isRecognitionTxt = 0 AND isCloundDeleteNote = 0 ORDER BY updateTime DESC");
    }

    public LiveData<NoteRecord> getById(int id) {
        // This emits null when no note has the id, and it reruns on any change to notes, not only
        // changes to this row.
        return database.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, () -> {
            List<NoteRecord> notes = read(database, acquire("SELECT * FROM notes WHERE id = ?", id), NoteDaoImpl::readNote);
            return notes.isEmpty() ? null : notes.get(0);
        });
    }

    @Override
    public NoteRecord getNote(int id) {
        // This is the same query as getById, run once on the calling thread.
        List<NoteRecord> notes = read(database, acquire("SELECT * FROM notes WHERE id = ?", id), NoteDaoImpl::readNote);
        return notes.isEmpty() ? null : notes.get(0);
    }

    @Override
    public long insertNote(NoteRecord note) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds the 22 values plus the id, and the return is the row id of the
            // insert.
            long id = insertion.insertAndReturnId(note);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateNote(NoteRecord note) {
        // This is the same array as the insert: the 22 column values followed by the id, which
        // binds to the WHERE placeholder.
        Object[] values = Arrays.copyOf(values(note), 23);
        values[22] = note.id;
        // replace turns the list into assignments: "`cloundId`,`usn`" becomes "`cloundId` =
        // ?,`usn`". The appended " = ?" covers the last column, giving 22 assignments plus the id,
        // so there are 23 placeholders for 23 values.
        execute(database, "UPDATE `notes` SET " + COLUMNS.replace("`,`", "` = ?,`") + " = ? WHERE `id` = ?", values);
    }

    @Override
    public void deleteNote(int id) {
        // This removes the row outright, unlike the isCloundDeleteNote flag that the list queries
        // filter on.
        execute(database, "DELETE FROM notes WHERE id = ?", id);
    }

    @Override
    public LiveData<List<NoteRecord>> searchNotes(String like) {
        // The pattern is bound as given for both title and text, so the caller supplies any %
        // wildcards. For example, "%pen%" matches pen anywhere in either column.
        return liveNotes("SELECT * FROM notes WHERE isCloundDeleteNote = 0 AND (title LIKE ? OR text LIKE ?)"
                + " ORDER BY updateTime DESC", like, like);
    }

    @Override
    public LiveData<List<NoteRecord>> searchNotesByName(String like) {
        return liveNotes("SELECT * FROM notes WHERE isCloundDeleteNote = 0 AND title LIKE ? ORDER BY updateTime DESC", like);
    }

    @Override
    public LiveData<List<ExtendedRecord>> searchNotesInFolder(long folder, String like) {
        // Here the query is acquired once, outside the callable, and handed with this DAO to
        // NoteListFetcher. The LiveData watches groups as well as notes.
        RoomSQLiteQuery query = acquire("SELECT * FROM notes WHERE isCloundDeleteNote = 0 AND upperFolder = ?"
                + " AND title LIKE ? ORDER BY updateTime DESC", folder, like);
        return database.getInvalidationTracker().createLiveData(new String[]{"groups", "notes"}, false,
                (Callable<List<ExtendedRecord>>) new NoteListFetcher(this, query));
    }

    @Override
    public LiveData<List<ExtendedRecord>> searchNotesInFolderAll(long folder, String like) {
        // This searches titles across every note not flagged for cloud deletion, and
        // NoteListLoader gets the query and this DAO.
        RoomSQLiteQuery query = acquire("SELECT * FROM notes WHERE isCloundDeleteNote = 0 AND title LIKE ?"
                + " ORDER BY updateTime DESC", like);
        return database.getInvalidationTracker().createLiveData(new String[]{"groups", "notes"}, false,
                (Callable<List<ExtendedRecord>>) new NoteListLoader(this, query));
    }

    /** Fills in the folder stored under each key of the map (a groups id). */
    public void fetchFolderItems(LongSparseArray<FolderItem> folders) {
        // An empty map returns before any SQL is built, since the SQL would otherwise end in an
        // empty IN ().
        if (folders.isEmpty()) {
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM groups WHERE id IN (");
        // There is one placeholder per key, e.g. three keys give IN (?,?,?), bound below in the
        // map's key order.
        StringUtil.appendPlaceholders(sql, folders.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), folders.size());
        for (int i = 0; i < folders.size(); i++) {
            query.bindLong(i + 1, folders.keyAt(i));
        }
        for (FolderItem folder : read(database, query, TagDaoImpl::readFolder)) {
            // Each row found replaces the value under its id, and a key with no matching groups
            // row keeps the value it had.
            if (folders.containsKey(folder.id)) {
                folders.put(folder.id, folder);
            }
        }
    }
}
