package com.pelvafen.benminote.db;

import android.content.Context;

import b.t.h_2;
import b.t.t;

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
    // The fields are volatile so the lazy getters publish fully built DAOs. Each DAO is created at
    // most once per database instance.
    public volatile TagDao tagDao;
    public volatile ImageDao imageDao;
    public volatile NoteDao noteDao;
    public volatile PathDao pathDao;
    public volatile GroupDao groupDao;
    public volatile TagMapDao tagMapDao;

    // Accessors that give the open-helper delegate the registered database callbacks
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List callbacksOf(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List callbackListOf(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List registeredCallbacks(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List registeredCallbackList(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List databaseCallbacks(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List databaseCallbackList(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static List currentCallbacks(AppDatabase_Impl impl) {
        return impl.h;
    }

    public static b.v.a.b_2 setDatabase(AppDatabase_Impl impl, b.v.a.b_2 database) {
        impl.a = database;
        return database;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, b.v.a.b_2 database) {
        impl.a(database);
    }

    @Override
    public b.v.a.c_2 a(b.t.a_2 _openHelper) {
        final t _openCallback = new t(_openHelper, new AppDatabaseOpenDelegate(this, 18),
                "32cfba2a6ad4fe2bd94ec19cf002e26c", "339bd30b0621f2ae337ba7a0ef68fe91");
        final Context _context = _openHelper.b;
        final String _name = _openHelper.c;
        // A null context fails here, before the open configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.v.a.c_2.b_2 _sqliteConfig = new b.v.a.c_2.b_2(_context, _name, _openCallback);
        return _openHelper.a.a(_sqliteConfig);
    }

    @Override
    public h_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h_2(this, _shadowTablesMap, _viewTables, "notes","paths",
                "tags","tag_map","images","groups","searchHistories");
    }

    @Override
    public TagDao getTagDao() {
        // Fast path without the lock. The null check is repeated under the lock so two threads
        // never build two DAOs. Every getter below follows the same pattern.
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
