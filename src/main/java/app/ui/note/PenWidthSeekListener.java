package app.ui.note;

import android.widget.SeekBar;
import bratafen.note.render.UserPrefs;

/**
 * Applies the pen width slider to the page and the saved preferences.
 */
public class PenWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NoteEditFragment owner;

    public PenWidthSeekListener(NoteEditFragment owner) {
        this.owner = owner;
    }

    // The step is the page's width level (0 to 19) and is what gets saved.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.brushSize = owner.penWidths[progress];
        owner.penWidthIndex = progress;
        NoteEditFragment.getBinding(owner).noteView.setPaintSizeLevel(progress);
        UserPrefs.getInstance(owner.getActivity()).prefs.edit().putInt("pen_pen_width", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
