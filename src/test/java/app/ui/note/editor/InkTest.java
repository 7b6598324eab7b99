/*
 * Checks that pen, pencil and marker strokes are saved with the note and its list thumbnail, and
 * that they load again. While the editor is open, the window keeps the screen on. Leaving the
 * editor clears that flag and writes the strokes and a thumbnail PNG, and reopening the note shows
 * all three strokes.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.WindowManager;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.ui.note.NoteEditFragment;

/** Jobs 1 and 9: ink written with the pen, pencil and marker is saved with the note and its list thumbnail, and comes back. */
@RunWith(RobolectricTestRunner.class)
public class InkTest extends EditorScreen {
    @Test
    public void penPencilAndMarkerStrokesAreSavedAndComeBack() throws Exception {
        NoteRecord note = storedNote("Ink");
        NoteEditFragment editor = openEditor(note);
        // The window flag is tested with a bit mask, so other flags on the window do not affect
        // the check.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        editor.mainBinding.toolbar.penButton.performClick();
        line(editor.mainBinding.noteView, 100, 100, 300, 300);
        editor.mainBinding.toolbar.pencilButton.performClick();
        line(editor.mainBinding.noteView, 100, 500, 300, 500);
        editor.mainBinding.toolbar.markerButton.performClick();
        line(editor.mainBinding.noteView, 100, 800, 300, 900);
        shown(editor, 3);
        leave();

        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<PageItem> strokes = storedStrokes(note);
        assertEquals(3, strokes.size());
        // Each stroke's penType follows the tool that drew it: 1 for the pen, 2 for the pencil and
        // 3 for the marker, kept in drawing order.
        assertEquals(1, strokes.get(0).penType);
        assertEquals(2, strokes.get(1).penType);
        assertEquals(3, strokes.get(2).penType);
        List<StrokePoint> level = strokes.get(1).points;
        // The pencil line from (100,500) to (300,500) ends at x 300, within 1 pixel, so the stored
        // points keep their page coordinates.
        assertEquals(300, level.get(level.size() - 1).x, 1);
        NoteRecord saved = disk(() -> repo.database.getNoteDao().getNote(note.id));
        // The note's imageFilePath is a URI string, and its path part points to the thumbnail
        // file.
        File thumbnail = new File(Uri.parse(saved.imageFilePath).getPath());
        assertEquals("bn-thumb-" + note.id + ".png", thumbnail.getName());
        assertTrue(thumbnail.length() > 0);

        // A second editor on the same note loads the three stored strokes.
        NoteEditFragment again = openEditor(note);
        assertEquals(3, shown(again, 3).size());
    }
}
