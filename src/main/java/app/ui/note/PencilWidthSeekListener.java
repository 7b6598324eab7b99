/*
 * Each slider step picks a size from pencilSizes, which becomes both brushSize and the view's
 * pencil size; the step is saved as pencil_pen_width for PencilClickListener to restore.
 */
package app.ui.note;

import android.widget.SeekBar;
import bratafen.note.render.UserPrefs;

/**
 * Applies the pencil width slider to the page and the saved preferences.
 */
public class PencilWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NoteEditFragment owner;

    public PencilWidthSeekListener(NoteEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.brushSize = owner.pencilSizes[progress];
        owner.pencilSizeIndex = progress;
        // The cast drops any fraction of brushSize before the view gets it.
        NoteEditFragment.getBinding(owner).noteView.setPaintPencilSize((int) owner.brushSize);
        // The step is saved, not the size, so the table stays the one source of sizes.
        UserPrefs.getInstance(owner.getActivity()).prefs.edit().putInt("pencil_pen_width", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
