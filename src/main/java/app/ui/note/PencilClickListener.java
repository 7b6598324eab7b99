/*
 * Switches the editor to the pencil: it clears the tool flags, sets brush mode 6, restores the
 * saved size step and applies the pencil colour to the view model and both toolbar icons.
 */
package app.ui.note;

import android.content.SharedPreferences;
import android.view.View;
import bratafen.note.render.UserPrefs;

/**
 * Chooses the pencil with its saved width step and colour.
 */
public class PencilClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public PencilClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = UserPrefs.getInstance(fragment.getActivity()).prefs;
        fragment.markerActive = false;
        fragment.pencilActive = false;
        fragment.brushActive = false;
        fragment.textActive = false;
        // Only pencilActive stays true after the four flags are cleared.
        fragment.pencilActive = true;
        fragment.setBrushMode(6);
        // The saved step, 2 if none is saved, indexes pencilSizes; the view gets the size from
        // that table, not the step itself.
        fragment.pencilSizeIndex = prefs.getInt("pencil_pen_width", 2);
        fragment.mainBinding.noteView.setPaintPencilSize(fragment.pencilSizes[fragment.pencilSizeIndex]);
        fragment.noteViewModel.setPenColor(fragment.pencilColor);
        fragment.mainBinding.toolbar.currentIcon.setColorFilter(fragment.pencilColor);
        fragment.toolbarBinding.icon.setColorFilter(fragment.pencilColor);
        // Pen type 1 records the pencil as the last tool.
        prefs.edit().putInt("pen_type", 1).apply();
    }
}
