/*
 * Covers the sync switch on the "mine" page. The server is first given a folder tree and two
 * notes. MainActivity then opens the mine page, the switch is clicked, and the test waits until
 * the folder and the notes appear in the local database. Next it edits one fetched note, marks the
 * other for deletion and goes back to the home list. It then waits until the server's own JSON
 * shows the rename and the deletion flag. signIn clears static singletons and flags first, so
 * state left by earlier tests does not carry over.
 */
package app.viewmodel;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.CloundUpdateFolderRequest;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.MainActivity;

import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ApiService;
import app.databinding.NoteRepository;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.ui.note.RecognitionFragment;
import app.ui.note.TokenObserver;
import bratafen.note.render.AppUtil;
import bratafen.note.render.UserPrefs;
import standin.server.CloudServer;

/** The "mine" page's sync switch fetches the cloud's folders and notes; edits and deletions made here go back. */
@RunWith(RobolectricTestRunner.class)
public class MinePageSyncTest {
    BratafenNoteApp app;
    ApiService api;
    CloudServer server;

    @Before
    public void signIn() throws Exception {
        server = CloudServer.start();
        ApiServiceReset.clear();
        UserPrefs.instance = null;
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
        AppUtil.syncEnabled = false;
        MainActivity.penConnected = false;
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        api = ApiService.getInstance(app);
        // The phone number uses the last eight decimal digits of System.nanoTime, zero-padded, so
        // repeated runs register different numbers.
        String phone = "134" + String.format("%08d", System.nanoTime() % 100000000L);
        await(api.sendSmsCode(phone));
        ResponseBody<TokenResponse> account = await(api.register(phone, server.code(phone), "secret1"));
        TokenObserver.saveToken(UserPrefs.getInstance(app), account.getResult());
    }

    /**
     * Polls for up to 1000 rounds of idling plus 10 ms, idles once more and then asserts, so a
     * condition that never comes true fails the test here instead of letting it go on.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Built on until, so it never returns null; a missing value fails the assertion inside until.
     */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        until(() -> live.getValue() != null);
        return live.getValue();
    }

    @Test
    public void theSyncSwitchFetchesTheCloudsFoldersAndNotes() throws Exception {
        CloundUpdateFolderRequest tree = new CloundUpdateFolderRequest();
        // One top-level folder named Maths is sent as a JSON array string, and its childFolder is
        // itself a string holding an empty array.
        tree.setData(new JSONArray().put(new JSONObject().put("name", "Maths").put("icon", "blue").put("createTime", 1000L)
                .put("updateTime", 1000L).put("collect", false).put("upperFolder", 0).put("type", "folder").put("childFolder", "[]")).toString());
        assertTrue(await(api.updateCloudFolder(tree)).isSuccessful());
        NoteRecord elsewhere = new NoteRecord();
        elsewhere.title = "from the web";
        elsewhere.paper = "paper01";
        elsewhere.createTime = elsewhere.updateTime = new Date();
        CloundNoteInfo sent = ((ResponseBody<CloundNoteInfo>) await(api.uploadNote(elsewhere, null))).getResult();
        elsewhere.title = "to delete";
        // The same record is uploaded again under a new title, which gives a second, separate
        // cloud note.
        CloundNoteInfo other = ((ResponseBody<CloundNoteInfo>) await(api.uploadNote(elsewhere, null))).getResult();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openMine(false);
        // Running the pending transactions puts the mine fragment in place at once, so it can be
        // found in the content container.
        main.getSupportFragmentManager().executePendingTransactions();
        RecognitionFragment mine = (RecognitionFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        mine.binding.autoSyncSwitch.setPressed(true);
        mine.binding.autoSyncSwitch.performClick();
        assertTrue(AppUtil.syncEnabled);

        NoteRepository repo = app.createRepository();
        LiveData<List<FolderItem>> folders = repo.database.getTagDao().getAllFolders();
        // A database LiveData is only computed while it has an active observer, so an empty
        // observer keeps it updating for the polling below.
        folders.observeForever(list -> { });
        until(() -> folders.getValue() != null && folders.getValue().stream().anyMatch(f -> "Maths".equals(f.name)));
        until(() -> mine.loadingDone);
        // The fetched copy is found by its cloud id; get(0) needs at least one matching row.
        NoteRecord fetched = disk(repo, () -> NoteDaoReads.byCloudId(repo, sent.getNoteId()).get(0));
        assertEquals("from the web", fetched.title);

        // Edited and deleted here, the notes go back to the cloud from the home list's sync pass.
        NoteRecord gone = disk(repo, () -> NoteDaoReads.byCloudId(repo, other.getNoteId()).get(0));
        fetched.title = "edited here";
        fetched.isCloundUpdateNote = true;
        gone.isCloundDeleteNote = true;
        disk(repo, () -> {
            repo.database.getNoteDao().updateNote(fetched);
            repo.database.getNoteDao().updateNote(gone);
            return null;
        });
        // Going back lands on the home list, whose sync pass sends the edit and the deletion flag.
        main.onBackPressed();
        until(() -> cloudNote(sent.getNoteId()).optString("noteName").equals("edited here")
                && cloudNote(other.getNoteId()).optString("delFlag").equals("YES"));
    }

    /**
     * Unlike the other disk helpers, this one blocks on task.get without idling the main looper,
     * so the call must not wait on main-thread work.
     */
    static <T> T disk(NoteRepository repo, java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        repo.executors.diskExecutor.execute(task);
        return task.get();
    }

    /** The server's copy of a note, read as it keeps it. */
    JSONObject cloudNote(int id) {
        for (JSONObject account : server.accounts) {
            JSONObject note = account.optJSONObject("notes").optJSONObject(String.valueOf(id));
            if (note != null) {
                return note;
            }
        }
        // An empty object makes optString return an empty string, so a note not yet on the server
        // reads as unmatched instead of throwing.
        return new JSONObject();
    }
}
