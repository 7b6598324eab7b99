/*
 * Plays back recorded strokes in ReplayNoteFragment, using the seek bar as the playback cursor.
 * Each emitted batch of points is appended to the fragment's point buffer, drawn on the replay
 * view, and moves the cursor forward by the batch size. At a stroke start the buffer is cleared
 * and the brush is set up from the player for that position. When the cursor reaches the max,
 * playback is marked finished and the play button is reset.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.R;

import java.util.List;

public class PenPaintObserver implements Observer {
    public final ReplayNoteFragment owner;

    public PenPaintObserver(ReplayNoteFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List o = (List) obj;
        ReplayNoteFragment.getPlayer(owner).setRunning(true);

        // The progress read before drawing is the index of the batch's first point, and each
        // player query below uses it.
        int progress = ReplayNoteFragment.getBinding(owner).seekBar.getProgress();

        boolean flag = ReplayNoteFragment.getPlayer(owner).isStrokeStart(progress);
        if (flag) {
            // Clearing at a stroke start means drawPoints receives only the current stroke's
            // points.
            ReplayNoteFragment.getPoints(owner).clear();
            int brushType = ReplayNoteFragment.getPlayer(owner).getBrushType(progress);
            // Brush type 4 sets up the eraser. Any other type sets the recorded pen color first,
            // and setBrush then gets the type in both cases.
            if (brushType == 4) {
                ReplayNoteFragment.getBinding(owner).replayView.setupEraser();
            } else {
                ReplayNoteFragment.getBinding(owner).replayView.setPenColor(ReplayNoteFragment.getPlayer(owner).getPenColor(progress));
                ReplayNoteFragment.getBinding(owner).replayView.setupPen();
            }
            ReplayNoteFragment.getBinding(owner).replayView.setBrush(ReplayNoteFragment.getPlayer(owner).getBrushType(progress));
        }

        ReplayNoteFragment.getPoints(owner).addAll(o);
        ReplayNoteFragment.getBinding(owner).replayView.drawPoints(ReplayNoteFragment.getPoints(owner));
        // For example, progress 40 with a batch of 5 points moves the cursor to 45.
        ReplayNoteFragment.getBinding(owner).seekBar.setProgress(progress + o.size());

        // The end test needs exact equality, so the batch sizes must add up to the max set from
        // the list size.
        if (ReplayNoteFragment.getBinding(owner).seekBar.getMax() == ReplayNoteFragment.getBinding(owner).seekBar.getProgress()) {
            ReplayNoteFragment.setPlaying(owner, false);
            ReplayNoteFragment.setFinished(owner, true);
            ReplayNoteFragment.getBinding(owner).playButton.setImageResource(R.drawable.ic_replay_play);
            ReplayNoteFragment.getBinding(owner).playButton.setColorFilter(0xFF787878);
        }
    }
}
