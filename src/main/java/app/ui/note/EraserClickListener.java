package app.ui.note;

import android.view.View;
import bratafen.note.render.UserPrefs;

/**
 * Chooses the eraser brush with its saved width step; its slider is the size popup's last one.
 */
public class EraserClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public EraserClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NoteEditFragment f = fragment;
        f.markerActive = false;
        f.pencilActive = false;
        f.brushActive = false;
        f.textActive = true;
        f.setBrushMode(2);
        f.penSizeIndex = UserPrefs.getInstance(f.getActivity()).prefs.getInt("eraser_pen_width", 30);
        f.mainBinding.noteView.setPaintEraserSize(f.penSizes[f.penSizeIndex]);
    }
}
