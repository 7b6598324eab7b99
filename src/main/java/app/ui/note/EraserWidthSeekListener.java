/*
 * Applies the eraser width chosen on a SeekBar in NoteEditFragment. The slider step indexes the
 * fragment's eraser size table. The size goes to StrokeRenderer and the note view, and the step is
 * kept and saved in shared preferences.
 */
package app.ui.note;

import android.widget.SeekBar;

import bratafen.note.render.StrokeRenderer;
import bratafen.note.render.UserPrefs;

public class EraserWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NoteEditFragment owner;

    public EraserWidthSeekListener(NoteEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used as an array index, so the SeekBar max must not exceed the table length
        // minus one. For example, step 2 picks the third size.
        owner.brushSize = NoteEditFragment.getEraserSizes(owner)[progress];
        StrokeRenderer.setBrushStyle((int) owner.brushSize);
        NoteEditFragment.getBinding(owner).noteView.setPaintEraserSize((int) owner.brushSize);
        // penSizeIndex holds the slider step, and that step is what gets saved.
        owner.penSizeIndex = progress;

        // apply() writes asynchronously, so dragging the slider does not block on disk writes.
        UserPrefs.getInstance(owner.getActivity()).prefs.edit()
                .putInt("eraser_pen_width", owner.penSizeIndex).apply();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
