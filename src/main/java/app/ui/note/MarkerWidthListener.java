/*
 * Applies the marker width chosen on a SeekBar in NoteEditFragment. The step indexes the marker
 * size table, and the size becomes StrokeRenderer's last stroke width and the note view's marker
 * size. The step is kept in markerSizeIndex and saved under marker_pen_width.
 */
package app.ui.note;

import android.widget.SeekBar;

import bratafen.note.render.StrokeRenderer;
import bratafen.note.render.UserPrefs;

public class MarkerWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final NoteEditFragment owner;

    public MarkerWidthListener(NoteEditFragment fragment) {
        this.owner = fragment;
    }
  @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // progress is an array index, so the SeekBar range must stay within the marker size
            // table. brushSize is cast to int wherever it is passed on, which drops any fraction.
            owner.brushSize = NoteEditFragment.getMarkerSizes(owner)[progress];
            StrokeRenderer.lastStrokeWidth = (int) owner.brushSize;
            NoteEditFragment.getBinding(owner).noteView.setPaintMarkerSize((int) owner.brushSize);
            // The slider step, not the size, is saved, so restoring it depends on the same size
            // table.
            owner.markerSizeIndex = progress;

            UserPrefs.getInstance(owner.getActivity()).prefs.edit()
                    .putInt("marker_pen_width", owner.markerSizeIndex).apply();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

}
