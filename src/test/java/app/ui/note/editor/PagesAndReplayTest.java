package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.pelvafen.benminote.R;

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
public class PagesAndReplayTest extends EditorScreen {
    static void play(View button, SeekBar seekBar) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(seekBar.getMax() > 0);
        assertEquals(seekBar.getMax(), seekBar.getProgress());
    }

    @Test
    public void aPageOfANoteTheSplitPageAndThePhotoPagesOpen() throws Exception {
        NoteRecord note = storedNote("Pages");
        note.ngroupid = 5;
        activity.openEditPage(note, 2);
        idle();
        EditPageFragment page = (EditPageFragment) page();
        assertEquals(note.id, page.noteId);
        assertEquals(2, page.groupId);
        assertEquals(5, page.nGroupId);

        tool(openEditor(note), R.id.tool_split);
        assertEquals(note.id, ((NoteRecord) ((SplitNoteFragment) page()).note).id);

        File photo = new File(app.getFilesDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        activity.openPhotoSketch(photo.getPath());
        idle();
        PhotoViewFragment sketch = (PhotoViewFragment) page();
        until(() -> sketch.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, sketch.binding.progressBar.getVisibility());
        View shown = sketch.getView();
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1080, 1920);
        until(() -> sketch.binding.photoView.getDrawable() != null);
        assertNotNull(sketch.binding.photoView.getDrawable());

        activity.openPhotoText(photo.getPath());
        idle();
        assertEquals(photo.getPath(), ((PhotoTextFragment) page()).photoPath);
    }

    @Test
    public void theBarsReplayButtonPlaysTheNotesStrokesAndATeachersWritingPlays() throws Exception {
        NoteRecord note = storedNote("Replay");
        NoteEditFragment editor = openEditor(note);
        editor.mainBinding.toolbar.penButton.performClick();
        line(editor.mainBinding.noteView, 100, 100, 300, 300);
        line(editor.mainBinding.noteView, 500, 100, 700, 300);
        shown(editor, 2);
        String strokes = editor.noteViewModel.getStrokeData();
        ((BackupBinding) editor.bottomBinding).doneButton.performClick();
        idle();
        ReplayNoteFragment replay = (ReplayNoteFragment) page();
        play(replay.binding.playButton, replay.binding.seekBar);
        assertTrue(replay.finished);
        assertFalse(replay.playing);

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
