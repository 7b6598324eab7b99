/*
 * Builds MainActivity over a new database and uses the new-note button twice. The first time it
 * saves a plain titled note. The second time it makes a picture note whose two photos come from a
 * gallery pick answered with in-memory PNGs. Saved records are read back on the app's disk
 * executor, and the picture note is then found in the home list and opened to check that its first
 * photo became the editor's paper.
 */
package app.ui.note;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Adding a note, and a picture note, from the main screen's new-note button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddNotePagesTest {
    BratafenNoteApp app;
    MainActivity activity;

    @Before
    public void start() {
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        // Clearing both singletons makes the app open a new database and repository, which is why
        // the notes saved here are read back as ids 1 and 2.
        AppDatabase.instance = null;
        NoteRepository.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    NoteRecord note(int id) throws Exception {
        // The DAO read runs on the app's disk executor, and get blocks the test until that task
        // has returned the record.
        FutureTask<NoteRecord> task = new FutureTask<>(() -> app.createRepository().database.getNoteDao().getNote(id));
        app.appStore.diskExecutor.execute(task);
        return task.get();
    }

    <T> T page() {
        // Idles so the last click's fragment transaction has run, then returns the content pane's
        // fragment cast to whatever type the caller assigns. A wrong type throws
        // ClassCastException at that assignment.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    static byte[] png(int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank ARGB bitmap of the given width and height 200 as PNG. The test compares
        // a second png(300) byte for byte with the saved paper file.
        Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void aNoteFromTheNewNoteButtonAndAPictureNoteAreKeptInTheFolder() throws Exception {
        activity.findViewById(R.id.new_note).performClick();
        AddNoteFragment add = page();
        add.titleInput.setText("Plan");
        activity.findViewById(R.id.add_note_done).performClick();
        NoteRecord kept = note(1);
        assertEquals("Plan", kept.title);
        // The plain note is kept in group 0 and folder 0.
        assertEquals(0, (int) kept.groupId);
        assertEquals(0L, (long) kept.upperFolder);

        activity.findViewById(R.id.new_note).performClick();
        page();
        activity.findViewById(R.id.add_picture_note).performClick();
        AddNoteFolderPicFragment pic = page();
        NoteEditorActionListener done = new NoteEditorActionListener(pic);
        // 6 is EditorInfo.IME_ACTION_DONE. With the title still empty, the listener reports the
        // action as handled and the page shows a toast. The expected toasts are read from resource
        // ids given as plain numbers.
        assertTrue(done.onEditorAction(pic.binding.titleInput, 6, null));
        assertEquals(activity.getString(0x7f10002f), ShadowToast.getTextOfLatestToast());
        pic.binding.titleInput.setText("Board");
        // With a title but no photo yet, the done button shows a different toast.
        activity.findViewById(R.id.add_note_done).performClick();
        assertEquals(activity.getString(0x7f10002c), ShadowToast.getTextOfLatestToast());

        // Two photos from a gallery that answers with content:// URIs.
        for (int width : new int[]{300, 400}) {
            activity.findViewById(R.id.add_photo).performClick();
            // The add_photo click starts a GET_CONTENT pick for result, and the shadow returns
            // that request so the test can answer it.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            byte[] png = png(width);
            Uri uri = Uri.parse("content://media/external/images/media/" + width);
            // The shadow content resolver serves the PNG bytes for this URI, so the page reads the
            // photo as it would from a gallery. The photo's intrinsic width then matches the PNG:
            // 300, then 400.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(width, pic.binding.photo.getDrawable().getIntrinsicWidth());
        }
        activity.findViewById(R.id.add_note_done).performClick();
        kept = note(2);
        assertEquals("Board", kept.title);
        // Both photos count as paper backgrounds, and kept.paper names a file holding exactly the
        // first photo's bytes.
        assertEquals(2, kept.paperBackgroundTotalNum);
        assertArrayEquals(png(300), Files.readAllBytes(new File(kept.paper).toPath()));

        // Opened from its row, the editor draws the first photo as the paper.
        activity.onBackPressed();
        RecyclerView rows = ((NoteListFragment) page()).binding.noteList;
        View row = null;
        // The list fills asynchronously. Each of up to 300 rounds sleeps 10 ms, idles, lays the
        // list out exactly at 1080 by 1920 and scans the bound rows for the title Board. If the
        // row never appears, row stays null and the click throws.
        for (int i = 0; i < 300 && row == null; i++) {
            Thread.sleep(10);
            page();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView title = rows.getChildAt(j).findViewById(R.id.note_title);
                row = "Board".equals(title.getText().toString()) ? rows.getChildAt(j) : row;
            }
        }
        row.performClick();
        NoteEditFragment editor = page();
        assertEquals(kept.paper, editor.mainBinding.paperName);
        // The editor's page list uses the first photo, 300 wide, as its background bitmap, and the
        // note is still in group 0.
        assertEquals(300, ((BitmapDrawable) editor.mainBinding.pageListView.getBackground()).getBitmap().getWidth());
        assertEquals(0, (int) kept.groupId);
    }
}
