/*
 * Checks three editor rules through EditorScreen's opened editor. The eraser slider's step is
 * saved in eraser_pen_width, and the eraser size it sets is 10 at step 0 and 50 at step 40. The
 * transparency slider gives pen, pencil and marker their own alpha at step 9 and full opacity at
 * step 0. A stroke stored with one point is shown as two equal points, and recognition returns the
 * engine's text for the note. sizePopup() long-presses a tool button and returns the data binding
 * of the newest popup's content.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.evtatec.iink.EnginesBehindLicence;
import com.pelvafen.benminote.BratafenNoteApp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.BrushSizeBinding;
import app.notes.entity.NoteRecord;
import app.StrokeInsertTask;
import app.notes.entity.StrokePoint;
import app.ui.note.NoteEditFragment;

/** The rules under the editor's jobs: the eraser's width steps, the marker alpha per brush type, a one-point stroke
 * (picture clamping: PicturesTest). */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest extends EditorScreen {
    BrushSizeBinding sizePopup(View longPressed) {
        longPressed.performLongClick();
        idle();
        // The binding is taken from the view the popup shows, so the sliders checked belong to the
        // popup just opened.
        return DataBindingUtil.getBinding(shadowOf(app).getLatestPopupWindow().getContentView());
    }

    @Test
    public void theEraserSliderStepsFromTenToFiftyAndReopensAtItsStep() throws Exception {
        NoteEditFragment editor = openEditor(storedNote("Eraser"));
        BrushSizeBinding sizes = sizePopup(editor.mainBinding.toolbar.eraserButton);
        // The eraser popup opens at step 30 when nothing is saved.
        assertEquals(30, sizes.textSeek.getProgress());
        sizes.textSeek.setProgress(0);
        assertEquals(10, editor.mainBinding.noteView.eraserSize);
        sizes.textSeek.setProgress(40);
        assertEquals(50, editor.mainBinding.noteView.eraserSize);
        // The step is saved, not the size, and a reopened popup starts at that step.
        assertEquals(40, app.getSettings().prefs.getInt("eraser_pen_width", 0));
        assertEquals(40, sizePopup(editor.mainBinding.toolbar.eraserButton).textSeek.getProgress());
    }

    @Test
    public void theMarkersTransparencyStepGivesEachBrushTypeItsOwnAlpha() throws Exception {
        NoteEditFragment editor = openEditor(storedNote("Alpha"));
        View[] tools = {editor.mainBinding.toolbar.penButton, editor.mainBinding.toolbar.pencilButton, editor.mainBinding.toolbar.markerButton};
        // Each alpha array follows the tools array: pen, pencil, marker.
        int[] alphaAtStep9 = {0x04, 0x66, 0x01};
        int[] alphaAtStep0 = {0xFF, 0xFF, 0xFF};
        for (int i = 0; i < tools.length; i++) {
            BrushSizeBinding sizes = sizePopup(tools[i]);
            sizes.alphaSeek.setProgress(9);
            // The unsigned shift by 24 keeps only the alpha byte: 0x04FF0000 >>> 24 is 0x04.
            assertEquals(alphaAtStep9[i], editor.mainBinding.noteView.penColor >>> 24);
            sizes.alphaSeek.setProgress(0);
            assertEquals(alphaAtStep0[i], editor.mainBinding.noteView.penColor >>> 24);
        }
    }

    @Test
    public void aOnePointStrokeIsShownAndRecognitionTakesItAsDownAndUp() throws Exception {
        // The recognition engine is a static field, so the finally block clears it for later
        // tests.
        BratafenNoteApp.engine = EnginesBehindLicence.create("dot");
        try {
            NoteRecord note = storedNote("Dot");
            // A pen dot stored as it comes from the pen: one point, then a line.
            disk(() -> {
                // Both tasks run one after the other inside a single disk call, so the one-point
                // stroke is stored first.
                new StrokeInsertTask(repo, note.id, Collections.singletonList(new StrokePoint(400, 400)), 0xFF000000, 2, 1).run();
                new StrokeInsertTask(repo, note.id, Arrays.asList(new StrokePoint(100, 100), new StrokePoint(200, 200)), 0xFF000000, 2, 1).run();
                return null;
            });
            // The first stored stroke keeps its single point.
            assertEquals(1, storedStrokes(note).get(0).points.size());
            // Drawn, the dot is a line from its point to itself.
            NoteEditFragment editor = openEditor(note);
            // Waiting for two strokes ensures both inserts reached the editor before the dot is
            // read.
            List<StrokePoint> dot = shown(editor, 2).get(0).points;
            assertEquals(2, dot.size());
            assertEquals(dot.get(0), dot.get(1));
            // Recognition returns "dot", the text the engine was created with.
            LiveData<String> text = repo.recognizeTextLive(app, note);
            until(() -> text.getValue() != null);
            assertEquals("dot", text.getValue());
        } finally {
            BratafenNoteApp.engine = null;
        }
    }
}
