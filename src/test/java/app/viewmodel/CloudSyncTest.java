/*
 * Exercises the note sync pass end to end against an in-process CloudServer. Each test registers a
 * fresh account through ApiService, keeps its token, and stores notes straight into the Room
 * database on the app's disk executor. sync() runs NoteSearchViewModel.startSync and then waits on
 * the disk executor, after which the test reads both the local rows and the server's note list.
 * The flags on NoteRecord (isCloundUpdateNote, isCloundDeleteNote, isPrivate) decide what a pass
 * sends, and cloundId links a local row to its cloud copy. The last test launches MainActivity
 * instead and follows the home list's sync button and its app-update prompt.
 */
package app.viewmodel;

import androidx.core.content.FileProviderReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import android.app.Dialog;
import android.content.Intent;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.SyncTask;
import app.ui.note.NoteListFragment;
import app.databinding.ApiService;
import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import standin.server.CloudServer;

/** The cloud sync pass (NoteSearchViewModel.startSync) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    /**
     * Counter shared by every test in the class, so each sign-in registers a different phone
     * number; for example, the third sign-in pads 3 to eight digits after the 139 prefix.
     */
    static int phones;
    BratafenNoteApp app;
    NoteRepository repo;
    ApiService api;
    String token;
    CloudServer server;

    @Before
    public void signIn() throws Exception {
        server = CloudServer.start();
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        app.getSettings().prefs.edit().putString("phone", "0912000001").commit();
        // Clearing the database and repository singletons makes createRepository build a new store
        // for this test instead of reusing one left by an earlier test.
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
        repo = app.createRepository();
        api = ApiService.getInstance(app);
        String phone = "139" + String.format("%08d", ++phones);
        await(api.sendSmsCode(phone));
        // Registration needs the code the server issued for this phone, which is read directly
        // from the server object.
        token = ((ResponseBody<com.pelvafen.benminote.network.Model.TokenResponse>) await(api.register(phone, server.code(phone), "secret1")))
                .getResult().getAccessToken();
        // The access token goes into the API's preferences, so later calls are made as this
        // account.
        api.prefs.edit().putString("access_token", token).commit();
    }

    /**
     * Polls for up to 1000 rounds of main-looper idling plus a 5 ms sleep, about five seconds; if
     * no value arrives it returns null, and the caller then fails on the null.
     */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 1000 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return live.getValue();
    }

    <T> T disk(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // Runs the call on the app's disk executor and keeps idling the main looper while waiting,
        // so work the task posts to the main thread can still run; task.get rethrows any failure
        // of the call.
        app.appStore.diskExecutor.execute(task);
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    NoteRecord stored(String title, boolean isPrivate) throws Exception {
        NoteRecord note = new NoteRecord();
        note.title = title;
        note.text = title + " text";
        note.paper = "paper01";
        note.upperFolder = 0L;
        note.isPrivate = isPrivate;
        note.createTime = note.updateTime = new Date();
        // Only non-private notes start marked for upload, so a private note has nothing queued for
        // the pass.
        note.isCloundUpdateNote = !isPrivate;
        note.id = disk(() -> (int) repo.database.getNoteDao().insertNote(note));
        return note;
    }

    NoteRecord get(int id) throws Exception {
        return disk(() -> repo.database.getNoteDao().getNote(id));
    }

    void sync() throws Exception {
        new NoteSearchViewModel(app).startSync(token);
        // An empty task on the disk executor works as a barrier: the test takes its completion to
        // mean the pass's disk work is finished before it reads.
        disk(() -> null);
    }

    List<CloundNoteInfo> cloudNotes() throws Exception {
        // Reads page 1 of the account's cloud notes.
        return ((ResponseBody<List<CloundNoteInfo>>) await(api.getCloudNotes(1))).getResult();
    }

    @Test
    public void newEditedAndDeletedNotesReachTheCloudAndCloudNotesComeHere() throws Exception {
        NoteRecord kept = stored("kept", false);
        NoteRecord gone = stored("gone", false);
        // Creates a cloud note that no local row is linked to. The local copy is private and is
        // not sent, so the pass has to fetch the server's copy as a new row.
        CloundNoteInfo fromElsewhere = ((ResponseBody<CloundNoteInfo>) await(api.uploadNote(stored("elsewhere", true), null))).getResult();
        sync();

        NoteRecord sent = get(kept.id);
        assertNotEquals(0, sent.cloundId);
        assertFalse(sent.isCloundUpdateNote);
        // Exactly one local row carries the fetched note's cloud id, so fetching does not
        // duplicate it.
        assertEquals(1, disk(() -> NoteDaoReads.byCloudId(repo, fromElsewhere.getNoteId())).size());

        sent.title = "kept, renamed";
        sent.isCloundUpdateNote = true;
        NoteRecord goneNow = get(gone.id);
        // The row is flagged for deletion instead of being deleted, which lets the next pass tell
        // the server.
        goneNow.isCloundDeleteNote = true;
        disk(() -> {
            repo.database.getNoteDao().updateNote(sent);
            repo.database.getNoteDao().updateNote(goneNow);
            return null;
        });
        sync();

        // Only the two known notes are checked; any other cloud note is passed over.
        for (CloundNoteInfo info : cloudNotes()) {
            if (info.getNoteId() == sent.cloundId) {
                assertEquals("kept, renamed", info.getNoteName());
            } else if (info.getNoteId() == goneNow.cloundId) {
                assertEquals("YES", info.getDelFlag());
            }
        }
        // Once the server has the deletion, the local row is gone, and the renamed note is no
        // longer marked for upload.
        assertNull(get(gone.id));
        assertFalse(get(kept.id).isCloundUpdateNote);
    }

    @Test
    public void privateNotesStayAndLocalEditsWinOverTheCloud() throws Exception {
        NoteRecord secret = stored("secret", true);
        NoteRecord mine = stored("mine", false);
        sync();
        // A private note never gets a cloud id, and the only cloud note is the non-private one.
        assertEquals(0, get(secret.id).cloundId);
        assertEquals(1, cloudNotes().size());

        // The cloud copy changes, while this device holds an unsent edit of its own.
        NoteRecord local = get(mine.id);
        // Builds an update of the same cloud note as another device would send and sends it before
        // this device's edit is synced.
        com.pelvafen.benminote.network.Model.CloundUpdateNoteRequest other = SyncTask.updateRequest(local);
        other.noteName = "from the other phone";
        await(api.updateNote(other));
        local.title = "from this phone";
        local.isCloundUpdateNote = true;
        disk(() -> {
            repo.database.getNoteDao().updateNote(local);
            return null;
        });
        sync();
        assertEquals("from this phone", get(mine.id).title);
        assertEquals("from this phone", cloudNotes().get(0).getNoteName());
        // running must be non-null and false, so the pass has reported its end.
        assertTrue(repo.syncStatus.running.getValue() != null && !repo.syncStatus.running.getValue());
    }

    /**
     * From the home list: a new note goes to the cloud once, and the server's app version (newer
     * than this one) is offered, downloaded with progress (on a phone that writes decimals with a
     * comma) and handed to the installer.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void theHomeListSendsNewNotesAndOffersTheServersVersion() throws Exception {
        NoteRecord fresh = stored("fresh", false);
        // A server version one above the installed version code makes the list offer an update.
        server.appVersion = BratafenNoteApp.getVersionCode(app) + 1;
        server.files.put("/files/app/bratafen.apk", new byte[40000]);
        // These static flags are reset so this activity's launch runs the update check again.
        NoteListFragment.appUpdateChecked = false;
        MainActivity.pendingUpdateCheck = false;
        FileProviderReset.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list's sync button runs a pass while the list sends the note: it is sent once.
        ((NoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main)).headerBinding.syncButton.performClick();
        // Waits up to 300 × 10 ms for the list's upload to give the note a cloud id, then drains
        // the disk executor.
        for (int i = 0; i < 300 && get(fresh.id).cloundId == 0; i++) {
            Thread.sleep(10);
        }
        disk(() -> null);
        // Both the button's pass and the list's own send have run, yet the server holds the note
        // only once.
        assertEquals(1, cloudNotes().size());
        assertEquals("fresh", cloudNotes().get(0).getNoteName());

        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            // Moves the main looper's clock forward 100 ms at a time, so delayed work that shows
            // the update dialog can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.confirm).performClick();
        NoteListFragment page = (NoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        Intent install = null;
        for (int i = 0; i < 300 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            install = shadowOf(activity).getNextStartedActivity();
        }
        // The progress bar's maximum equals the 40000-byte size of the served file.
        assertEquals(40000, page.progressBinding.progressBar.getMax());
        // The speed may contain only digits and dots, so under the German locale, where a decimal
        // comma is the norm, the text must still use a dot.
        assertTrue(page.progressBinding.progressText.getText().toString().matches("\\d+ %  -  [\\d.]+ [KM]B/s"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file sits in the app's external files folder with all 40000 bytes.
        assertEquals(40000, new File(activity.getExternalFilesDir(null), "bratafen.apk").length());
    }
}
