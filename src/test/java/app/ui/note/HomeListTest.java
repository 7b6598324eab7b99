/*
 * Drives MainActivity's home list under Robolectric against a real store. start() resets the
 * database and repository singletons, writes one folder and three notes through NoteRepository,
 * and then launches the activity. Disk work runs on the app store's disk executor and UI updates
 * run on the main looper, so the helpers call settle() before reading either one. stored() reads a
 * note straight from the database on that same executor. The row helpers lay out the list and read
 * each row's title field, so the tests can check the visible order after sorting, selecting,
 * moving, deleting, renaming and navigating.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.ScanActivity;
import com.pelvafen.benminote.ui.ShareContentActivity;

import app.databinding.NoteRepository;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import bratafen.note.render.AppUtil;
import bratafen.note.render.UserPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home list as a person uses it, over notes and a folder put into the store through the repository. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    BratafenNoteApp app;
    NoteRepository repo;
    ActivityController<MainActivity> main;
    MainActivity activity;
    FolderItem folder;

    /** Lets the store's executors and the main looper finish what they were given. */
    void settle() throws Exception {
        // Each round waits for a no-op task on the disk executor, sleeps 20 ms and then runs what
        // is queued on the main looper. This lets work that hops between disk and main thread
        // several times finish. The 15 rounds cost at least 300 ms of real time per call.
        for (int i = 0; i < 15; i++) {
            FutureTask<Void> task = new FutureTask<>(() -> null);
            app.appStore.diskExecutor.execute(task);
            task.get();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * made and changed are epoch milliseconds for createTime and updateTime, so each test sets the
     * sort keys itself. groupId 0 puts the note on the home list rather than in the folder.
     */
    NoteRecord note(String title, long made, long changed, Integer groupId) {
        NoteRecord note = new NoteRecord();
        note.title = title;
        note.createTime = new Date(made);
        note.updateTime = new Date(changed);
        note.groupId = groupId;
        note.paper = "paper01";
        repo.insertNote(note);
        return note;
    }

    /**
     * Runs the query on the disk executor and blocks on get(). It returns the first note with
     * exactly that title, or null when none matches, which is how the delete test sees a note
     * removed.
     */
    NoteRecord stored(String title) throws Exception {
        FutureTask<NoteRecord> task = new FutureTask<>(() -> NoteDaoImpl.read(repo.database,
                NoteDaoImpl.acquire("SELECT * FROM notes WHERE title = ?", title), NoteDaoImpl::readNote).stream().findFirst().orElse(null));
        app.appStore.diskExecutor.execute(task);
        return task.get();
    }

    @Before
    public void start() throws Exception {
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        // Dropping the cached instances keeps createRepository from handing back the previous
        // test's database and repository.
        AppDatabase.instance = null;
        NoteRepository.instance = null;
        AppUtil.startAboutId = 0;
        // Sort type 0 is the order the sort test expects first, and a stored choice would
        // otherwise carry over from an earlier test.
        UserPrefs.getInstance(app).setNotelistSortType(0);
        repo = app.createRepository();
        folder = new FolderItem();
        folder.name = "Folder";
        folder.upperFolderId = 0L;
        // The folder is written and settled before the notes; the move test later uses folder.id
        // as the target group.
        repo.updateFolder(folder, true);
        settle();
        // Sort keys as (created, changed) are b (300, 100), c (100, 300) and a (200, 200). Order
        // 0, latest change first, gives c, a, b. Order 1, latest creation first, gives b, a, c.
        // Order 2, by title, gives a, b, c.
        note("b", 300, 100, 0);
        note("c", 100, 300, 0);
        note("a", 200, 200, 0);
        // setup() brings the activity to resumed, and the settle after it lets the list load the
        // rows inserted above.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        settle();
    }

    /**
     * Settles first, so a fragment change or list reload started by the previous action is done
     * before content_main is looked up.
     */
    Fragment page() throws Exception {
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    NoteListFragment list() throws Exception {
        return (NoteListFragment) page();
    }

    /**
     * RecyclerView creates row views only during layout, so the list is measured and laid out at
     * an exact 1080 by 1920 before its children are read. The tests treat child i as row i.
     */
    RecyclerView rows() throws Exception {
        RecyclerView rows = list().binding.noteList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /**
     * The folder row's title field holds the folder name, so "Folder" shows up as the first title.
     */
    List<String> titles() throws Exception {
        List<String> titles = new ArrayList<>();
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((EditText) rows.getChildAt(i).findViewById(R.id.note_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Looks the row up by its current position, which changes after sorting or moving.
     */
    View row(String title) throws Exception {
        return rows().getChildAt(titles().indexOf(title));
    }

    @Test
    public void showsTheFolderAndNotesAndTheSortChoiceIsKept() throws Exception {
        assertEquals(List.of("Folder", "c", "a", "b"), titles());
        // Opening the sort popup and picking its second entry switches to creation order and
        // stores 1 in the preferences.
        list().headerBinding.sortAnchor.performClick();
        assertTrue(list().sortPopup.isShowing());
        list().sortBinding.secondItem.performClick();
        assertEquals(List.of("Folder", "b", "a", "c"), titles());
        assertEquals(1, UserPrefs.getInstance(app).getNotelistSortType());

        // After openNoteList, the list shown must still use order 1, read back from the stored
        // choice.
        activity.openNoteList();
        assertEquals(1, list().sortOrder);
        assertEquals(List.of("Folder", "b", "a", "c"), titles());
        list().headerBinding.sortAnchor.performClick();
        list().sortBinding.thirdItem.performClick();
        assertEquals(List.of("Folder", "a", "b", "c"), titles());
        list().headerBinding.sortAnchor.performClick();
        // The first entry restores change order and stores 0 again.
        list().sortBinding.firstItem.performClick();
        assertEquals(List.of("Folder", "c", "a", "b"), titles());
        assertEquals(0, UserPrefs.getInstance(app).getNotelistSortType());
    }

    @Test
    public void longPressSelectsAndTheBarFavouritesMovesAndDeletes() throws Exception {
        // Row 1 is note c. A long press starts selection mode with one item, and a plain click on
        // row 2 (a) then adds it instead of opening it.
        rows().getChildAt(1).performLongClick();
        assertTrue(list().noteAdapter.selectionMode);
        assertEquals("1项已选定", list().headerBinding.titleText.getText().toString());
        rows().getChildAt(2).performClick();
        assertEquals("2项已选定", list().headerBinding.titleText.getText().toString());
        assertEquals(View.VISIBLE, list().binding.favoriteButton.getVisibility());
        // Favouriting marks only the selected c and a and ends selection mode.
        list().binding.favoriteButton.performClick();
        settle();
        assertTrue(stored("c").isCollected && stored("a").isCollected && !stored("b").isCollected);
        assertFalse(list().noteAdapter.selectionMode);

        row("c").performLongClick();
        // Choosing position 0 in the move dialog puts c into the folder made in start(), so c's
        // groupId becomes folder.id and it leaves the home list.
        list().binding.moveButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals(folder.id, (int) stored("c").groupId);
        assertEquals(List.of("Folder", "a", "b"), titles());

        row("b").performLongClick();
        list().binding.deleteButton.performClick();
        settle();
        // Marked deleted, and a note that never reached the cloud then leaves the store at once.
        assertEquals(null, stored("b"));
        assertEquals(List.of("Folder", "a"), titles());
    }

    @Test
    public void aDragBelowTheRowsMovesTheList() throws Exception {
        View page = list().binding.getRoot();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // The touch starts 100 px below the list's bottom edge but still inside the 1920 px page,
        // on empty space rather than on a row.
        int below = list().binding.noteList.getBottom() + 100;
        assertTrue(below < 1920);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, below, 0));
        // A 300 px move upward from there must reach the list, which then reports a drag.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, below - 300, 0));
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, list().binding.noteList.getScrollState());
    }

    @Test
    public void renamesANoteAndTheFolderInPlaceButNotToNothing() throws Exception {
        // Row 1 is note c; pressing Done on an empty title shows the note's empty-name toast.
        EditText title = rows().getChildAt(1).findViewById(R.id.note_title);
        title.setText("");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("笔记名不能为空", ShadowToast.getTextOfLatestToast());
        // A non-empty title is then stored under the new name.
        title.setText("renamed");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        // Stored, and waiting for the cloud unless a running server already took it.
        assertNotNull(stored("renamed"));

        // The folder holds no note.
        EditText group = rows().getChildAt(0).findViewById(R.id.note_title);
        // The folder row follows the same rule, with its own empty-name toast.
        group.setText("");
        group.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("组名不能为空", ShadowToast.getTextOfLatestToast());
        group.setText("Kept");
        group.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        // The row is read after more than a second of real time, and it must then show the new
        // name.
        Thread.sleep(1100);
        assertEquals("Kept", ((EditText) rows().getChildAt(0).findViewById(R.id.note_title)).getText().toString());
    }

    @Test
    public void opensANoteAndAFolderAndTheMenuEntriesOpenTheirPages() throws Exception {
        // Clicking a note row opens the editor for an existing note, and back returns to the list.
        rows().getChildAt(1).performClick();
        NoteEditFragment editor = (NoteEditFragment) page();
        assertFalse(editor.getArguments().getBoolean("isNewNote"));
        activity.onBackPressed();
        // Clicking the folder row opens GroupNoteFragment for that folder.
        rows().getChildAt(0).performClick();
        GroupNoteFragment group = (GroupNoteFragment) page();
        assertEquals("Folder", group.groupName);
        activity.onBackPressed();
        // Back on the list, one more back only warns before leaving.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        list().headerBinding.rateButton.performClick();
        assertTrue(list().ratePopup.isShowing());
        list().ratePopup.dismiss();
        list().headerBinding.scanButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan page is started for a result with request code 2, and its result carries the
        // scanned id under scan_result.
        assertEquals(2, scan.requestCode);
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scan_result", "share-7"));
        // The share page is checked only after a pause and resume, and it must receive the scanned
        // id as share_id.
        main.pause().resume();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareContentActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("share-7", share.getStringExtra("share_id"));

        list().headerBinding.refreshButton.performClick();
        // Refresh sets the static flag at once, and 600 ms of looper time clears it.
        assertTrue(NoteListFragment.isRefreshing);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertFalse(NoteListFragment.isRefreshing);
        list().headerBinding.searchButton.performClick();
        // Search replaces the list page, and back brings the list back.
        assertTrue(page() instanceof SearchFragment);
        activity.onBackPressed();
        assertTrue(page() instanceof NoteListFragment);
    }
}
