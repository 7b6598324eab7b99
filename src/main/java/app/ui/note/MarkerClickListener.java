/*
 * Switches the editor to the marker: clears the tool flags, sets brush mode 7, reads the saved
 * width index (default 12) and transparency index (default 5), applies the width and marker colour
 * to the note view, view model and both toolbar icons, and saves pen type 2.
 */
package app.ui.note;

import android.content.SharedPreferences;
import android.view.View;
import bratafen.note.render.UserPrefs;

/**
 * Chooses the marker with its saved width step, transparency step and colour.
 */
public class MarkerClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public MarkerClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NoteEditFragment f = fragment;
        SharedPreferences prefs = UserPrefs.getInstance(f.getActivity()).prefs;
        // All four flags are cleared before brushActive is set again, so brush is the only flag
        // left on.
        f.markerActive = false;
        f.pencilActive = false;
        f.brushActive = false;
        f.textActive = false;
        f.brushActive = true;
        f.setBrushMode(7);
        // The saved values are indexes into markerSizes and alphaLabels, so they must stay within
        // those arrays.
        f.markerSizeIndex = prefs.getInt("marker_pen_width", 12);
        f.brushAlpha = prefs.getInt("marker_pen_transparent", 5);
        f.penColorHex = f.alphaLabels[f.brushAlpha];
        f.mainBinding.noteView.setPaintMarkerSize(f.markerSizes[f.markerSizeIndex]);
        f.noteViewModel.setPenColor(f.markerColor);
        f.mainBinding.toolbar.currentIcon.setColorFilter(f.markerColor);
        f.toolbarBinding.icon.setColorFilter(f.markerColor);
        prefs.edit().putInt("pen_type", 2).apply();
    }
}
