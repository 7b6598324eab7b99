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
        NoteEditFragment f = fragment;
        SharedPreferences prefs = UserPrefs.getInstance(f.getActivity()).prefs;
        f.markerActive = false;
        f.pencilActive = false;
        f.brushActive = false;
        f.textActive = false;
        f.markerActive = true;
        f.setBrushMode(1);
        f.penWidthIndex = prefs.getInt("pen_pen_width", 2);
        f.mainBinding.noteView.setPaintSizeLevel(f.penWidthIndex);
        f.noteViewModel.setPenColor(f.penColor);
        f.mainBinding.toolbar.currentIcon.setColorFilter(f.penColor);
        f.toolbarBinding.icon.setColorFilter(f.penColor);
        prefs.edit().putInt("pen_type", 0).apply();
    }
}
