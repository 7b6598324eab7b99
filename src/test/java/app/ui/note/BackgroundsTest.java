/*
 * Registers a new account on CloudServer through ApiService before each test, reading the SMS code
 * back from the server, and builds MainActivity with that account's token. The first test uploads
 * two backgrounds and then goes from a note's editor through the paper page and background
 * management. It searches, downloads, manages, uses the download as paper, refetches a newer copy
 * and uploads a teacher's replay. The second test counts the requests made for a background the
 * server no longer has. The static idle, until and await helpers poll the main looper while
 * background threads finish.
 */
package app.ui.note;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ApiService;
import app.databinding.NoteRepository;
import app.databinding2.BackupBinding;
import app.note.json.NoteJson;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.util.NoteConverter;
import bratafen.note.render.UserPrefs;
import standin.server.CloudServer;

/** Backgrounds: searched on the server from the management page, downloaded with their note data, managed, picked as a note's paper, and a teacher's writing sent from its replay. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest {
    CloudServer server;
    BratafenNoteApp app;
    MainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = CloudServer.start();
        // The server lives for the whole JVM: only this test's backgrounds are on it.
        server.backgrounds.clear();
        // The cached API client, prefs, database, database name and repository are all cleared so
        // they are built anew for this test's account.
        ApiServiceReset.clear();
        UserPrefs.instance = null;
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        ApiService service = ApiService.getInstance(app);
        // The phone is 135 followed by nanoTime modulo 10^8, zero-padded to eight digits; for
        // example, 12345 gives 13500012345. Each run therefore registers a number not yet on the
        // long-lived server.
        String phone = "135" + String.format("%08d", System.nanoTime() % 100000000L);
        await(service.sendSmsCode(phone));
        // server.code(phone) reads the code issued by the sendSmsCode call above, so registration
        // has to come after it.
        ResponseBody<com.pelvafen.benminote.network.Model.TokenResponse> account = await(service.register(phone, server.code(phone), "secret1"));
        // commit writes the token synchronously, before the activity built next is created.
        service.prefs.edit().putString("access_token", account.getResult().getAccessToken()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds. It then idles once more and
        // fails the test if done is still false.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    static <T> T await(LiveData<T> live) throws InterruptedException {
        // Waits until the LiveData holds a value. A LiveData that is never set fails inside until.
        until(() -> live.getValue() != null);
        return live.getValue();
    }

    Fragment page() {
        // Running pending transactions and then the looper makes this return the page the last
        // click opened.
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    static void layout(RecyclerView list) {
        // Plain sizes act as UNSPECIFIED measure specs. The layout binds rows so getChildAt can
        // reach them.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aSearchedBackgroundIsDownloadedWithItsNoteDataManagedAndWrittenOn() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A single 108 by 175 PNG, zipped as page1.png, is the archive both backgrounds carry.
        ImageIO.write(new BufferedImage(108, 175, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("page1.png"));
            out.write(png.toByteArray());
        }
        // Maths has no note data. Lesson carries one two-point stroke encoded by NoteConverter,
        // and its id is kept for the server lookups below.
        server.addBackground("Maths", zip.toByteArray(), null);
        PageItem stroke = new PageItem();
        stroke.points.add(new StrokePoint(100, 100));
        stroke.points.add(new StrokePoint(200, 200));
        String writing = NoteConverter.encodePages(Collections.singletonList(stroke));
        int id = server.addBackground("Lesson", zip.toByteArray(), writing);

        // A note as the add-note page makes it (no paper), in the editor: its 纸张 opens the paper
        // page, whose 背景管理 opens the management.
        NoteRecord note = new NoteRecord();
        note.title = "Paper";
        note.createTime = note.updateTime = new Date();
        // insertNote's LiveData yields the new row id, which the record needs before the editor
        // opens it.
        note.id = await(app.createRepository().insertNote(note));
        activity.openEditNote(note, false);
        ((NoteEditFragment) page()).penSelectorBinding.nextButton.performClick();
        page();
        activity.findViewById(R.id.img_background_management).performClick();
        assertTrue(page() instanceof BackgroundManageFragment);
        activity.findViewById(R.id.bg_search).performClick();
        BackgroundSearchFragment search = (BackgroundSearchFragment) page();
        // The search page first lists both server backgrounds; typing Less with the search action
        // then leaves only Lesson.
        until(() -> search.backgrounds.size() == 2);
        search.searchInput.setText("Less");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layout(search.list);
        assertEquals(1, search.list.getChildCount());
        assertEquals("Lesson", ((TextView) search.list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        search.list.getChildAt(0).performClick();
        NoteDetailFragment view = (NoteDetailFragment) page();
        view.binding.addIcon.performClick();
        // The download goes into a folder named by the server id under the view model's cache
        // path.
        File folder = new File(view.viewModel.getCachePath(app), String.valueOf(id));
        // The note data is kept beside the picture, under the picture's name.
        File sidecar = new File(folder, "page1.txt");
        // Waits for both the sidecar file and readEntries reporting exactly one downloaded
        // background.
        until(() -> sidecar.exists() && BackgroundManageFragment.readEntries(app, view.viewModel.repository).size() == 1);
        // The unpacked picture's length equals the PNG's, so it came out of the zip unchanged.
        assertEquals(png.size(), new File(folder, "page1.png").length());
        String[] kept = new String(Files.readAllBytes(sidecar.toPath()), "UTF-8").split(";");
        // The sidecar splits on semicolons, and field 6 (the seventh) holds the stroke data
        // exactly as uploaded.
        assertEquals(writing, kept[6]);

        view.binding.moreIcon.performClick();
        BackgroundManageFragment manage = (BackgroundManageFragment) page();
        layout(manage.binding.recyclerView);
        assertEquals("Lesson", ((TextView) manage.binding.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        manage.binding.recyclerView.getChildAt(0).performClick();
        NoteDetailFragment downloaded = (NoteDetailFragment) page();
        assertEquals(1, downloaded.items.size());

        // Back on the paper page, the downloaded picture becomes the note's paper: its strokes are
        // drawn, and the bar's 书写回放 opens the teacher replay, whose 上传 reaches the server.
        for (int i = 0; i < 5 && !(page() instanceof AddNoteFolderPicFragment); i++) {
            // Back is pressed at most five times until the paper page is on top; if it never is,
            // the cast below fails.
            activity.onBackPressed();
        }
        LinearLayout papers = ((AddNoteFolderPicFragment) page()).binding.downloadedPaperList;
        assertEquals(1, papers.getChildCount());
        assertEquals("Lesson", papers.getChildAt(0).getContentDescription());
        papers.getChildAt(0).performClick();
        NoteEditFragment editor = (NoteEditFragment) page();
        assertEquals(new File(folder, "page1.png").getPath(), editor.noteViewModel.getPaperId());
        assertEquals(writing.length(), editor.paperCountValue);

        // A newer copy on the server is fetched when the paper opens again: a failed fetch says
        // why; a good one counts its pages.
        JSONObject copy = server.backgrounds.get(id).put("usn", 2);
        for (int i = 0; i < 2; i++) {
            server.backgrounds.put(id, copy);
            editor.penSelectorBinding.nextButton.performClick();
            ((AddNoteFolderPicFragment) page()).binding.downloadedPaperList.getChildAt(0).performClick();
            editor = (NoteEditFragment) page();
            until(() -> app.getString(R.string.note_update).equals(ShadowToast.getTextOfLatestToast()));
            // In round 0 the record is removed after the update toast, so the fetch ends with the
            // server's not-found message. In round 1 the record stays and the pull completes.
            if (i == 0) {
                server.backgrounds.remove(id);
            }
            // Three seconds of looper time let any delayed work posted after the update toast run
            // before the outcome toast is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            String said = i == 0 ? "背景不存在" : app.getString(R.string.pull_complete);
            until(() -> said.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(NoteJson.parseDrawing(writing, false).size(), editor.paperCount);
        ((BackupBinding) editor.bottomBinding).replayButton.performClick();
        assertTrue(page() instanceof TeacherReplayFragment);
        activity.findViewById(R.id.write_replay_upload).performClick();
        // The upload adds one teacherWrites entry with type 2, an imageUrl and a fileUrl. The
        // fileUrl minus the server's base url is the key in server.files, whose bytes must equal
        // the writing.
        until(() -> server.backgrounds.get(id).optJSONArray("teacherWrites").length() == 1);
        JSONObject write = server.backgrounds.get(id).getJSONArray("teacherWrites").getJSONObject(0);
        assertEquals("2", write.getString("type"));
        assertTrue(write.has("imageUrl"));
        assertEquals(writing, new String(server.files.get(write.getString("fileUrl").substring(server.url.length())), "UTF-8"));
    }

    /** A background gone from the server: its download fails, asked for once more and no further. */
    @Test
    public void aBackgroundGoneFromTheServerFailsItsDownload() throws Exception {
        // Adding a background and then removing it gives an id the server no longer knows.
        int id = server.addBackground("Gone", new byte[0], null);
        server.backgrounds.remove(id);
        NoteRecord gone = new NoteRecord();
        gone.title = "Gone";
        gone.cloundId = id;
        gone.isGlobal = true;
        gone.cover = "";
        activity.openBackgroundView(gone);
        ((NoteDetailFragment) page()).binding.addIcon.performClick();
        until(() -> app.getString(R.string.background_download_failed).equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // The server log keeps one line per request, starting with the path and a space. Exactly
        // two lines for this background's path means the download was asked for twice.
        assertEquals(2, server.log.stream().filter(line -> line.startsWith("/api/backgrounds/" + id + " ")).count());
    }
}
