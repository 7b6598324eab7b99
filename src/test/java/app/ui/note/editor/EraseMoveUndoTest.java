/*
 * Tests for cutting ink, rubbing ink out, lasso moves, and undo and redo in the note editor, run
 * under Robolectric with native graphics so that page bitmaps hold real pixels. Each test stores a
 * note, opens it in the editor and draws strokes by touch through the shared screen helpers. It
 * then switches tools and checks three things: the view model's stroke list, the alpha of pixels
 * in the page bitmap, and the strokes stored on disk.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding2.BackupBinding;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.ui.note.NoteEditFragment;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.NoteView;

/** Jobs 2 and 3: the eraser cuts strokes, the pixel eraser rubs ink out, the lasso moves strokes, undo and redo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseMoveUndoTest extends EditorScreen {
    /**
     * Returns the alpha byte of the ARGB pixel at (x, y) in the view's bitmap. The unsigned shift
     * keeps the result in 0..255, and 0 means no ink at that point.
     */
    static int alpha(NoteView view, int x, int y) {
        return view.getBitmap().getPixel(x, y) >>> 24;
    }

    @Test
    public void theEraserCutsAStrokeInTwoAndUndoAndRedoFollow() throws Exception {
        NoteRecord note = storedNote("Erase");
        NoteEditFragment editor = openEditor(note);
        NoteView page = editor.mainBinding.noteView;
        editor.mainBinding.toolbar.penButton.performClick();
        line(page, 100, 400, 900, 600);
        assertEquals(1, shown(editor, 1).size());

        // In mode 2, the line that crosses the stroke is not kept as ink; it splits the stroke it
        // meets.
        page.setMode(2);
        // The pen stroke runs from (100,400) to (900,600), and this line runs from (400,300) to
        // (600,700). Both pass through (500,500), so that is where the cut falls.
        line(page, 400, 300, 600, 700);
        List<PageItem> cut = shown(editor, 2);
        assertEquals(2, cut.size());
        // The first piece ends left of x 480 and the second starts right of x 520. This shows that
        // a gap of about 40 pixels around the crossing is removed, not just a single point.
        assertTrue(cut.get(0).points.get(cut.get(0).points.size() - 1).x < 480);
        assertTrue(cut.get(1).points.get(0).x > 520);
        assertEquals(0, alpha(page, 500, 500));
        // The cut is written to storage as two separate strokes, not only shown on screen.
        assertEquals(2, storedStrokes(note).size());

        BackupBinding bar = (BackupBinding) editor.bottomBinding;
        // Undo brings back the single uncut stroke and its ink at the crossing. Redo then restores
        // the two pieces.
        tap(bar.undoButton);
        assertEquals(1, shown(editor, 1).size());
        assertTrue(alpha(page, 500, 500) > 0);
        tap(bar.redoButton);
        assertEquals(2, shown(editor, 2).size());
    }

    @Test
    public void thePixelEraserRubsInkOutAndIsStoredAsAnEraserStroke() throws Exception {
        NoteRecord note = storedNote("Rub");
        NoteEditFragment editor = openEditor(note);
        NoteView page = editor.mainBinding.noteView;
        editor.mainBinding.toolbar.penButton.performClick();
        line(page, 100, 400, 900, 600);
        shown(editor, 1);
        // Unlike mode 2, the eraser button keeps the rub as a stroke of its own, and the original
        // stroke is not split.
        editor.mainBinding.toolbar.eraserButton.performClick();
        line(page, 400, 300, 600, 700);
        assertEquals(0, alpha(page, 500, 500));
        List<PageItem> strokes = shown(editor, 2);
        assertEquals(2, strokes.size());
        // The rub is stored as the second stroke with penType 4, while the pixel at the crossing
        // reads as clear.
        assertEquals(4, strokes.get(1).penType);
    }

    /**
     * Becomes true once the stroke at index 1 starts left of x 300. Before the move, index 1 holds
     * the stroke at x 600. The lassoed stroke, which starts at x 100, ends up at index 1 after it
     * is moved.
     */
    static final java.util.function.Predicate<NoteEditFragment> shown =
            e -> e.noteViewModel.getNotesLive().getValue().get(1).points.get(0).x < 300;

    @Test
    public void aLassoAroundAStrokeMovesItWhenDragged() throws Exception {
        NoteRecord note = storedNote("Lasso");
        NoteEditFragment editor = openEditor(note);
        NoteView page = editor.mainBinding.noteView;
        editor.mainBinding.toolbar.penButton.performClick();
        line(page, 100, 80, 200, 120);
        line(page, 600, 580, 700, 620);
        shown(editor, 2);

        // The lasso is taken after the stroke eraser: it cuts out its stroke and shows as an outline.
        page.setMode(2);
        tool(editor, R.id.tool_lasso);
        // The closed loop spans x 20..280 and y 20..180, which encloses the first stroke from
        // (100,80) to (200,120). The stroke's midpoint (150,100) must then show in the clip
        // bitmap, while (150,60), which is inside the loop but off the stroke, stays unfilled when
        // the page draws.
        drag(page, 150, 20, 280, 100, 150, 180, 20, 100, 148, 24);
        assertTrue(page.clipInBitmap.getPixel(150, 100) >>> 24 > 0);
        Bitmap drawn = Bitmap.createBitmap(1080, 1750, Bitmap.Config.ARGB_8888);
        page.onDraw(new Canvas(drawn));
        assertEquals(0, drawn.getPixel(150, 60) >>> 24);
        // The drag moves the selection 300 pixels down. The stroke's start goes from (100,80) to
        // (100,380), and its midpoint goes from (150,100) to (150,400).
        drag(page, 150, 100, 150, 300, 150, 400);
        // A tap far from the selection drops it onto the page.
        drag(page, 900, 1500, 900, 1500);
        until(() -> shown.test(editor));
        List<PageItem> moved = editor.noteViewModel.getNotesLive().getValue();
        assertEquals(2, moved.size());
        StrokePoint first = moved.get(1).points.get(0);
        assertEquals(100, first.x, 1);
        assertEquals(380, first.y, 1);
        assertEquals(600, moved.get(0).points.get(0).x, 1);
        // Ink now shows at the moved midpoint and is gone from the old one.
        assertTrue(alpha(page, 150, 400) > 0);
        assertEquals(0, alpha(page, 150, 100));
    }
}
