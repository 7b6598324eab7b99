package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

/** The about pages, the update check's version rule and the debug tap switch. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {
    MainActivity activity;
    CloudServer server;

    @Before
    public void start() throws Exception {
        server = CloudServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String loaded(int aboutId) {
        activity.openPrivacyPolicy(aboutId);
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyFragment page = (PrivacyPolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return shadowOf(page.binding.webView).getLastLoadedUrl();
    }

    @Test
    public void thePrivacyStatementAndTheUserAgreementLoadFromTheServersHost() {
        assertEquals(server.url + "/home/app-privacy-statement/", loaded(1));
        assertEquals(server.url + "/user-agreement/", loaded(2));
    }

    /** A server version not older than this one is offered; an older one installs a package already here. */
    @Test
    public void theUpdateCheckComparesTheServersVersionWithThisOne() throws Exception {
        NoteListFragment home = (NoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        int installed = BratafenNoteApp.getVersionCode(activity);
        NoteListFragment.appUpdateChecked = false;
        MainActivity.pendingUpdateCheck = true;
        home.apkVersionCode = installed;
        // FileProvider keeps the first test's files folder for the JVM; this test has its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        new ApkUpdateTimer(home, 1000L, 1000L).onFinish();
        assertTrue(NoteListFragment.appUpdateChecked);
        assertFalse(MainActivity.pendingUpdateCheck);

        NoteListFragment.appUpdateChecked = false;
        MainActivity.pendingUpdateCheck = true;
        home.apkVersionCode = installed - 1;
        activity.pollTimer = new android.os.CountDownTimer(1000L, 1000L) {
            public void onTick(long left) {
            }

            public void onFinish() {
            }
        };
        new ApkUpdateTimer(home, 1000L, 1000L).onFinish();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        new FileOutputStream(new File(activity.getExternalFilesDir(null), "bratafen.apk")).close();
        new ApkUpdateTimer(home, 1000L, 1000L).onFinish();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(NoteListFragment.appUpdateChecked);
    }

    @Test
    public void theThirdTapSwitchesOnOfflineDownloadSyncAndTheFourthTheSyncTest() {
        View view = new View(activity);
        view.setOnClickListener(new DebugTapListener(new DebugTapHost(view)));
        MainActivity.syncStep = 0;
        view.performClick();
        view.performClick();
        assertFalse(MainActivity.offlineDownloadSync);
        view.performClick();
        assertTrue(MainActivity.offlineDownloadSync);
        assertEquals("启动单机离线下载同步存档", ShadowToast.getTextOfLatestToast());
        view.performClick();
        assertTrue(MainActivity.offlineSyncTest);
        assertFalse(MainActivity.offlineDownloadSync);
        assertEquals(0, MainActivity.syncStep);
    }
}
