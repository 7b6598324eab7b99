/*
 * Checks that the editor's colour and brush-size popups change the note view's pen and store each
 * choice in the app's shared preferences under marker and eraser keys. Each popup is opened from
 * the toolbar, and its data binding is found through the latest PopupWindow's content view. The
 * test then clicks a colour card or moves a seek bar. After leaving the editor it reads the saved
 * values again and reopens the note to check the marker colour.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.BrushSizeBinding;
import app.databinding2.ColorPickerBinding;
import app.notes.entity.NoteRecord;
import app.ui.note.NoteEditFragment;

/** Job 4: colour, transparency and widths from the popups; the colours are kept, the widths go back to their steps. */
@RunWith(RobolectricTestRunner.class)
public class ToolSettingsTest extends EditorScreen {
    /**
     * Robolectric records the last popup window the application showed, which is how each popup's
     * binding is reached.
     */
    PopupWindow latestPopup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void theMarkersColourTransparencyAndWidthComeFromThePopups() throws Exception {
        NoteRecord note = storedNote("Tools");
        NoteEditFragment editor = openEditor(note);
        SharedPreferences prefs = app.getSettings().prefs;
        editor.mainBinding.toolbar.markerButton.performClick();
        tap(editor.mainBinding.toolbar.colorButton);
        ColorPickerBinding colours = DataBindingUtil.getBinding(latestPopup().getContentView());
        // The third colour card gives the blue below, saved with full alpha.
        colours.cards[2].performClick();
        int blue = 0xFF1E88E5;
        assertEquals(blue, prefs.getInt("marker_pen_color", 0));
        // The marker's alpha at the saved step 5 is 0x09.
        assertEquals(0x091E88E5, editor.mainBinding.noteView.penColor);

        editor.mainBinding.toolbar.markerButton.performLongClick();
        idle();
        BrushSizeBinding sizes = DataBindingUtil.getBinding(latestPopup().getContentView());
        sizes.markerSeek.setProgress(2);
        assertEquals(12, editor.mainBinding.noteView.markerSize);
        assertEquals(2, prefs.getInt("marker_pen_width", 0));
        sizes.alphaSeek.setProgress(9);
        // A higher transparency step gives a lower alpha over the same blue: step 5 gives 0x09 and
        // step 9 gives 0x01.
        assertEquals(0x011E88E5, editor.mainBinding.noteView.penColor);
        assertEquals(9, prefs.getInt("marker_pen_transparent", 0));

        editor.mainBinding.toolbar.eraserButton.performLongClick();
        idle();
        BrushSizeBinding eraser = DataBindingUtil.getBinding(latestPopup().getContentView());
        eraser.textSeek.setProgress(10);
        // An eraser step of 10 gives a size of 20, while a marker step of 2 gave 12, so the two
        // seek bars map steps to sizes differently.
        assertEquals(20, editor.mainBinding.noteView.eraserSize);
        assertEquals(10, prefs.getInt("eraser_pen_width", 0));

        leave();
        // Leaving the editor rewrites these keys: the marker width then holds 12 and the
        // transparency holds 5.
        assertEquals(12, prefs.getInt("marker_pen_width", 0));
        assertEquals(5, prefs.getInt("marker_pen_transparent", 0));
        NoteEditFragment again = openEditor(note);
        // Reopening reads the saved full-alpha blue back into markerColor.
        assertEquals(blue, again.markerColor);
    }
}
