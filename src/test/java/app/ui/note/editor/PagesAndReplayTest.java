/*
 * Tests that open single-page, split and photo pages from the activity, and that replay strokes.
 * Native graphics mode is used so that replayed ink appears as pixels. The replay test draws three
 * diagonal lines and takes the note's stroke data as text. It then plays the strokes in the note
 * replay, checks for ink at each line's midpoint, and plays the same text again as a teacher's
 * writing.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.NoteView;

import app.databinding2.BackupBinding;
import app.notes.entity.NoteRecord;
import app.pen.note.ui.fragment.SplitNoteFragment;
import app.ui.note.EditPageFragment;
import app.ui.note.NoteEditFragment;
import app.ui.note.PhotoTextFragment;
import app.ui.note.PhotoViewFragment;
import app.ui.note.ReplayNoteFragment;
import app.ui.note.TeacherReplayFragment;

/** Jobs 6 and 7: one page of a note, the split page, the photo pages; the replay of a note and of a teacher's writing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesAndReplayTest extends EditorScreen {
    /**
     * Playback runs on the main looper, so idling it for 10 seconds of virtual time lets the
     * replay play through. Playback counts as finished once the seek bar's progress equals its
     * maximum, and that maximum must be above 0.
     */
    static void play(View button, SeekBar seekBar) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(seekBar.getMax() > 0);
        assertEquals(seekBar.getMax(), seekBar.getProgress());
    }

    @Test
    public void aPageOfANoteTheSplitPageAndThePhotoPagesOpen() throws Exception {
        NoteRecord note = storedNote("Pages");
        // The note's ngroupid is set before the page opens, so the page picks up 5 from the note
        // while its groupId of 2 comes from the call.
        note.ngroupid = 5;
        activity.openEditPage(note, 2);
        idle();
        EditPageFragment page = (EditPageFragment) page();
        assertEquals(note.id, page.noteId);
        assertEquals(2, page.groupId);
        assertEquals(5, page.nGroupId);

        // The split tool opens a split page on the note that was being edited.
        tool(openEditor(note), R.id.tool_split);
        assertEquals(note.id, ((NoteRecord) ((SplitNoteFragment) page()).note).id);

        File photo = new File(app.getFilesDir(), "photo.png");
        // A plain 40x30 PNG serves as the photo for both photo pages.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        activity.openPhotoSketch(photo.getPath());
        idle();
        PhotoViewFragment sketch = (PhotoViewFragment) page();
        until(() -> sketch.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, sketch.binding.progressBar.getVisibility());
        View shown = sketch.getView();
        // The view is given a 1080x1920 size before the test waits for the photo to appear in it.
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1080, 1920);
        until(() -> sketch.binding.photoView.getDrawable() != null);
        assertNotNull(sketch.binding.photoView.getDrawable());

        activity.openPhotoText(photo.getPath());
        idle();
        assertEquals(photo.getPath(), ((PhotoTextFragment) page()).photoPath);
    }

    /** Whether the view, drawn as on the screen, has ink around the page point (p, p). */
    static boolean inkedAt(NoteView view, int p) {
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // A page point is scaled by the view's zoom to find its screen pixel. The 7x7 window of ±3
        // pixels tolerates rounding. For example, p 200 at zoom 1.5 gives a centre of 300, so x
        // and y 297..303 are checked.
        int centre = Math.round(p * view.zoom);
        for (int x = centre - 3; x <= centre + 3; x++) {
            for (int y = centre - 3; y <= centre + 3; y++) {
                if (screen.getPixel(x, y) >>> 24 != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theBarsReplayButtonPlaysTheNotesStrokesAndATeachersWritingPlays() throws Exception {
        NoteRecord note = storedNote("Replay");
        NoteEditFragment editor = openEditor(note);
        editor.mainBinding.toolbar.penButton.performClick();
        line(editor.mainBinding.noteView, 100, 100, 300, 300);
        editor.mainBinding.toolbar.pencilButton.performClick();
        line(editor.mainBinding.noteView, 400, 400, 600, 600);
        editor.mainBinding.toolbar.markerButton.performClick();
        line(editor.mainBinding.noteView, 700, 700, 900, 900);
        shown(editor, 3);
        // The stroke data is read before the editor is left, so the teacher replay later plays the
        // same strokes as text.
        String strokes = editor.noteViewModel.getStrokeData();
        // The bar's done button leaves the editor for the note's replay page.
        tap(((BackupBinding) editor.bottomBinding).doneButton);
        ReplayNoteFragment replay = (ReplayNoteFragment) page();
        play(replay.binding.playButton, replay.binding.seekBar);
        assertEquals(63, replay.binding.seekBar.getMax());
        assertTrue(replay.finished);
        assertFalse(replay.playing);
        // 200, 500 and 800 are the midpoints of the three drawn diagonals, so each one must be
        // inked after playback.
        for (int p : new int[]{200, 500, 800}) {
            assertTrue(inkedAt(replay.binding.replayView, p));
        }

        // The teacher note is never stored; its strokes reach the replay only through its text
        // field.
        NoteRecord teacher = new NoteRecord();
        teacher.title = "Lesson";
        teacher.text = strokes;
        activity.openTeacherReplay(teacher);
        idle();
        TeacherReplayFragment teacherReplay = (TeacherReplayFragment) page();
        play(teacherReplay.binding.playButton, teacherReplay.binding.seekBar);
        assertTrue(teacherReplay.finished);
    }
}
