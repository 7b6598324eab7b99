/*
 * Tests a stored picture on a page: it is dragged, enlarged, shrunk, turned, dragged off the page,
 * saved, reloaded and removed. The picture record goes to the database before the editor opens,
 * and the view loads it into noteImages. Changes go through the view model's pages list, and the
 * view's drawables follow asynchronously, so the test waits on them with until.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.NoteView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.layer.CanvasDrawable;
import app.notes.entity.ImageData;
import app.notes.entity.NoteRecord;
import app.ui.note.NoteEditFragment;

/** Job 5: a picture placed on a page is moved by touch, enlarged, shrunk, turned and removed, and kept on the page. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest extends EditorScreen {
    String picture(String name, int width, int height) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // Writes a black PNG of the given size into the app's files and returns its path.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    List<ImageData> storedPictures(NoteRecord note) throws Exception {
        // An empty disk task runs ahead of the image query.
        disk(() -> null);
        return disk(() -> repo.database.getImageDao().getImages(note.id));
    }

    @Test
    public void aPlacedPictureIsMovedSizedTurnedRemovedAndKeptOnThePage() throws Exception {
        NoteRecord note = storedNote("Pictures");
        ImageData stored = new ImageData();
        stored.noteId = note.id;
        stored.uri = picture("placed.png", 200, 100);
        // The picture is 200x100, placed at (100,100) with its centre at (200,150).
        stored.setBounds(new Rect(100, 100, 300, 200));
        disk(() -> {
            repo.database.getImageDao().insertImages(Collections.singletonList(stored));
            return null;
        });
        NoteEditFragment editor = openEditor(note);
        NoteView page = editor.mainBinding.noteView;
        until(() -> page.noteImages != null && page.noteImages.size() == 1);

        tool(editor, R.id.tool_move_picture);
        // Dragging from (150,150) to (250,250) moves the bounds by (100,100), giving
        // (200,200,400,300).
        drag(page, 150, 150, 250, 250, 250, 250);
        ImageData image = editor.noteViewModel.pages.get(0);
        assertEquals(new Rect(200, 200, 400, 300), image.getBounds());
        editor.noteViewModel.enlargeItem(image);
        // Enlarging keeps the centre at (300,250) and scales by 1.2: the size goes from 200x100 to
        // 240x120.
        assertEquals(new Rect(180, 190, 420, 310), editor.noteViewModel.pages.get(0).getBounds());
        editor.noteViewModel.shrinkItem(editor.noteViewModel.pages.get(0));
        // Shrinking scales by 0.8 about the same centre: the size goes from 240x120 to 192x96. One
        // enlarge and one shrink do not give back the first size.
        assertEquals(new Rect(204, 202, 396, 298), editor.noteViewModel.pages.get(0).getBounds());
        editor.noteViewModel.rotateItem(editor.noteViewModel.pages.get(0));
        // The turn appears in the view only after its drawable is rebuilt with a rotation of 90.
        until(() -> page.noteImages.size() == 1 && ((CanvasDrawable) page.noteImages.get(0)).imageData.rotation == 90f);

        // Dragged off the page, the picture's centre comes back to the page's edge when drawn.
        drag(page, 300, 250, -300, -300, -300, -300);
        // The test waits until the view's drawable holds the same ImageData object as the view
        // model, so that drawing changes the shared bounds.
        until(() -> ((CanvasDrawable) page.noteImages.get(0)).imageData == editor.noteViewModel.pages.get(0));
        page.draw(new Canvas(Bitmap.createBitmap(1080, 1750, Bitmap.Config.ARGB_8888)));
        Rect kept = editor.noteViewModel.pages.get(0).getBounds();
        // After drawing, the centre has been brought back to (0,0), the page corner.
        assertEquals(0, kept.centerX());
        assertEquals(0, kept.centerY());
        leave();
        ImageData saved = storedPictures(note).get(0);
        // Leaving the editor stores the corrected bounds and the 90-degree turn.
        assertEquals(kept, saved.getBounds());
        assertEquals(90f, saved.rotation, 0f);

        NoteEditFragment again = openEditor(note);
        until(() -> again.noteViewModel.pages != null && again.noteViewModel.pages.size() == 1);
        // Removing the one reloaded picture empties the view's image list.
        again.noteViewModel.removeItem(again.noteViewModel.pages.get(0));
        until(() -> again.mainBinding.noteView.noteImages.isEmpty());
        assertTrue(again.mainBinding.noteView.noteImages.isEmpty());
    }
}
