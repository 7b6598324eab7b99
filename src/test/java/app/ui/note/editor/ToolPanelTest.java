/*
 * Drives the note editor under Robolectric through helpers inherited from EditorScreen and checks
 * three behaviours: which pen-selector buttons are raised as the tool changes, what the export
 * controls hand to the share chooser, and how the record control starts and stops
 * ScreenRecordService. Each test opens a freshly stored note and acts on the editor's bindings. It
 * then reads the results from the shadowed activity and application. The export test runs with the
 * StandInPdfDocument shadow so that the PDF export path can complete.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.utils.ScreenRecordService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.databinding2.PopupMenuBinding;
import app.ui.note.NoteEditFragment;
import standin.pdf.StandInPdfDocument;

/** The tool selector under the bar lifts the chosen tool and opens the colours; the tool panel exports (a picture, a PDF) and records the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolPanelTest extends EditorScreen {
    @Test
    public void theSelectorLiftsTheChosenToolAndOpensTheColours() throws Exception {
        NoteEditFragment editor = openEditor(storedNote("Selector"));
        PopupMenuBinding selector = editor.penSelectorBinding;
        // Raising is done by scrolling a button by this dimension, so a raised button reads this
        // value from getScrollY and a lowered one reads 0.
        int lifted = (int) app.getResources().getDimension(R.dimen.fade);
        editor.mainBinding.toolbar.pencilButton.performClick();
        idle();
        assertEquals(lifted, selector.pencilButton.getScrollY());
        // With the pencil chosen, the back button is raised along with it while the marker stays
        // down.
        assertEquals(lifted, selector.backButton.getScrollY());
        assertEquals(0, selector.markerButton.getScrollY());
        editor.mainBinding.toolbar.eraserButton.performClick();
        idle();
        // Choosing the eraser raises the frame button and lowers the pencil again, so only the
        // current tool's buttons stay up.
        assertEquals(lifted, selector.frameButton.getScrollY());
        assertEquals(0, selector.pencilButton.getScrollY());
        tap(selector.colorButton);
        assertTrue(editor.colorPopup.isShowing());
    }

    @Test
    @Config(shadows = StandInPdfDocument.class)
    public void theExportControlsHandTheNoteAsAPictureAndAsAPdfToTheShareSheet() throws Exception {
        NoteEditFragment editor = openEditor(storedNote("Export"));
        editor.mainBinding.toolbar.penButton.performClick();
        line(editor.mainBinding.noteView, 100, 100, 500, 500);
        shown(editor, 1);
        tool(editor, R.id.tool_export);
        ShadowActivity screen = shadowOf((Activity) activity);
        // The chooser is started asynchronously, so the test waits until a started activity is
        // recorded before taking it.
        until(() -> screen.peekNextStartedActivity() != null);
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the note's picture
        // travels as that inner intent's EXTRA_STREAM URI.
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(picture)) {
            assertEquals(1080, BitmapFactory.decodeStream(in).getWidth());
        }

        tool(editor, R.id.tool_export_pdf);
        until(() -> screen.peekNextStartedActivity() != null);
        Uri pdf = ((Intent) screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stand-in PDF writer writes nothing: the file is made and handed on.
        assertTrue(pdf.getPath().endsWith("/Export.pdf"));
        // Opening and closing the stream shows that the content resolver can resolve the handed-on
        // URI.
        app.getContentResolver().openInputStream(pdf).close();
    }

    @Test
    public void theRecordControlAsksForTheScreenAndRecordsUntilTheEditorCloses() throws Exception {
        NoteEditFragment editor = openEditor(storedNote("Record"));
        // Clears services started while the editor opened, so the next started service read below
        // is the one the record control starts.
        shadowOf(app).clearStartedServices();
        tool(editor, R.id.tool_record);
        ShadowActivity screen = shadowOf((Activity) activity);
        ShadowActivity.IntentForResult capture = screen.getNextStartedActivityForResult();
        assertEquals(3, capture.requestCode);
        // Answers the capture request as granted; the recording service is expected to start only
        // after this result.
        screen.receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertEquals(ScreenRecordService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isScreenRecording);
        leave();
        List<String> stopped = new ArrayList<>();
        // Drains every stopped service, since leaving the editor may stop others too, and then
        // looks for the recorder among them.
        for (Intent service; (service = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.contains(ScreenRecordService.class.getName()));
        assertFalse(activity.isScreenRecording);
    }
}
