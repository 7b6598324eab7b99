/*
 * Checks AppDatabase against a Robolectric application: one database file per phone number, the
 * seven tables at schema version 18, rebuilding an old file, and the note, folder, stroke and
 * picture DAOs. Each test resets the static instance and name and then opens the store for one
 * phone. Store calls go through disk(), which runs them on the app's disk executor and blocks for
 * the result. LiveData queries go through await(), which pumps the main looper until an observed
 * value passes a check.
 */
package com.pelvafen.benminote.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import com.pelvafen.benminote.BratafenNoteApp;

import app.model.ExtendedRecord;
import app.notes.entity.FolderItem;
import app.notes.entity.ImageData;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private BratafenNoteApp app;
    private AppDatabase db;

    @Before
    public void openStore() {
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        // The store is a process-wide singleton; each test starts on a fresh application.
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        // Every test except the switching one works on this phone's file,
        // bratafen-note-db-0912345678.
        db = AppDatabase.getInstance(app, app.appStore, "0912345678");
    }

    /** Runs the call on the app's disk executor, as the app does its store work, and waits for it. */
    private <T> T disk(java.util.concurrent.Callable<T> call) throws Exception {
        // FutureTask lets the executor run the call while get() blocks this thread; an exception
        // thrown by the call comes back from get() wrapped in an ExecutionException.
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        app.appStore.diskExecutor.execute(task);
        return task.get();
    }

    /**
     * Wraps a Runnable as a Callable returning null, so void DAO calls share the same executor
     * path.
     */
    private void disk(Runnable run) throws Exception {
        disk(() -> {
            run.run();
            return null;
        });
    }

    /** Runs the main looper until the LiveData has a value that passes the check. */
    static <T> T await(LiveData<T> live, java.util.function.Predicate<T> ready) throws InterruptedException {
        // Collects every value delivered, because an early value may be stale, for example a
        // one-note list delivered before the second insert shows up.
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        live.observeForever(observer);
        try {
            // Gives up after 500 rounds of about 10 ms each, roughly five seconds.
            for (int i = 0; i < 500; i++) {
                // LiveData delivers to observers on the main thread, so nothing arrives in seen
                // until the looper runs.
                shadowOf(Looper.getMainLooper()).idle();
                for (T value : seen) {
                    if (ready.test(value)) {
                        return value;
                    }
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no value came");
        } finally {
            // Removing the observer in finally stops a forever-observer from outliving the call,
            // whether a value came or the AssertionError was thrown.
            live.removeObserver(observer);
        }
    }

    /**
     * Builds a live note in the given folder, or in none when folder is null; only the title,
     * update time and folder are set.
     */
    private static NoteRecord note(String title, Long folder) {
        NoteRecord note = new NoteRecord();
        note.title = title;
        note.updateTime = new Date();
        note.upperFolder = folder;
        return note;
    }

    @Test
    public void appStartCreatesExecutorsAndNotificationChannel() {
        assertNotNull(app.appStore.diskExecutor);
        assertNotNull(BratafenNoteApp.appContext);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("BratafenWriteNotificationChannel"));
    }

    @Test
    public void eachPhoneGetsItsOwnFileWithTheSevenTables() throws Exception {
        // getWritableDatabase opens or creates the file, so the queries below see a built schema.
        SupportSQLiteDatabase sqlite = disk(() -> db.getOpenHelper().getWritableDatabase());
        Set<String> tables = new HashSet<>();
        try (Cursor cursor = sqlite.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.containsAll(Arrays.asList("notes", "paths", "tags", "tag_map", "images", "groups", "searchHistories")));
        assertEquals(18, sqlite.getVersion());
        assertTrue(app.getDatabasePath("bratafen-note-db-0912345678").exists());
        // Waits for databaseCreated to become true, which it does once the fresh file has been
        // created.
        assertTrue(await(db.databaseCreated, created -> created));

        // Asking for another phone returns a second instance on its own file, and asserts the
        // first one is no longer open.
        AppDatabase other = AppDatabase.getInstance(app, app.appStore, "0987654321");
        disk(() -> other.getOpenHelper().getWritableDatabase());
        assertEquals("bratafen-note-db-0987654321", other.getDatabaseName());
        assertTrue(app.getDatabasePath("bratafen-note-db-0987654321").exists());
        // The first phone's database was closed by the switch, and deleting removes the active file.
        assertFalse(db.isOpen());
        // deleteDatabase returns true and removes the file of the phone currently active.
        assertTrue(other.deleteDatabase(app));
        assertFalse(app.getDatabasePath("bratafen-note-db-0987654321").exists());

        // Without a phone the default database, once built, is reused.
        AppDatabase signedOut = AppDatabase.getInstance(app, app.appStore, "");
        // An empty phone and a null phone both give the same default instance.
        assertSame(signedOut, AppDatabase.getInstance(app, app.appStore, null));
    }

    @Test
    public void anOlderDatabaseWithoutAMigrationPathIsBuiltAnewAtTheCurrentVersion() throws Exception {
        // Writes a version-15 file by hand with a two-column notes table, so opening it must
        // rebuild the schema.
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
                app.getDatabasePath("bratafen-note-db-0911111111"), null);
        old.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, title TEXT)");
        old.setVersion(15);
        old.close();
        AppDatabase upgraded = AppDatabase.getInstance(app, app.appStore, "0911111111");
        SupportSQLiteDatabase sqlite = disk(() -> upgraded.getOpenHelper().getWritableDatabase());
        assertEquals(18, sqlite.getVersion());
        // Row id 1 shows the rebuilt notes table started empty: the old table was dropped, not
        // migrated.
        assertEquals(1L, (long) disk(() -> upgraded.getNoteDao().insertNote(note("new", null))));
    }

    @Test
    public void notesAreStoredSearchedRenamedMovedAndDeleted() throws Exception {
        int alpha = disk(() -> (int) db.getNoteDao().insertNote(note("alpha", null)));
        disk(() -> db.getNoteDao().insertNote(note("beta", null)));
        assertEquals("alpha", disk(() -> db.getNoteDao().getNote(alpha)).title);
        assertEquals(2, await(db.getNoteDao().getActiveNotes(), list -> list.size() == 2).size());
        // The pattern is passed as is; the percent signs match any characters on each side, so
        // "%lp%" finds alpha but not beta.
        List<NoteRecord> found = await(db.getNoteDao().searchNotesByName("%lp%"), list -> true);
        assertEquals(Collections.singletonList("alpha"), Arrays.asList(found.get(0).title));

        FolderItem folder = new FolderItem();
        folder.name = "School";
        folder.createTime = new Date(1000L);
        folder.id = disk(() -> (int) db.getTagDao().insertFolder(folder));
        NoteRecord stored = disk(() -> db.getNoteDao().getNote(alpha));
        stored.title = "gamma";
        stored.groupId = folder.id;
        // The note's upperFolder and the folder's createTime are the same value, 1000, and the
        // folder query below finds the note through it.
        stored.upperFolder = 1000L;
        disk(() -> db.getNoteDao().updateNote(stored));
        // Each result carries the matching folder as attachment, which is how the name School
        // comes back with the note.
        List<ExtendedRecord> inFolder = await(db.getNoteDao().searchNotesInFolder(1000L, "%%"), list -> true);
        assertEquals("gamma", inFolder.get(0).title);
        assertEquals("School", inFolder.get(0).attachment.name);

        // Marking a note cloud-deleted keeps its row: active notes drop to 1 while all notes stay
        // at 2.
        stored.isCloundDeleteNote = true;
        disk(() -> db.getNoteDao().updateNote(stored));
        assertEquals(1, await(db.getNoteDao().getActiveNotes(), list -> list.size() == 1).size());
        assertEquals(2, await(db.getNoteDao().getAllNotes(), list -> true).size());
        disk(() -> db.getNoteDao().deleteNote(alpha));
        assertNull(disk(() -> db.getNoteDao().getNote(alpha)));
    }

    @Test
    public void foldersAreCreatedListedRenamedAndDeleted() throws Exception {
        FolderItem parent = new FolderItem();
        parent.name = "Work";
        parent.createTime = new Date(5000L);
        parent.id = disk(() -> (int) db.getTagDao().insertFolder(parent));
        FolderItem child = new FolderItem();
        child.name = "Reports";
        // The child names its parent by the parent's createTime value, 5000, as notes do.
        child.upperFolderId = 5000L;
        child.id = disk(() -> (int) db.getTagDao().insertFolder(child));

        List<FolderItem> children = await(db.getTagDao().searchFoldersInParent(5000L, "%%"), list -> true);
        assertEquals(1, children.size());
        child.name = "Minutes";
        disk(() -> db.getTagDao().updateFolder(child));
        assertEquals("Minutes", await(db.getTagDao().searchFolders("%Min%"), list -> list.size() == 1).get(0).name);
        disk(() -> db.getTagDao().deleteFolder(parent.id));
        // After the parent is deleted, one folder is left, so deleting a folder does not take its
        // children with it.
        assertEquals(1, await(db.getTagDao().getAllFolders(), list -> list.size() == 1).size());
    }

    @Test
    public void strokesAndPicturesKeepTheirOrderAndGoWithTheNote() throws Exception {
        int id = disk(() -> (int) db.getNoteDao().insertNote(note("ink", null)));
        List<PageItem> strokes = new ArrayList<>();
        for (int order = 1; order <= 2; order++) {
            PageItem stroke = new PageItem();
            stroke.noteId = id;
            stroke.order = order;
            stroke.penType = order;
            // For order 2 the string is "20.0,20.0,3.5,0.25;1.0,2.0,1.0,1.0": two points split at
            // the semicolon, read as x 20.0 and pressure 0.25 from the first and fourth fields.
            stroke.pathData = order + "0.0,20.0,3.5,0.25;1.0,2.0,1.0,1.0";
            strokes.add(stroke);
        }
        disk(() -> db.getPathDao().insertPages(strokes));
        List<PageItem> loaded = disk(() -> db.getPathDao().getPagesByNote(id));
        assertEquals(2, loaded.get(1).penType);
        assertEquals(20.0, loaded.get(1).points.get(0).x, 0);
        assertEquals(0.25f, loaded.get(1).points.get(0).pressure, 0);
        // getLastPage returns the stroke with the highest order, 2 of the two stored.
        assertEquals(2, disk(() -> db.getPathDao().getLastPage(id)).order);

        ImageData picture = new ImageData();
        picture.noteId = id;
        picture.uri = "file:///sdcard/a.png";
        picture.setBounds(new Rect(1, 2, 31, 42));
        disk(() -> db.getImageDao().insertImages(Collections.singletonList(picture)));
        // The height comes from the bounds 2 to 42, so 42 - 2 = 40.
        assertEquals(40, disk(() -> db.getImageDao().getImages(id)).get(0).height);

        // Deleting the note also removes its strokes and pictures, as the two empty lists show.
        disk(() -> db.getNoteDao().deleteNote(id));
        assertTrue(disk(() -> db.getPathDao().getPagesByNote(id)).isEmpty());
        assertTrue(disk(() -> db.getImageDao().getImages(id)).isEmpty());
    }

    @Test
    public void anEmptySearchMatchesEveryLiveNote() throws Exception {
        disk(() -> db.getNoteDao().insertNote(note("one", null)));
        NoteRecord gone = note("two", null);
        gone.isCloundDeleteNote = true;
        disk(() -> db.getNoteDao().insertNote(gone));
        // "%%" matches every title, yet only one comes back, because the cloud-deleted note is
        // left out.
        assertEquals(1, await(db.getNoteDao().searchNotes("%%"), list -> true).size());
        // Checking the iterator asks only whether any note matched, whatever list type the query
        // returns.
        assertFalse(await(db.getNoteDao().searchNotes("%zzz%"), list -> true).iterator().hasNext());
    }
}
