/*
 * Exercises the note store's operations under Robolectric: the shared NoteRepository and its
 * LiveData lists and loads, stroke insertion, paged replay, thumbnails, recognition, export, the
 * group view model's edits, per-user files and the cloud JSON format. Each test gets a new
 * database from openStore. Rows are written through the DAO on the app's disk executor with disk,
 * and LiveData results are awaited with await, which idles the main looper while it polls. Strokes
 * come from line, which gives five evenly spaced points, so point and page counts can be
 * predicted.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evtatec.iink.EnginesBehindLicence;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import app.StrokeInsertTask;
import app.databinding.NoteRepository;
import app.note.json.NoteJson;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.notes.main.viewmodel.GroupViewModel;
import app.util.NoteConverter;

/** The note store's jobs through the repository and the view models the screens use. */
@RunWith(RobolectricTestRunner.class)
public class NoteStoreJobsTest {
    BratafenNoteApp app;
    NoteRepository repo;

    @Before
    public void openStore() {
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        // A signed-in phone keeps one database for every view model that asks for the repository.
        app.getSettings().prefs.edit().putString("phone", "0912000000").commit();
        // Clearing these singletons before createRepository gives each test a new database and
        // repository.
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
        repo = app.createRepository();
    }

    /** Runs the call on the disk executor, after what was posted there before, idling the main looper meanwhile. */
    <T> T disk(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        app.appStore.diskExecutor.execute(task);
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    /**
     * Collects every value the LiveData emits. On each of up to 1000 rounds it idles the main
     * looper and returns the first non-null value the predicate accepts. After about five seconds
     * it fails, listing what was seen. The observer is removed in every case, so later tests do
     * not keep it.
     */
    static <T> T await(LiveData<T> live, Predicate<T> ready) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        live.observeForever(observer);
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (T value : new ArrayList<>(seen)) {
                    if (value != null && ready.test(value)) {
                        return value;
                    }
                }
                Thread.sleep(5);
            }
            throw new AssertionError("no value came: " + seen);
        } finally {
            live.removeObserver(observer);
        }
    }

    NoteRecord note(String title) throws Exception {
        NoteRecord note = new NoteRecord();
        note.title = title;
        note.text = "";
        note.paper = "paper01";
        note.createTime = note.updateTime = new Date();
        note.id = disk(() -> (int) repo.database.getNoteDao().insertNote(note));
        return note;
    }

    /**
     * Splits the segment into four equal steps, giving five points; for example, line(10, 10, 200,
     * 10) yields x values 10, 57.5, 105, 152.5 and 200, all at y 10.
     */
    static List<StrokePoint> line(float x0, float y0, float x1, float y1) {
        List<StrokePoint> points = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            StrokePoint p = new StrokePoint(x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
            p.pressure = 0.5f;
            p.width = 2;
            points.add(p);
        }
        return points;
    }

    @Test
    public void oneRepositoryWhoseListsFollowTheStore() throws Exception {
        // createRepository hands back the same instance while the singleton is set.
        assertSame(repo, app.createRepository());
        List<List<NoteRecord>> seen = new ArrayList<>();
        repo.noteListLiveData.observeForever(seen::add);
        note("first");
        note("second");
        // Polls for up to 400 rounds until the latest emitted list holds both notes, since earlier
        // emissions may hold fewer.
        for (int i = 0; i < 400 && (seen.isEmpty() || seen.get(seen.size() - 1).size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(2, seen.get(seen.size() - 1).size());
    }

    @Test
    public void searchNotesByPartOfTheName() throws Exception {
        note("alpha");
        note("beta");
        NoteSearchViewModel vm = new NoteSearchViewModel(app);
        // The argument is a SQL LIKE pattern: %lp% matches "alpha" but not "beta".
        List<NoteRecord> found = await(vm.queryNotes("%lp%"), l -> true);
        assertEquals(1, found.size());
        assertEquals("alpha", found.get(0).title);
    }

    @Test
    public void loadANoteWithItsPagesAndCountThem() throws Exception {
        NoteRecord note = note("pages");
        disk(() -> {
            // Each task adds one stroke of five points, and running them inside disk finishes the
            // inserts before the reads below.
            new StrokeInsertTask(repo, note.id, line(10, 10, 200, 10), 0xFF000000, 2, 1).run();
            new StrokeInsertTask(repo, note.id, line(10, 50, 200, 50), 0xFF000000, 2, 1).run();
            return null;
        });
        assertEquals("pages", await(repo.loadNote(note.id), n -> true).title);
        // Waits for the emission that has both strokes, since an earlier one may list fewer; each
        // stroke loads as one page item of five points.
        List<PageItem> pages = await(repo.getPagesLiveData(note.id), l -> l.size() == 2);
        assertEquals(5, pages.get(0).points.size());
        assertEquals(2, (int) await(repo.countPages(note), n -> true));
    }

    @Test
    public void replayComesBackPageByPageWithinAStroke() throws Exception {
        NoteRecord note = note("replay");
        disk(() -> {
            new StrokeInsertTask(repo, note.id, line(10, 10, 200, 10), 0xFF000000, 2, 1).run();
            new StrokeInsertTask(repo, note.id, line(10, 50, 200, 50), 0xFF000000, 2, 1).run();
            return null;
        });
        PagedNoteViewModel vm = new PagedNoteViewModel(app, repo, note);
        // Two strokes of five points each merge into ten points.
        await(vm.getMergedNotes(), l -> l.size() == 10);
        vm.setPageSize(3);
        List<List<StrokePoint>> pages = new ArrayList<>();
        // Records each page and sets needsRefresh back to true after it.
        vm.getPageResult().observeForever(p -> {
            pages.add(p);
            vm.setNeedsRefresh(true);
        });
        vm.startLoading(0, 5);
        for (int i = 0; i < 400 && pages.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Pages of 3 never cross the end of a stroke: 3 + 2, then 3 + 2.
        assertEquals(Arrays.asList(3, 2, 3, 2), Arrays.asList(pages.get(0).size(), pages.get(1).size(), pages.get(2).size(), pages.get(3).size()));
    }

    @Test
    public void paperChangeIsKeptAndWaitsForSync() throws Exception {
        NoteRecord note = note("paper");
        repo.queuePageBackground(note.id, "paper02");
        NoteRecord stored = disk(() -> repo.database.getNoteDao().getNote(note.id));
        assertEquals("paper02", stored.paper);
        // Besides the new paper, the row is marked for upload, so a background change also waits
        // for the next sync.
        assertTrue(stored.isCloundUpdateNote);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listThumbnailIsSavedInTheUsersFolder() throws Exception {
        NoteRecord note = note("thumb");
        // One blank 1080 × 1750 bitmap is passed as both pictures.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1750, Bitmap.Config.ARGB_8888);
        disk(() -> {
            repo.saveThumbnail(app, note.id, bitmap, bitmap, false);
            return null;
        });
        NoteRecord stored = disk(() -> repo.database.getNoteDao().getNote(note.id));
        // imageFilePath holds a URI string, so its path is parsed out before the file size is
        // checked; the stored value doubles as the failure message.
        assertTrue(stored.imageFilePath, new File(android.net.Uri.parse(stored.imageFilePath).getPath()).length() > 0);

        // A picture paper whose file is gone still gives the strokes as the thumbnail.
        NoteRecord gone = note("gone");
        // Points the paper at a picture file that does not exist.
        gone.paper = new File(app.getFilesDir(), "missing-background.png").getPath();
        disk(() -> {
            repo.database.getNoteDao().updateNote(gone);
            repo.saveThumbnail(app, gone.id, bitmap, bitmap, false);
            return null;
        });
        // Even without the paper picture, a thumbnail is saved under bn-thumb- followed by the
        // note id.
        assertTrue(disk(() -> repo.database.getNoteDao().getNote(gone.id)).imageFilePath.endsWith("bn-thumb-" + gone.id + ".png"));
    }

    @Test
    public void recognitionBehindTheLicenceCheck() throws Exception {
        // engine is a static field on the app class, so the finally block clears it for the other
        // tests.
        BratafenNoteApp.engine = EnginesBehindLicence.create("hello");
        try {
            NoteRecord note = note("ink");
            disk(() -> {
                new StrokeInsertTask(repo, note.id, line(10, 10, 200, 10), 0xFF000000, 2, 1).run();
                return null;
            });
            assertEquals("hello", await(repo.recognizeTextLive(app, note), s -> true));
        } finally {
            BratafenNoteApp.engine = null;
        }
    }

    @Test
    public void exportANoteAsAnImage() throws Exception {
        // Robolectric's PdfDocument has no native document (every one reads as closed), so the
        // image export stands for both.
        NoteRecord note = note("export");
        disk(() -> {
            new StrokeInsertTask(repo, note.id, line(10, 10, 200, 10), 0xFF000000, 2, 1).run();
            return null;
        });
        File png = await(repo.exportFileAsync(app, note, "export.png"), f -> true);
        assertTrue(png.length() > 0);
        assertEquals(1080, android.graphics.BitmapFactory.decodeFile(png.getPath()).getWidth());
    }

    @Test
    public void renameFavouriteLockAndDeleteNotes() throws Exception {
        NoteRecord note = note("old");
        GroupViewModel vm = new GroupViewModel(app);
        // The view-model edits are not awaited here; the stored row read afterwards must already
        // show all three.
        vm.renameNote(note.id, "new");
        vm.toggleFavorite(Collections.singletonList(note.id), false, 0);
        vm.encryptNotes(Collections.singletonList(note.id), false, 0);
        NoteRecord stored = disk(() -> repo.database.getNoteDao().getNote(note.id));
        assertEquals("new", stored.title);
        assertTrue(stored.isCollected);
        assertTrue(stored.isPrivate);
        assertEquals(1, await(vm.loadNotes(0, 1), l -> true).size());
        // removeRecords keeps the row and only flags it for cloud deletion; deleteRecords then
        // drops it, so getNote returns null.
        repo.removeRecords(Collections.singletonList(stored));
        assertTrue(disk(() -> repo.database.getNoteDao().getNote(note.id)).isCloundDeleteNote);
        repo.deleteRecords(Collections.singletonList(stored));
        assertNull(disk(() -> repo.database.getNoteDao().getNote(note.id)));
    }

    @Test
    public void perUserFiles() throws Exception {
        SettingsStore settings = new SettingsStore(app);
        // The background value is written as plain text into the user's settings file.
        assertTrue(repo.writeBackgroundSetting(app, "3"));
        assertEquals("3", new String(Files.readAllBytes(new File(settings.getUserFilePath(app)).toPath())));
        String path = settings.getCacheDir(app) + "/list.txt";
        // saveText writes the string unchanged, and the file is read back byte for byte.
        assertTrue(settings.saveText(app, path, "1;Grid;2;false"));
        assertEquals("1;Grid;2;false", new String(Files.readAllBytes(new File(path).toPath())));
        assertTrue(new File(repo.getRecognitionDirPath(app)).isDirectory());
    }

    @Test
    public void rememberThePairedPen() {
        // These calls run outside the disk executor and are read straight back, so they complete
        // synchronously.
        repo.savePairedName("Pen A");
        repo.savePairedAddress("00:11:22:33:44:55");
        assertEquals("Pen A", repo.getPairedName());
        assertEquals("00:11:22:33:44:55", repo.getPairedAddress());
    }

    @Test
    public void strokesConvertToTheCloudFormatAndBack() {
        PageItem stroke = new PageItem();
        stroke.penType = 2;
        stroke.color = 0xFF112233;
        stroke.thickness = 1;
        stroke.points = line(10, 10, 200, 10);
        // A marker's alpha is below 0x10, so its color is saved with fewer than 8 hex digits.
        PageItem marker = new PageItem();
        marker.penType = 3;
        // toMarkerColor turns full-alpha 0xFF112233 into alpha 0x09, and parsing restores it
        // exactly as 0x09112233.
        marker.color = NoteJson.toMarkerColor(0xFF112233);
        marker.thickness = 1;
        marker.points = line(10, 50, 200, 50);
        // Encodes both strokes to the cloud content format and parses them back; the first stroke
        // keeps its pen type and all five points.
        List<PageItem> back = NoteJson.parseDrawing(NoteConverter.encodeContent(Arrays.asList(stroke, marker), null, false), false);
        assertEquals(2, back.size());
        assertEquals(2, back.get(0).penType);
        assertEquals(5, back.get(0).points.size());
        assertEquals(0x09112233, back.get(1).color);
        // Encoding null pages parses to an empty list instead of failing.
        assertEquals(0, NoteJson.parseDrawing(NoteConverter.encodePages(null), false).size());
    }

    @Test
    public void replayPagingStopsAtAnEmptyNote() {
        PagedNoteViewModel vm = new PagedNoteViewModel(app, repo, new NoteRecord());
        // A new NoteRecord has no strokes, so findGroupEnd(0) reports -1 and no loading is
        // running.
        assertEquals(-1, vm.findGroupEnd(0));
        assertFalse(vm.running);
        assertNotEquals(null, vm.getMergedNotes());
    }
}
