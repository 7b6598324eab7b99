/*
 * Room's concrete database for AppDatabase. It creates the SQLite open helper with an open
 * delegate and two schema identity hashes, lists the seven tables whose changes the invalidation
 * tracker reports, empties all tables on request, and hands out one DAO of each kind, created on
 * first use. The static helpers give the open delegate, which lives in another package, access to
 * the protected callback list, the database field and the tracker setup.
 */
package com.pelvafen.benminote.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.main.db.AppDatabaseOpenDelegate;
import app.notes.main.db.dao.GroupDao;
import app.notes.main.db.dao.GroupDaoImpl;
import app.notes.main.db.dao.ImageDao;
import app.notes.main.db.dao.ImageDaoImpl;
import app.notes.main.db.dao.NoteDao;
import app.notes.db.NoteDaoImpl;
import app.notes.main.db.dao.PathDao;
import app.notes.main.db.dao.PathDaoImpl;
import app.notes.main.db.dao.TagDao;
import app.notes.main.db.dao.TagDaoImpl;
import app.notes.main.db.dao.TagMapDao;
import app.notes.main.db.dao.TagMapDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so a thread that reads a non-null DAO outside the lock also sees it fully
    // constructed.
    public volatile TagDao tagDao;
    public volatile ImageDao imageDao;
    public volatile NoteDao noteDao;
    public volatile PathDao pathDao;
    public volatile GroupDao groupDao;
    public volatile TagMapDao tagMapDao;

    // Accessors that give the open-helper delegate the registered database callbacks
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackListOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Stores the opened database in RoomDatabase's field and returns it unchanged, so a call can
    // be chained.
    public static SupportSQLiteDatabase setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    // Lets the open delegate start change tracking on the database once it is open.
    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // On open, RoomOpenHelper checks the identity hash stored in the file against the first
        // string and also accepts the second as a legacy value; if neither matches, opening fails.
        // The delegate receives this instance and 18.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 18),
                "32cfba2a6ad4fe2bd94ec19cf002e26c", "339bd30b0621f2ae337ba7a0ef68fe91");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name).callback(_openCallback).build();
        // The factory comes from the configuration, which AppDatabase.buildDatabase sets to
        // FrameworkSQLiteOpenHelperFactory.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so both maps are empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers of queries on these tables are notified when they change, so the names must
        // match the real table names.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notes","paths",
                "tags","tag_map","images","groups","searchHistories");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks wait until commit, so deleting a parent table before its children
            // cannot fail partway through the transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : new String[]{"tag_map", "paths", "images", "notes", "tags", "groups", "searchHistories"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended: the checkpoint moves write-ahead log pages
            // into the main file, and VACUUM, which cannot run inside a transaction, then shrinks
            // the file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TagDao getTagDao() {
        // The fast path skips the lock; only the first calls synchronize, and each later call
        // returns the same DAO. The other getters follow the same pattern.
        if (tagDao != null) {
            return tagDao;
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = new TagDaoImpl(this);
                }
                return tagDao;
            }
        }
    }

    @Override
    public ImageDao getImageDao() {
        if (imageDao != null) {
            return imageDao;
        } else {
            synchronized(this) {
                if(imageDao == null) {
                    imageDao = new ImageDaoImpl(this);
                }
                return imageDao;
            }
        }
    }

    @Override
    public NoteDao getNoteDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new NoteDaoImpl(this);
                }
                return noteDao;
            }
        }
    }

    @Override
    public PathDao getPathDao() {
        if (pathDao != null) {
            return pathDao;
        } else {
            synchronized(this) {
                if(pathDao == null) {
                    pathDao = new PathDaoImpl(this);
                }
                return pathDao;
            }
        }
    }

    @Override
    public GroupDao getGroupDao() {
        if (groupDao != null) {
            return groupDao;
        } else {
            synchronized(this) {
                if(groupDao == null) {
                    groupDao = new GroupDaoImpl(this);
                }
                return groupDao;
            }
        }
    }

    @Override
    public TagMapDao getTagMapDao() {
        if (tagMapDao != null) {
            return tagMapDao;
        } else {
            synchronized(this) {
                if(tagMapDao == null) {
                    tagMapDao = new TagMapDaoImpl(this);
                }
                return tagMapDao;
            }
        }
    }
}
