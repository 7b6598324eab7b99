/*
 * Seeds two notes, "alpha" and "beta", then drives the search page opened from the home list. A
 * keyword that matches nothing shows the empty message, a matching one shows the result pager, and
 * an empty keyword shows the history as chips. Those chips search again, can be deleted in delete
 * mode, and a result leads to the note's edit page and back. settle() follows each action so that
 * disk-executor work and main-looper callbacks both finish. history() reads the stored keywords
 * straight from the database to compare with what the chips show.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.TagsView;

import app.databinding.NoteRepository;
import app.notes.db.SearchHistoryDao;
import app.notes.entity.NoteRecord;
import bratafen.note.render.AppUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search from the home list: results, the empty page, and the history's chips. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    BratafenNoteApp app;
    NoteRepository repo;
    MainActivity activity;

    /**
     * Each of the ten rounds waits for a no-op task on the disk executor, sleeps 20 ms and idles
     * the main looper. Work that hops several times between the disk thread and the main thread
     * therefore gets repeated chances to finish.
     */
    void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            FutureTask<Void> task = new FutureTask<>(() -> null);
            app.appStore.diskExecutor.execute(task);
            task.get();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void start() throws Exception {
        // The database, repository and startAboutId are reset before any note is stored, so this
        // test's notes go into a new store.
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        AppDatabase.instance = null;
        NoteRepository.instance = null;
        AppUtil.startAboutId = 0;
        repo = app.createRepository();
        for (String title : new String[]{"alpha", "beta"}) {
            NoteRecord note = new NoteRecord();
            note.title = title;
            note.createTime = new Date(100);
            // Both notes get the same fixed times, so neither is newer than the other.
            note.updateTime = new Date(100);
            note.groupId = 0;
            // openEditPage unboxes these two columns (as a synced note holds them).
            note.ngroupid = 0;
            note.upperFolder = 0L;
            note.paper = "paper01";
            repo.insertNote(note);
        }
        // The activity is built after the inserts so the home list loads both notes.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /**
     * Settling first lets pending fragment transactions complete before the current page is read.
     */
    Fragment page() throws Exception {
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Firing IME_ACTION_SEARCH runs the search as the keyboard's search key would; setting the
     * text alone does not search.
     */
    void type(SearchFragment search, String keyword) throws Exception {
        search.searchInput.setText(keyword);
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * Keywords come back in the DAO's order, which the assertions below show is newest first.
     */
    List<String> history() throws Exception {
        FutureTask<List<String>> task = new FutureTask<>(() -> new SearchHistoryDao(repo.database).getKeywords());
        app.appStore.diskExecutor.execute(task);
        return task.get();
    }

    @Test
    public void aKeywordFindsNotesAndThePastKeywordsSearchAgainOrGo() throws Exception {
        ((NoteListFragment) page()).headerBinding.searchButton.performClick();
        SearchFragment search = (SearchFragment) page();
        // The search page is pushed on the back stack under the name "search", which back
        // navigation later pops.
        assertEquals("search", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());

        // "zzz" matches neither note, so the empty container shows and the pager is hidden.
        type(search, "zzz");
        assertEquals(View.VISIBLE, search.binding.tabContainer.getVisibility());
        assertEquals(View.GONE, search.binding.viewPager.getVisibility());
        assertEquals("No notes found", ((TextView) search.binding.tabContainer.findViewById(R.id.empty_message)).getText().toString());

        // "lph" matches only "alpha"; the first adapter holds that single note, and the second
        // lists it too.
        type(search, "lph");
        assertEquals(View.VISIBLE, search.binding.viewPager.getVisibility());
        assertEquals(View.GONE, search.binding.tabContainer.getVisibility());
        assertEquals(1, search.adapters[0].notes.size());
        assertEquals("alpha", search.adapters[1].notes.get(0).title);

        // An empty keyword shows the history, with one chip per past keyword and the count
        // appended to the title, giving "Search history2".
        type(search, "");
        assertEquals(View.VISIBLE, search.binding.historyLayout.getVisibility());
        TagsView chips = search.binding.searchHistory;
        assertEquals(2, chips.getChildCount());
        assertEquals("Search history2", search.binding.viewTitle.getText().toString());
        assertEquals(Arrays.asList("lph", "zzz"), history());

        // Selecting a chip searches its keyword again.
        chips.getChildAt(1).performClick();
        settle();
        assertEquals("zzz", search.searchInput.getText().toString());
        assertEquals(View.VISIBLE, search.binding.tabContainer.getVisibility());
        // Searching "zzz" again moves it to the front of the history.
        assertEquals(Arrays.asList("zzz", "lph"), history());

        // In delete mode a chip's mark removes the keyword.
        type(search, "");
        // img_delete switches chips into delete mode. Chip 0 is now "zzz", so its delete mark
        // leaves only "lph".
        search.binding.getRoot().findViewById(R.id.img_delete).performClick();
        chips.getChildAt(0).findViewById(R.id.tag_delete_id).performClick();
        settle();
        assertEquals(1, chips.getChildCount());
        assertEquals(Arrays.asList("lph"), history());

        // A result opens its note; back returns to the search page.
        search.binding.getRoot().findViewById(R.id.img_delete).performClick();
        chips.getChildAt(0).performClick();
        settle();
        View root = search.binding.getRoot();
        // The root is laid out at an exact 1080×1920 so the pager's pages and their list rows
        // exist; the rows are read from the pager's second child.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView rows = search.binding.viewPager.getChildAt(1).findViewById(R.id.result_list);
        assertEquals("alpha", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        rows.getChildAt(0).performClick();
        Fragment note = page();
        assertTrue(note instanceof EditPageFragment);
        // The edit page is opened with the result's id as its note_id argument.
        assertEquals(search.adapters[0].notes.get(0).id, note.getArguments().getInt("note_id"));
        activity.onBackPressed();
        assertTrue(page() instanceof SearchFragment);
    }

    /** The header's back button shows on the search page and returns to the list. */
    @Test
    public void theHeadersBackButtonLeavesTheSearchPage() throws Exception {
        ((NoteListFragment) page()).headerBinding.searchButton.performClick();
        // Opening search shows the header's back button; pressing it returns to NoteListFragment
        // and hides the button again.
        assertTrue(page() instanceof SearchFragment);
        assertEquals(View.VISIBLE, activity.binding.buttonBack.getVisibility());
        activity.binding.buttonBack.performClick();
        assertTrue(page() instanceof NoteListFragment);
        assertEquals(View.GONE, activity.binding.buttonBack.getVisibility());
    }
}
