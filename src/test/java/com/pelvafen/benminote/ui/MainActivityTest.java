/*
 * Drives MainActivity under Robolectric and checks which fragment fills the content_main container
 * after each navigation call. Before each test, static AppUtil fields are reset and the activity
 * is built and set up. The main looper is then drained, so pending fragment transactions have run
 * before a page is looked up. The tests cover the start page with its header, buttons and double
 * back press, the two tabs, and a table of open calls, each matched to the exact fragment class it
 * must show.
 */
package com.pelvafen.benminote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtatec.iink.EnginesBehindLicence;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;

import app.notes.entity.NoteRecord;
import app.pen.note.ui.fragment.AboutAppFragment;
import app.pen.note.ui.fragment.SplitNoteFragment;
import app.ui.note.*;
import bratafen.note.render.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Started directly, behind the certificate check; never taken to onStop on the main page (System.exit). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // These AppUtil fields are static and so outlive a single test; they are reset before the
        // activity is built so that its start-up reads known values.
        AppUtil.startAboutId = 0;
        AppUtil.lastTime = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the fragment transactions that setup() posted, so the first page exists
        // before any test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before the lookup so that a transaction committed by a click or an open call has been
     * executed; it returns null if the container holds no fragment.
     */
    private Fragment page() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Asserts that the toolbar container holds exactly one child, so the returned view is the only
     * header shown.
     */
    private View header() {
        ViewGroup top = activity.findViewById(R.id.toolbar_top);
        assertEquals(1, top.getChildCount());
        return top.getChildAt(0);
    }

    @Test
    public void startsOnTheHomeListWithItsBarsAndTabsAndBackTwiceLeaves() {
        assertTrue(page() instanceof NoteListFragment);
        assertTrue(MainActivity.isOnMainPage);
        // The home list's own header binding root is the view placed into the activity's top
        // toolbar.
        assertSame(((NoteListFragment) page()).headerBinding.getRoot(), header());
        assertEquals(View.VISIBLE, activity.binding.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_note).getVisibility());

        // On the main page the first back press only shows the app_exit toast and keeps the
        // activity; the second one finishes it.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTabsSwitchBetweenTheListAndTheMinePage() {
        activity.binding.secondaryButton.performClick();
        assertTrue(page() instanceof RecognitionFragment);
        activity.binding.primaryButton.performClick();
        assertTrue(page() instanceof NoteListFragment);
    }

    @Test
    public void everyPageOpensFromItsCallWithItsOwnLayoutAndHeader() {
        // The static application engine is set before any page is opened from a note.
        BratafenNoteApp.engine = EnginesBehindLicence.create("text");
        // A note with zero group and folder ids, an empty cover and paper01, passed to every
        // note-based open call below.
        NoteRecord note = new NoteRecord();
        note.title = "Lesson";
        note.groupId = 0;
        note.ngroupid = 0;
        note.upperFolder = 0L;
        note.cover = "";
        note.paper = "paper01";
        NoteListFragment list = (NoteListFragment) page();
        // The list reference is kept after navigating away, so its header's mine button is clicked
        // while the search page is shown.
        list.headerBinding.searchButton.performClick();
        assertTrue(page() instanceof SearchFragment);
        list.headerBinding.mineButton.performClick();
        assertTrue(page() instanceof RecognitionFragment);

        // Each row pairs an open call with the exact fragment class it must show; NoteListFragment
        // and PrivacyPolicyFragment each appear twice, reached by different calls.
        Object[][] pages = {
            {(Runnable) () -> activity.openEditNote(note, false), NoteEditFragment.class},
            {(Runnable) () -> activity.openNote(note), EditPageFragment.class},
            {(Runnable) () -> activity.openRecognition(note, false), NoteEditorFragment.class},
            {(Runnable) () -> activity.openTranslation("hi", "en_US", note, false), TranslationFragment.class},
            {(Runnable) () -> activity.openGroupNotes(0, 5, "G", 0), GroupNoteFragment.class},
            {(Runnable) () -> activity.openSearchKeyword(0, 0L, "x"), NoteListFragment.class},
            {(Runnable) () -> activity.openAnotherList(0, 5, 0L, "G", false), NoteListFragment.class},
            {(Runnable) () -> activity.openPersonalInfo(), PersonalInfoFragment.class},
            {(Runnable) () -> activity.openAccountBinding(), AccountBindFragment.class},
            {(Runnable) () -> activity.openSystemSetting(), SystemSettingFragment.class},
            {(Runnable) () -> activity.openPrivacyPolicy(1), PrivacyPolicyFragment.class},
            {(Runnable) () -> activity.openAppAbout(false), AboutAppFragment.class},
            {(Runnable) () -> activity.openPrivateZone(), PrivateZoneFragment.class},
            {(Runnable) () -> activity.openBackgroundSearch(), BackgroundSearchFragment.class},
            {(Runnable) () -> activity.openBackgroundManagement("x"), BackgroundManageFragment.class},
            {(Runnable) () -> activity.openBackgroundView(note), NoteDetailFragment.class},
            {(Runnable) () -> activity.openForgetPassword(), AccountVerifyFragment.class},
            {(Runnable) () -> activity.openRegister(), RegisterFragment2.class},
            {(Runnable) () -> activity.openTeacherReplay(note), TeacherReplayFragment.class},
            {(Runnable) () -> activity.openReplayNote(note), ReplayNoteFragment.class},
            {(Runnable) () -> activity.openSplitNote(note), SplitNoteFragment.class},
            {(Runnable) () -> activity.openPhotoSketch(""), PhotoViewFragment.class},
            {(Runnable) () -> activity.openPhotoText(""), PhotoTextFragment.class},
            {(Runnable) () -> activity.openAddNote(0, 0L, false), AddNoteFragment.class},
            {(Runnable) () -> activity.openAddNoteFolderPic(0, 0L, 0), AddNoteFolderPicFragment.class},
            {(Runnable) () -> activity.openAbout(2), PrivacyPolicyFragment.class},
        };
        // The rows run in order without going back, so each page is pushed over the previous one
        // and the back stack grows.
        for (Object[] entry : pages) {
            ((Runnable) entry[0]).run();
            Fragment shown = page();
            // assertSame on the class means that a subclass of the expected fragment would fail.
            assertSame(entry[1], shown.getClass());
            // A non-null view shows that the fragment reached onCreateView during page()'s idle.
            assertNotNull(shown.getView());
            // Only the account binding page is checked for the message it leaves in the activity's
            // binding.
            if (shown instanceof AccountBindFragment) {
                assertEquals("账号绑定", activity.binding.message);
            }
        }
        // The last row is openAbout(2), so the page on top is a PrivacyPolicyFragment whose header
        // title must be the agreement title.
        assertEquals(activity.getString(R.string.agreement_page_title),
                ((PrivacyPolicyFragment) page()).headerBinding.titleText.getText().toString());
        // Away from the main page, back pops exactly one back stack entry instead of leaving the
        // app.
        int depth = activity.getSupportFragmentManager().getBackStackEntryCount();
        activity.onBackPressed();
        assertEquals(depth - 1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
