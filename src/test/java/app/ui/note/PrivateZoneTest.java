/*
 * Drives MainActivity under Robolectric from the settings page to the pattern-lock page, then
 * checks how drawn patterns are rejected, stored in UserPrefs and counted when wrong. It also
 * checks that a successful unlock opens the private zone, where a private note can be taken out
 * again. Each test begins from singletons cleared in start(), so prefs, database and repository
 * are built anew for that test's activity. disk() runs database work on the app's disk executor
 * while pumping the main looper, draw() turns cell numbers into touches, and lockFromSettings()
 * opens the lock page as the settings row does. The second test changes a kept pattern and follows
 * the update row to the about page.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.db.AppDatabase;

import bratafen.note.render.UserPrefs;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.NotePasswordActivity;
import com.pelvafen.benminote.ui.lockpattern.widget.LockPatternView;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The private zone behind the note password's unlock pattern, reached from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class PrivateZoneTest {
    /**
     * Rebuilt by start() before every test; later steps deliver results to it by hand and pause
     * and resume it.
     */
    ActivityController<MainActivity> main;
    UserPrefs prefs;

    @Before
    public void start() {
        // Nulling the cached instances makes each getInstance call build a new one for this test's
        // activity, instead of reusing objects that hold an earlier test's pattern or notes.
        UserPrefs.instance = null;
        AppDatabase.instance = null;
        NoteRepository.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        prefs = UserPrefs.getInstance(main.get());
    }

    <T> T disk(Callable<T> call) throws Exception {
        // The task is polled rather than awaited with get() alone: the loop idles the main looper
        // every 5 ms, so work the disk job posts back to the main thread can still run, and get()
        // then returns the result or rethrows the job's failure.
        FutureTask<T> task = new FutureTask<>(call);
        ((BratafenNoteApp) main.get().getApplication()).appStore.diskExecutor.execute(task);
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    /** Draws the cells on the pattern view, finger down on the first and up after the last. */
    static void draw(NotePasswordActivity page, int... cells) {
        LockPatternView view = page.binding.imgFingerprint;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells number a 3×3 grid row by row: column is cell % 3, row is cell / 3, and the
            // touch lands at the cell's centre. For example, cell 5 gives column 2 and row 1, so x
            // = 2.5·width/3 and y = 1.5·height/3.
            float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3f;
            float y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Every event shares the one timestamp t; the up event closes the gesture after the last
        // move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Settings are shown and the looper idled before findViewById, so the screen-lock row exists
     * when it is clicked. Robolectric records the started activity without running it, so the page
     * is built here from the captured intent. Request code 1 is asserted because the test later
     * passes that same code back to onActivityResult.
     */
    NotePasswordActivity lockFromSettings() {
        main.get().openSystemSetting();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.cl_screenLock).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        NotePasswordActivity page = Robolectric.buildActivity(NotePasswordActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aPatternIsSetThenUnlocksThePrivateZoneAndAWrongOneIsCounted() throws Exception {
        // The private note is inserted straight through the DAO, and its id is kept for the final
        // check that it left the zone.
        NoteRepository repo = ((BratafenNoteApp) main.get().getApplication()).createRepository();
        NoteRecord secret = new NoteRecord();
        secret.title = "secret";
        secret.isPrivate = true;
        int id = disk(() -> (int) repo.database.getNoteDao().insertNote(secret));
        NotePasswordActivity page = lockFromSettings();
        // Three cells are rejected as too short, and nothing is stored.
        draw(page, 0, 1, 2);
        assertEquals(page.getString(R.string.pattern_too_short), page.binding.message.getText().toString());
        // The first four-cell pattern is taken as the candidate; the different second one is
        // refused as not matching, so the password stays null.
        draw(page, 0, 1, 2, 5);
        draw(page, 0, 1, 2, 4);
        assertEquals(page.getString(R.string.pattern_not_same), page.binding.message.getText().toString());
        assertEquals(null, prefs.getNotePassword());
        // Drawing the same five cells twice stores them as their digits in drawing order, "01258",
        // and the page finishes with RESULT_OK.
        draw(page, 0, 1, 2, 5, 8);
        draw(page, 0, 1, 2, 5, 8);
        assertEquals("01258", prefs.getNotePassword());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // With a pattern stored, the page now checks instead of setting. Two wrong patterns raise
        // password_error_count to 2 and keep the page open; the right one returns RESULT_OK.
        page = lockFromSettings();
        draw(page, 0, 1, 2, 5, 7);
        draw(page, 6, 7, 8, 5);
        assertEquals(page.getString(R.string.pattern_wrong), page.binding.message.getText().toString());
        assertEquals(2, prefs.prefs.getInt("password_error_count", 0));
        assertEquals(false, page.isFinishing());
        draw(page, 0, 1, 2, 5, 8);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The page was built apart from MainActivity, so its result is handed over by hand with
        // request code 1. Pausing and resuming then lets the activity show PrivateZoneFragment
        // with category 1.
        main.get().onActivityResult(1, Activity.RESULT_OK, null);
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        PrivateZoneFragment zone = (PrivateZoneFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertEquals(1, zone.category);
        // The zone lists the private note; its menu takes the note out of the zone.
        RecyclerView grid = zone.binding.recyclerView;
        // The zone's list loads from the database off the main thread, so this polls up to 300
        // times, about 3 s, until the adapter has an item.
        for (int i = 0; i < 300 && zone.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Measuring and laying out the grid makes the RecyclerView create its child views; without
        // this getChildCount is 0.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(1, grid.getChildCount());
        // A long click selects the note, the more button opens the popup, and its encrypt item
        // clears isPrivate, which is then read back from the database.
        grid.getChildAt(0).performLongClick();
        zone.groupBinding.moreButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.encrypt).performClick();
        assertFalse(disk(() -> repo.database.getNoteDao().getNote(id)).isPrivate);
    }

    /** Change password replaces the kept pattern once the old one is drawn; update opens the about page's check. */
    @Test
    public void theSettingsRowsChangeThePatternAndCheckForAnUpdate() {
        // A kept pattern makes the change page ask for the old one first: "0123" is drawn once,
        // then the new pattern twice before it replaces the old one.
        prefs.setNotePassword("0123");
        main.get().openSystemSetting();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.cl_changePassword).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        NotePasswordActivity page = Robolectric.buildActivity(NotePasswordActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        draw(page, 0, 1, 2, 3);
        draw(page, 8, 7, 6, 3);
        draw(page, 8, 7, 6, 3);
        assertEquals("8763", prefs.getNotePassword());

        // The update row opens AboutAppFragment with checkApkDownload set.
        main.get().findViewById(R.id.cl_Update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.pen.note.ui.fragment.AboutAppFragment about = (app.pen.note.ui.fragment.AboutAppFragment)
                main.get().getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(about.checkApkDownload);
    }
}
