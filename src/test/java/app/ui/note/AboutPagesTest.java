/*
 * Tests the about page reached from the settings: which server addresses the privacy statement and
 * the agreement load, how the update row reacts to a newer or an equal server version, and how
 * repeated taps on the version label flip the debug sync flags. start builds a new MainActivity
 * before each test against the CloudServer shared by the JVM. openAbout and waitFor are static so
 * that AboutAppTest can also use them.
 */
package app.ui.note;

import androidx.core.content.FileProviderReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.pen.note.ui.fragment.AboutAppFragment;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

/** The about pages, the settings' update check and its version rule, and the version's debug tap switch. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {
    /**
     * Both fields are replaced in start before each test. The tests read server.url and set
     * server.appVersion.
     */
    MainActivity activity;
    CloudServer server;

    @Before
    public void start() throws Exception {
        server = CloudServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the work the activity posts at startup finish before a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String loaded(int aboutId) {
        // Opens the page for aboutId through the activity and runs its transaction, then returns
        // the URL its WebView last loaded. Ids 1 and 2 map to the statement and agreement paths
        // asserted below.
        activity.openPrivacyPolicy(aboutId);
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyFragment page = (PrivacyPolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return shadowOf(page.binding.webView).getLastLoadedUrl();
    }

    @Test
    public void thePrivacyStatementAndTheUserAgreementLoadFromTheServersHost() {
        // Both expected URLs are built on server.url, so the pages must use whatever host the
        // server runs on.
        assertEquals(server.url + "/home/app-privacy-statement/", loaded(1));
        assertEquals(server.url + "/user-agreement/", loaded(2));
    }

    /** The about page as a person opens it: the mine tab, its menu, the settings' update row. */
    static AboutAppFragment openAbout(MainActivity activity) {
        // Each click is followed by an idle so that the fragment transaction it posts runs before
        // the next lookup; without it the menu button or the cl_Update row would not exist yet.
        activity.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecognitionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main)).toolbarBinding.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cl_Update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AboutAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Waits for the server's config and ApkUpdateTimer's second, or at most 5 s. */
    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // Each of the 50 rounds advances 100 ms of looper time and sleeps 10 ms of real time so
        // background threads can answer. If done never turns true, the loop just returns and the
        // caller's assertions fail.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * The settings' update row checks the server's version: a newer one is offered; one not
     * newer (here the same) installs a package already here.
     */
    @Test
    public void theUpdateRowComparesTheServersVersionWithThisOne() throws Exception {
        int installed = BratafenNoteApp.getVersionCode(activity);
        // Both static flags keep their values across tests in the JVM, so they are set to the
        // state the first check starts from.
        NoteListFragment.appUpdateChecked = true;
        MainActivity.pendingUpdateCheck = false;
        // One above the installed code makes the server's copy newer, which must bring up the
        // update dialog.
        server.appVersion = installed + 1;
        FileProviderReset.clear();
        assertTrue(openAbout(activity).checkApkDownload);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本，是否更新？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertTrue(NoteListFragment.appUpdateChecked);
        assertFalse(MainActivity.pendingUpdateCheck);
        ShadowDialog.getLatestDialog().dismiss();

        // An equal version is the not-newer case: no dialog appears, and an install starts only
        // once a package file is present.
        server.appVersion = installed;
        // Replacing pollTimer with a timer whose callbacks do nothing keeps the activity's own
        // polling out of the second check.
        activity.pollTimer = new android.os.CountDownTimer(1000L, 1000L) {
            public void onTick(long left) {
            }

            public void onFinish() {
            }
        };
        activity.onBackPressed();
        activity.findViewById(R.id.cl_Update).performClick();
        // The check sets pendingUpdateCheck. Two seconds of looper time later, no dialog shows and
        // no activity has started, because no package exists yet.
        waitFor(() -> MainActivity.pendingUpdateCheck);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Creating bratafen.apk in the external files dir gives the next check a package to
        // install.
        new FileOutputStream(new File(activity.getExternalFilesDir(null), "bratafen.apk")).close();
        activity.onBackPressed();
        activity.findViewById(R.id.cl_Update).performClick();
        // The one-element array lets the lambda store the started intent for the assertions after
        // the wait.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent carries the Android package archive MIME type, and appUpdateChecked
        // is false once it has started.
        assertFalse(NoteListFragment.appUpdateChecked);
    }

    @Test
    public void theVersionsThirdTapSwitchesOnOfflineDownloadSyncAndTheFourthTheSyncTest() {
        openAbout(activity);
        View view = activity.findViewById(R.id.about_version);
        // syncStep counts the taps and keeps its value across tests, so it is zeroed to make this
        // test's first tap count as one.
        MainActivity.syncStep = 0;
        view.performClick();
        view.performClick();
        assertFalse(MainActivity.offlineDownloadSync);
        view.performClick();
        assertTrue(MainActivity.offlineDownloadSync);
        assertEquals("启动单机离线下载同步存档", ShadowToast.getTextOfLatestToast());
        // The fourth tap turns on the sync test, turns offline download sync back off, and resets
        // the counter to 0.
        view.performClick();
        assertTrue(MainActivity.offlineSyncTest);
        assertFalse(MainActivity.offlineDownloadSync);
        assertEquals(0, MainActivity.syncStep);
    }
}
