/*
 * Switches the editor to the pen: it clears the tool flags, sets brush mode 1, restores the saved
 * width level, and applies the pen colour to the view model and both toolbar icons.
 */
package app.ui.note;

import android.content.SharedPreferences;
import android.view.View;
import bratafen.note.render.UserPrefs;

/**
 * Chooses the pen with its saved width step and colour.
 */
public class PenClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public PenClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = UserPrefs.getInstance(fragment.getActivity()).prefs;
        fragment.markerActive = false;
        fragment.pencilActive = false;
        fragment.brushActive = false;
        fragment.textActive = false;
        // The pen is marked by markerActive; all four flags are cleared first, so only one tool
        // stays set.
        fragment.markerActive = true;
        fragment.setBrushMode(1);
        // The saved step, 2 if none is saved, goes to the view as a level, not through a size
        // table.
        fragment.penWidthIndex = prefs.getInt("pen_pen_width", 2);
        fragment.mainBinding.noteView.setPaintSizeLevel(fragment.penWidthIndex);
        fragment.noteViewModel.setPenColor(fragment.penColor);
        fragment.mainBinding.toolbar.currentIcon.setColorFilter(fragment.penColor);
        fragment.toolbarBinding.icon.setColorFilter(fragment.penColor);
        // Pen type 0 records the pen as the last tool; the pencil writes 1.
        prefs.edit().putInt("pen_type", 0).apply();
    }
}
