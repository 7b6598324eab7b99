/*
 * Checks how the editor treats a note whose paper is a downloaded background. A signed-in account
 * on CloudServer holds a background carrying note data. A PNG and a sidecar text file named by the
 * background's id are written under .BackgroundDownload/0, and a note is opened on that PNG. The
 * editor then fetches the note data, rewrites the sidecar to seven fields with the data last,
 * shows one paper and caches a thumbnail. The second test gives an empty sidecar and checks the
 * toasts shown by the bar's record and replay buttons. Setup and the touch helpers come from
 * EditorScreen.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ApiService;
import app.databinding2.BackupBinding;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.ui.note.NoteEditFragment;
import app.util.NoteConverter;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import standin.server.CloudServer;

/** Job 8: a note written on a downloaded background gets the background's note data from the server, drawn in the editor. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundNoteTest extends EditorScreen {
    /**
     * Polls through until() until the LiveData holds a value; if no value arrives within its
     * attempts, null is returned.
     */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        until(() -> live.getValue() != null);
        return live.getValue();
    }

    /** A new account on the stand-in server, signed in, so that the editor gets the server's backgrounds. */
    ApiService signIn(CloudServer server) throws InterruptedException {
        ApiService api = ApiService.getInstance(app);
        // The number is "137" followed by the last eight digits of nanoTime, zero-padded by %08d,
        // so each run registers a new account. A nanoTime ending in 00012345 gives "13700012345".
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        await(api.sendSmsCode(phone));
        ResponseBody<TokenResponse> account = await(api.register(phone, server.code(phone), "secret1"));
        // commit() writes the token at once, before the editor's requests read it.
        api.prefs.edit().putString("access_token", account.getResult().getAccessToken()).commit();
        return api;
    }

    @Test
    public void theBackgroundsNoteDataIsDownloadedKeptBesideItAndDrawn() throws Exception {
        CloudServer server = CloudServer.start();
        signIn(server);

        PageItem stroke = new PageItem();
        stroke.penType = 1;
        stroke.color = 0xFFFF0000;
        // Twenty-one points, i from 0 to 20, run along the diagonal from (100,100) to (300,300).
        for (int i = 0; i <= 20; i++) {
            StrokePoint point = new StrokePoint(100 + 10 * i, 100 + 10 * i);
            point.width = 6;
            point.pressure = 0.5f;
            stroke.points.add(point);
        }
        String noteData = NoteConverter.encodePages(Collections.singletonList(stroke));
        // The id the server gives the background names both the PNG and the sidecar below.
        int id = server.addBackground("Lesson", new byte[]{1}, noteData);

        File dir = new File(app.getExternalFilesDir(null), ".BackgroundDownload/0");
        dir.mkdirs();
        File paper = new File(dir, id + ".png");
        ImageIO.write(new BufferedImage(108, 175, BufferedImage.TYPE_INT_RGB), "png", paper);
        File sidecar = new File(dir, id + ".txt");
        // The sidecar starts with four fields, the id, the name, 0 and false; the editor is
        // expected to fill in the rest.
        Files.write(sidecar.toPath(), (id + ";Lesson;0;false").getBytes("UTF-8"));
        NoteRecord note = storedNote("On a background");
        note.paper = paper.getPath();

        NoteEditFragment editor = openEditor(note);
        // Four seconds of looper time, then polling, leave room for the server round trip before
        // paperCount is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        until(() -> editor.paperCount == 1);
        assertEquals(1, editor.paperCount);
        // After the download the sidecar has seven ';'-separated fields: field 3 has become "true"
        // and field 6 holds the exact encoded note data.
        String[] kept = new String(Files.readAllBytes(sidecar.toPath()), "UTF-8").split(";");
        assertEquals(7, kept.length);
        assertEquals("true", kept[3]);
        assertEquals(noteData, kept[6]);
        // The thumbnail cache is keyed by the note's id as a string.
        assertTrue(repo.thumbnailCache.get("" + note.id) != null);
    }

    @Test
    public void aSidecarWithoutANumberFirstOpensTheNoteAndTheBarsButtonsSayThereIsNothing() throws Exception {
        CloudServer server = CloudServer.start();
        ApiService api = signIn(server);
        // This background carries no note data.
        server.addBackground("Lesson", new byte[]{1}, null);
        File dir = new File(app.getExternalFilesDir(null), ".BackgroundDownload/0");
        dir.mkdirs();
        File paper = new File(dir, "empty.png");
        ImageIO.write(new BufferedImage(108, 175, BufferedImage.TYPE_INT_RGB), "png", paper);
        File sidecar = new File(dir, "empty.txt");
        // An empty sidecar gives no id to look up.
        Files.write(sidecar.toPath(), new byte[0]);
        NoteRecord note = storedNote("On a background");
        note.paper = paper.getPath();

        NoteEditFragment editor = openEditor(note);
        // The server answers one call at a time, so the editor's list has come once this one has.
        await(api.getBackgrounds());
        BackupBinding bar = (BackupBinding) editor.bottomBinding;
        tap(bar.recordButton);
        // With the empty sidecar, the record button shows a toast with a fixed string resource.
        assertEquals(app.getString(2131755093), ShadowToast.getTextOfLatestToast());
        // The sidecar is rewritten to seven fields whose first is "Lesson" rather than a number,
        // and replay then shows a different fixed string.
        Files.write(sidecar.toPath(), "Lesson;Lesson;0;true;1;1;strokes".getBytes("UTF-8"));
        tap(bar.replayButton);
        assertEquals(app.getString(2131755092), ShadowToast.getTextOfLatestToast());
    }
}
