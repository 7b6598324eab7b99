/*
 * Replays a note's stored strokes. The note comes from the arguments, and its backupJson is handed
 * to a StrokePlayer once the activity exists. Two observers, ListObserver on the player's points
 * and PenPaintObserver on its batches, draw into the replay view. togglePlay drives the player
 * through the playing and finished flags, and the static accessors let those observers read and
 * set the shared fields.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.FragmentReplayBinding;
import app.notes.entity.NoteRecord;
import app.notes.entity.StrokePoint;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The replay of a note's strokes (MainActivity.openReplayNote): the play button plays the
 * strokes of the note's stored stroke data into the replay view and the seek bar follows.
 */
public class ReplayNoteFragment extends Fragment implements ScreenConfig {
    public app.model.ParcelableRecord note;
    public FragmentReplayBinding binding;
    public final StrokePlayer player = new StrokePlayer();
    public final List<StrokePoint> points = new ArrayList<>();
    public boolean maxSet;
    public boolean playing;
    public boolean finished;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A missing bundle or key leaves note null, and start is then given null instead of stroke
        // data.
        note = args == null ? null : args.getParcelable("note");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_replay, container, false);
        binding.replayView.setMode(0);
        binding.playButton.setOnClickListener(v -> togglePlay());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // Observing with the view lifecycle owner removes both observers when the view goes, in
        // step with the pause in onDestroyView.
        player.points.observe(getViewLifecycleOwner(), new ListObserver(this)::onChanged);
        player.batches.observe(getViewLifecycleOwner(), new PenPaintObserver(this)::onChanged);
        // The parcelled record must be a NoteRecord to reach backupJson; any other type makes the
        // cast throw ClassCastException.
        player.start(note == null ? null : ((NoteRecord) note).backupJson);
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped together with the page's view.
        player.pause();
        super.onDestroyView();
    }

    // A finished replay starts again from the beginning.
    public void togglePlay() {
        if (!playing) {
            // A finished replay resets the seek bar to 0 and clears the view before playing, so
            // playback restarts from the start; a paused one resumes from the seek bar's current
            // position.
            if (finished) {
                binding.seekBar.setProgress(0);
                binding.replayView.clear();
                finished = false;
            }
            playing = true;
            binding.playButton.setImageResource(R.drawable.ic_replay_pause);
            player.playFrom(binding.seekBar.getProgress(), 50);
        } else {
            playing = false;
            binding.playButton.setImageResource(R.drawable.ic_replay_play);
            player.pause();
        }
    }

    public static FragmentReplayBinding getBinding(ReplayNoteFragment f) {
        return f.binding;
    }

    public static StrokePlayer getPlayer(ReplayNoteFragment f) {
        return f.player;
    }

    public static List<StrokePoint> getPoints(ReplayNoteFragment f) {
        return f.points;
    }

    public static boolean isMaxSet(ReplayNoteFragment f) {
        return f.maxSet;
    }

    public static void setMaxSet(ReplayNoteFragment f, boolean maxSet) {
        f.maxSet = maxSet;
    }

    public static void setPlaying(ReplayNoteFragment f, boolean playing) {
        f.playing = playing;
    }

    public static void setFinished(ReplayNoteFragment f, boolean finished) {
        f.finished = finished;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.replay_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
