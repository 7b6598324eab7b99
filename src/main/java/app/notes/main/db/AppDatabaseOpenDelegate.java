/*
 * Builds, removes and checks the note database's schema from one list, TABLES, which holds each
 * table's name and its column text. createAllTables and onValidateSchema both read that list, so a
 * column added there is created and expected alike. Room calls these hooks while opening the file.
 * onCreate and onOpen pass the event on to each RoomDatabase.Callback in the database's list, and
 * onOpen first attaches the connection, turns on foreign keys and starts the invalidation tracker.
 */
package app.notes.main.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvafen.benminote.db.AppDatabase_Impl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The schema of the note database: creates, drops, opens and checks its seven tables. */
public class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /** Each table with its columns, as they are created. */
    private static final String[][] TABLES = {
            {"notes", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloundId` INTEGER NOT NULL, `usn` INTEGER NOT NULL,"
                    + " `title` TEXT, `imageFilePath` TEXT, `text` TEXT, `lang` TEXT, `createTime` INTEGER,"
                    + " `updateTime` INTEGER, `rotation` INTEGER NOT NULL, `paper` TEXT,"
                    + " `paperBackgroundTotalNum` INTEGER NOT NULL, `groupId` INTEGER, `isCollected` INTEGER NOT NULL,"
                    + " `isPrivate` INTEGER NOT NULL, `ngroupid` INTEGER, `upperFolder` INTEGER, `backupJson` TEXT,"
                    + " `isRecognitionTxt` INTEGER NOT NULL, `isTranslationTxt` INTEGER NOT NULL,"
                    + " `isCloundAddNote` INTEGER NOT NULL, `isCloundUpdateNote` INTEGER NOT NULL,"
                    + " `isCloundDeleteNote` INTEGER NOT NULL"},
            {"paths", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `order` INTEGER NOT NULL,"
                    + " `penType` INTEGER NOT NULL, `color` INTEGER NOT NULL, `thickness` INTEGER NOT NULL,"
                    + " `groupId` INTEGER NOT NULL, `pathData` TEXT,"
                    + " FOREIGN KEY(`noteId`) REFERENCES `notes`(`id`) ON DELETE CASCADE"},
            {"tags", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT"},
            {"tag_map", "`noteId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`noteId`, `tagId`),"
                    + " FOREIGN KEY(`noteId`) REFERENCES `notes`(`id`) ON DELETE CASCADE,"
                    + " FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON DELETE CASCADE"},
            {"images", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `uri` TEXT,"
                    + " `left` INTEGER NOT NULL, `top` INTEGER NOT NULL, `width` INTEGER NOT NULL,"
                    + " `height` INTEGER NOT NULL, `rotation` REAL NOT NULL,"
                    + " FOREIGN KEY(`noteId`) REFERENCES `notes`(`id`) ON DELETE CASCADE"},
            {"groups", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `icon` TEXT, `createTime` INTEGER,"
                    + " `updateTime` INTEGER, `collect` INTEGER NOT NULL, `syncState` INTEGER NOT NULL,"
                    + " `upperFolderId` INTEGER, `isNotebook` INTEGER NOT NULL, `isFolder` INTEGER NOT NULL"},
            {"searchHistories", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `time` INTEGER"},
    };

    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves a table that is already present untouched, columns included.
        for (String[] table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + table[1] + ")");
        }
        // Room's master table keeps the identity hash inserted next, which Room compares on later
        // opens to tell whether this schema is the one on disk.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery("32cfba2a6ad4fe2bd94ec19cf002e26c"));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the same seven tables the list creates; the master table is left in place.
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // With no list nothing is relayed; each entry is cast to RoomDatabase.Callback before its
        // onCreate is called.
        List callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl.setDatabase(database, db);
        // SQLite leaves foreign keys off on each new connection. Without this the ON DELETE
        // CASCADE clauses would not run, and deleting a note would leave its strokes, pictures and
        // tag links behind.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Room's LiveData queries re-run when this tracker reports that their tables changed.
        AppDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    /** Each table must hold the columns it is created with. */
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            Set<String> expected = new HashSet<>();
            // Splitting on ", " gives one piece per column or clause, and only pieces starting
            // with a backquote are columns. For "`noteId` INTEGER NOT NULL" the name between the
            // first two backquotes, noteId, is taken. FOREIGN KEY clauses are skipped, and the
            // piece "`tagId`)" from tag_map's primary key repeats a name the set already holds.
            for (String column : table[1].split(", ")) {
                if (column.startsWith("`")) {
                    expected.add(column.substring(1, column.indexOf('`', 1)));
                }
            }
            // Only names are compared, so a changed column type or constraint still passes.
            Set<String> found = TableInfo.read(db, table[0]).columns.keySet();
            if (!found.equals(expected)) {
                // The first mismatching table ends the check; its message lists both name sets.
                return new RoomOpenHelper.ValidationResult(false, table[0]
                        + "(app.notes.main.db.AppDatabaseOpenDelegate).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
