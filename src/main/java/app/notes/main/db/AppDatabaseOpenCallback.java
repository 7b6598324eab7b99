/*
 * Room calls onCreate only when the database file is first made. The callback then queues a job on
 * the disk executor that marks the database as created, so the marking runs after any disk jobs
 * queued before it when that executor has a single thread.
 */
package app.notes.main.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvafen.benminote.db.AppDatabase;

import app.notes.main.AppStore;

/** Raises the database's "created" flag, on the disk executor, once its file has been created. */
public class AppDatabaseOpenCallback extends RoomDatabase.Callback {
    public final AppStore appStore;
    public final Context appContext;
    public final String phone;

    public AppDatabaseOpenCallback(AppStore appStore, Context appContext, String phone) {
        this.appStore = appStore;
        this.appContext = appContext;
        this.phone = phone;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        // AppDatabase.instance is read when the job runs, not when onCreate is called.
        appStore.diskExecutor.execute(() -> AppDatabase.markDatabaseCreated(AppDatabase.instance));
    }
}
