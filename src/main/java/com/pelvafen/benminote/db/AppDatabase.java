/*
 * Builds the app's Room database without the Room builder, using one SQLite file per phone number,
 * and keeps the open one in a static instance. getInstance derives the file name from the phone,
 * closes and rebuilds the instance when that name changes, and marks databaseCreated when the file
 * already exists. buildDatabase assembles the configuration with the migration chain, an open
 * callback and a journal mode, then loads the generated subclass by name. databaseCreated is
 * posted from any thread and read through observeDatabaseCreated; deleteDatabase removes the
 * active file and posts false. The generated subclass supplies the DAO getters.
 */
package com.pelvafen.benminote.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import android.app.ActivityManager;

import androidx.lifecycle.MutableLiveData;
import androidx.room.migration.Migration;

import com.pelvafen.benminote.BratafenNoteApp;

import app.notes.main.AppStore;
import app.notes.main.db.AppDatabaseOpenCallback;
import app.notes.main.db.Migration10To11;
import app.notes.main.db.Migration11To12;
import app.notes.main.db.Migration12To13;
import app.notes.main.db.Migration13To14;
import app.notes.main.db.Migration14To15;
import app.notes.main.db.Migration1To2;
import app.notes.main.db.Migration2To3;
import app.notes.main.db.Migration3To4;
import app.notes.main.db.Migration4To5;
import app.notes.main.db.Migration5To6;
import app.notes.main.db.Migration6To7;
import app.notes.main.db.Migration7To8;
import app.notes.main.db.Migration8To9;
import app.notes.main.db.Migration9To10;
import app.notes.main.db.dao.GroupDao;
import app.notes.main.db.dao.ImageDao;
import app.notes.main.db.dao.NoteDao;
import app.notes.main.db.dao.PathDao;
import app.notes.main.db.dao.TagDao;
import app.notes.main.db.dao.TagMapDao;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * File used when no phone is given.
     */
    private static final String DATABASE_NAME = "bratafen-note-db";
    /**
     * Prefix for per-phone files; the phone is appended as given.
     */
    private static final String DATABASE_NAME_PREFIX = "bratafen-note-db-";

    /**
     * Each migration steps the schema up by one version. buildDatabase registers all fourteen, so
     * a file at version 1 can be upgraded in steps through 15.
     */
    public static final Migration MIGRATION_1_2 = new Migration1To2(1, 2);
    public static final Migration MIGRATION_2_3 = new Migration2To3(2, 3);
    public static final Migration MIGRATION_3_4 = new Migration3To4(3, 4);
    public static final Migration MIGRATION_4_5 = new Migration4To5(4, 5);
    public static final Migration MIGRATION_5_6 = new Migration5To6(5, 6);
    public static final Migration MIGRATION_6_7 = new Migration6To7(6, 7);
    public static final Migration MIGRATION_7_8 = new Migration7To8(7, 8);
    public static final Migration MIGRATION_8_9 = new Migration8To9(8, 9);
    public static final Migration MIGRATION_9_10 = new Migration9To10(9, 10);
    public static final Migration MIGRATION_10_11 = new Migration10To11(10, 11);
    public static final Migration MIGRATION_11_12 = new Migration11To12(11, 12);
    public static final Migration MIGRATION_12_13 = new Migration12To13(12, 13);
    public static final Migration MIGRATION_13_14 = new Migration13To14(13, 14);
    public static final Migration MIGRATION_14_15 = new Migration14To15(14, 15);

    /**
     * The open database for databaseName; set to null whenever the name changes so that the next
     * step rebuilds it.
     */
    public static AppDatabase instance;
    /**
     * Name of the file in use: either DATABASE_NAME or the prefix plus the phone. It is null until
     * the first getInstance, and getDatabaseName returns this static value on every instance.
     */
    public static String databaseName;
    /* Holds whether the database has been created */
    public final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    public static void markDatabaseCreated(AppDatabase database) {
        database.setDatabaseCreated();
    }

    /**
     * A different non-empty phone switches the name, for example to "bratafen-note-db-123", and drops
     * the cached instance, closing it. The same phone reuses it.
     */
    public static AppDatabase getInstance(Context appContext, AppStore appStore, String phone) {
        // Kept so the old database can be closed once a name change has dropped it.
        AppDatabase previous = instance;
        // The full name is compared, so the first call, when databaseName is still null, also
        // takes this branch for a non-empty phone.
        if (!TextUtils.isEmpty(phone)
                && !(DATABASE_NAME_PREFIX + phone).equals(databaseName)) {
            databaseName = DATABASE_NAME_PREFIX + phone;
            instance = null;
        }

        // An empty or null phone switches to the default file, whose cached instance is then reused.
        if (TextUtils.isEmpty(phone) && !DATABASE_NAME.equals(databaseName)) {
            databaseName = DATABASE_NAME;
            instance = null;
        }
        // The old instance is closed only when a switch dropped it. Callers must fetch the
        // instance again after a phone change instead of keeping the old reference.
        if (previous != null && instance == null) {
            previous.close();
        }
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(appContext.getApplicationContext(), appStore, phone);
                    // An existing file marks the database as created right away, before anything
                    // opens it.
                    instance.markCreatedIfExists(appContext);
                }
            }
        }

        return instance;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public final void setDatabaseCreated() {
        databaseCreated.postValue(true);
    }

    public void setDatabaseNotCreated() {
        databaseCreated.postValue(false);
    }

    /**
     * Build the database and instantiate the generated {@code AppDatabase_Impl}.
     *
     * @param appContext The application context.
     * @return The database
     */
    public static AppDatabase buildDatabase(final Context appContext, AppStore appStore, String phone) {
        // An empty phone forces the default name, so the build never uses a name left over from a
        // previous phone.
        if (TextUtils.isEmpty(phone)) {
            AppDatabase.databaseName = DATABASE_NAME;
        }
        String name = AppDatabase.databaseName;
        // Reached only with a non-empty phone and a name that getInstance has not set.
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }
        // This placeholder is replaced below once the device's memory class is known.
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

        // The only callback registered; it is given the phone and the store.
        AppDatabaseOpenCallback appDatabaseOpenCallback = new AppDatabaseOpenCallback(appStore, appContext, phone);
        ArrayList<RoomDatabase.Callback> callbacks = new ArrayList<>();
        callbacks.add(appDatabaseOpenCallback);
        Migration[] migrations = new Migration[]{
                MIGRATION_1_2, MIGRATION_2_3,
                MIGRATION_3_4, MIGRATION_4_5,
                MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9,
                MIGRATION_9_10, MIGRATION_10_11,
                MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_13_14, MIGRATION_14_15,
        };
        Set migrationVersions = new HashSet<>();
        for (Migration migration : migrations) {
            migrationVersions.add(migration.startVersion);
            migrationVersions.add(migration.endVersion);
        }
        // Room chains these migrations from the file's stored version up to the schema version.
        migrationContainer.addMigrations(migrations);
        if (appContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // The same IO executor runs both queries and transactions.
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // AUTOMATIC resolves to write-ahead logging, or to TRUNCATE on a low-memory device.
        journalMode = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()
                ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        DatabaseConfiguration configuration = new DatabaseConfiguration(appContext, name, openHelperFactory, migrationContainer, callbacks, false,
                journalMode, executor, executor, false, false, true, null, null, null);

        // Load the generated implementation class by name
        String packageName = AppDatabase.class.getPackage().getName();
        // The class name is derived from this class: com.pelvafen.benminote.db.AppDatabase becomes
        // com.pelvafen.benminote.db.AppDatabase_Impl. Nested-class dots turn into underscores, so
        // moving or renaming either class breaks the lookup.
        String canonicalName = AppDatabase.class.getCanonicalName();
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implInstance;
        try {
            // newInstance calls the no-argument constructor; each reflection failure is rethrown
            // as a RuntimeException naming the class.
            implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDatabase.class.getCanonicalName());
        }
        RoomDatabase database = (RoomDatabase) implInstance;
        // init calls the subclass's createOpenHelper and createInvalidationTracker; the SQLite
        // file is opened later, on first access.
        database.init(configuration);
        return (AppDatabase) database;
    }

    // Check whether the database file already exists and mark it as created
    public final void markCreatedIfExists(Context context) {

        // getDatabasePath resolves the name in the app's databases directory. It uses the static
        // name, so on an old instance it checks the file that is currently selected.
        File database = context.getDatabasePath(databaseName);
        if (database.exists()) {
            setDatabaseCreated();
        }
    }

    /**
     * @return A LiveData that holds whether the database has been created.
     */
    public LiveData<Boolean> observeDatabaseCreated(boolean observe) {

        // The active phone's file is checked. With observe false, the flag is returned unchanged.
        if (BratafenNoteApp.appContext.getDatabasePath(databaseName).exists() && observe) {
            // postValue delivers later on the main thread, so the returned LiveData may not hold
            // true yet when this method returns.
            setDatabaseCreated();
        }
        return databaseCreated;
    }

    /**
     * The active phone's file is deleted. If it is absent or cannot be removed, the flag is left as
     * it was and false is returned.
     */
    public boolean deleteDatabase(Context context) {
        // File.delete returns false when the file is missing, so a second call leaves the flag
        // unchanged.
        if (context.getDatabasePath(databaseName).delete()) {
            setDatabaseNotCreated();
            return true;
        }
        return false;
    }

    /**
     * The generated subclass implements these and creates each DAO once per instance.
     */
    public abstract TagDao getTagDao();

    public abstract ImageDao getImageDao();

    public abstract NoteDao getNoteDao();

    public abstract PathDao getPathDao();

    public abstract GroupDao getGroupDao();

    public abstract TagMapDao getTagMapDao();

}
