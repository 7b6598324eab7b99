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
        NoteEditFragment f = fragment;
        SharedPreferences prefs = UserPrefs.getInstance(f.getActivity()).prefs;
        f.markerActive = false;
        f.pencilActive = false;
        f.brushActive = false;
        f.textActive = false;
        f.pencilActive = true;
        f.setBrushMode(6);
        f.pencilSizeIndex = prefs.getInt("pencil_pen_width", 2);
        f.mainBinding.noteView.setPaintPencilSize(f.pencilSizes[f.pencilSizeIndex]);
        f.noteViewModel.setPenColor(f.pencilColor);
        f.mainBinding.toolbar.currentIcon.setColorFilter(f.pencilColor);
        f.toolbarBinding.icon.setColorFilter(f.pencilColor);
        prefs.edit().putInt("pen_type", 1).apply();
    }
}
