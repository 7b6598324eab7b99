package app.ui.note.editor;

import androidx.core.content.FileProviderReset;
import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.databinding.NoteRepository;
import app.databinding2.BackupBinding;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.ui.note.NoteEditFragment;

/** MainActivity with a fresh store on a 360dp-wide phone, and the hands that open a note in the editor and write on it. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class EditorScreen {
    protected BratafenNoteApp app;
    protected NoteRepository repo;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        // The settings and the server client keep the application they were first made with.
        bratafen.note.render.UserPrefs.instance = null;
        ApiServiceReset.clear();
        FileProviderReset.clear();
        app.getSettings().prefs.edit().clear().putString("phone", "0933000000").commit();
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
        repo = app.createRepository();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The editor is opened over the search page: back on the home list, a saved thumbnail is
        // decoded through a file descriptor, which this JVM does not open to Robolectric.
        activity.openSearch();
        idle();
    }

    /** Later tests start from a store of their own, without these notes and their thumbnails. */
    @After
    public void forgetStore() {
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the call on the disk executor, after what was posted there before, idling the main looper meanwhile. */
    protected <T> T disk(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        app.appStore.diskExecutor.execute(task);
        while (!task.isDone()) {
            idle();
            Thread.sleep(5);
        }
        idle();
        return task.get();
    }

    /** Idles the main looper until the condition holds (Room's live queries refresh on their own thread). */
    protected static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        idle();
    }

    /** The strokes the editor shows, once there are that many. */
    protected static List<PageItem> shown(NoteEditFragment editor, int count) throws InterruptedException {
        until(() -> editor.noteViewModel.getNotesLive().getValue() != null
                && editor.noteViewModel.getNotesLive().getValue().size() == count);
        return editor.noteViewModel.getNotesLive().getValue();
    }

    protected NoteRecord storedNote(String title) throws Exception {
        NoteRecord note = new NoteRecord();
        note.title = title;
        note.text = "";
        note.paper = "paper01";
        note.upperFolder = 0L;
        note.createTime = note.updateTime = new Date();
        note.id = disk(() -> (int) repo.database.getNoteDao().insertNote(note));
        return note;
    }

    protected List<PageItem> storedStrokes(NoteRecord note) throws Exception {
        disk(() -> null);
        return disk(() -> repo.database.getPathDao().getPagesByNote(note.id));
    }

    protected Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Opens the note in the editor, its page laid out at the page's own size (zoom 1). */
    protected NoteEditFragment openEditor(NoteRecord note) throws Exception {
        activity.openEditNote(note, false);
        idle();
        NoteEditFragment editor = (NoteEditFragment) page();
        for (View view : new View[]{editor.mainBinding.noteView, editor.mainBinding.pageListView}) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1750, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1750);
        }
        until(() -> editor.noteViewModel.pages != null);
        return editor;
    }

    /** Taps a control of the editor's bars as a person would: only one that lies wholly on the screen. */
    protected static void tap(View control) {
        Rect shown = new Rect();
        assertTrue(control.getGlobalVisibleRect(shown) && shown.width() == control.getWidth());
        control.performClick();
        idle();
    }

    /** Leaves the editor with the bar's back button and waits for the save. */
    protected void leave() throws Exception {
        tap(((BackupBinding) ((NoteEditFragment) page()).bottomBinding).iconLeft);
        idle();
        disk(() -> null);
        disk(() -> null);
    }

    /** Opens the tool panel with the selector's tool button and clicks the panel's control. */
    protected static void tool(NoteEditFragment editor, int control) {
        tap(editor.penSelectorBinding.previousButton);
        editor.toolPopupWindow.getContentView().findViewById(control).performClick();
        idle();
    }

    /** A finger down at the first point, through the others, and up at the last. */
    protected static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20L, action, xy[i], xy[i + 1], 0.5f, 1f, 0, 1, 1, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** A drag along a straight line in steps of 10. */
    protected static void line(View view, float x0, float y0, float x1, float y1) {
        int steps = (int) Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 10;
        float[] xy = new float[2 * steps + 2];
        for (int i = 0; i <= steps; i++) {
            xy[2 * i] = x0 + (x1 - x0) * i / steps;
            xy[2 * i + 1] = y0 + (y1 - y0) * i / steps;
        }
        drag(view, xy);
    }
}
