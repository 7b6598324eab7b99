/*
 * Builds a note record by hand whose cover is two PNG paths joined by a comma, opens it through
 * MainActivity.openBackgroundView, and checks the resulting NoteDetailFragment. The checks cover
 * its title, one grid cell per picture at that picture's own size, and the popup that a cell click
 * opens. The pictures are written with javax.imageio on the JVM, so their sizes are known exactly.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.NoteRecord;

import java.io.File;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The background view page opened from MainActivity shows the background's pictures in its grid. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundViewTest {
    private static String writePicture(File dir, String name, int width, int height) throws Exception {
        // Writes a black RGB PNG of the given size into dir and returns its path, which the cover
        // string then joins with a comma.
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void theGridShowsEachPictureOfTheBackgroundAndAClickShowsItLarge() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        File dir = activity.getFilesDir();
        NoteRecord note = new NoteRecord();
        note.title = "Lesson";
        note.cloundId = 42;
        note.isGlobal = true;
        // The two comma-joined paths and numberOfResources of 2 are what the two grid cells below
        // come from.
        note.cover = writePicture(dir, "background-page-one.png", 30, 40) + "," + writePicture(dir, "background-page-two.png", 50, 20);
        note.numberOfResources = 2;

        activity.openBackgroundView(note);
        shadowOf(Looper.getMainLooper()).idle();
        NoteDetailFragment page = (NoteDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // The header title is the note's title followed by the items string resource.
        assertEquals("Lesson" + activity.getString(R.string.items), page.headerBinding.tvTitle.getText().toString());

        RecyclerView grid = page.mainBinding.recyclerView;
        // Plain 1080 and 1920 are read as measure specs in UNSPECIFIED mode. The layout call then
        // binds both cells so getChildAt can reach them.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        Bitmap second = ((BitmapDrawable) ((ImageView) grid.getChildAt(1).findViewById(R.id.image)).getDrawable()).getBitmap();
        // The second cell holds the 50 by 20 picture, so the cells follow the order of the cover
        // string.
        assertEquals(50, second.getWidth());
        assertEquals(20, second.getHeight());

        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = page.detailPopup;
        assertTrue(popup.isShowing());
        // Clicking the first cell shows index 1, so the index is one-based, and the popup's
        // background is the first picture, 30 wide.
        assertEquals("1", page.popupView.indexText.getText().toString());
        assertEquals(30, ((BitmapDrawable) page.popupView.image.getBackground()).getBitmap().getWidth());
    }
}
