/*
 * Reads the note from its arguments, uses the note's text as stroke data and plays it with a
 * StrokePlayer. The player's full point list sets the seek bar's maximum, and each batch goes to
 * drawBatch. The seek bar's progress is the shared cursor between player and drawing, so drawBatch
 * reads it before it counts the batch. The fragment also builds the ORDER BY clause for replay
 * lists and uploads the writing as a rendered PNG together with its raw text.
 */
package app.ui.note;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.PlayerControlBaseBinding;
import app.note.json.NoteJson;
import app.notes.entity.NoteRecord;
import app.notes.entity.StrokePoint;
import app.pen.note.ui.ScreenConfig;
import app.viewmodel.BackgroundDownloadViewModel;
import app.viewmodel.ReplayViewModel;
import bratafen.note.render.StrokeRenderer;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;

/**
 * The replay of a teacher's writing (MainActivity.openTeacherReplay): the note's text holds the
 * downloaded strokes, which the player controls play into the note view; the header's upload
 * sends them to the background.
 */
public class TeacherReplayFragment extends Fragment implements ScreenConfig {
    public app.model.ParcelableRecord note;
    public PlayerControlBaseBinding binding;
    /**
     * Owned by this fragment; its LiveData is observed with the view's lifecycle, and
     * onDestroyView pauses it.
     */
    public final StrokePlayer player = new StrokePlayer();
    /**
     * The points of the stroke drawn so far; drawBatch clears them at each new stroke and redraws
     * the whole stroke after each batch.
     */
    public final List<StrokePoint> points = new ArrayList<>();
    /**
     * The note's text, used as the player's stroke data and as the source of both uploaded files.
     */
    public String replayData;
    /**
     * playing and finished are both set by drawBatch when the seek bar reaches its maximum.
     */
    public boolean playing;
    public boolean finished;
    // The replays' order from the sort popup: column 1 the time, 2 the title; flags 2 newest or
    // last first, 4 the other way.
    public int sortColumn = 1;
    public int sortFlags = 2;
    /**
     * Created lazily by getReplayViewModel.
     */
    public ReplayViewModel replayViewModel;

    public static void setSortColumn(TeacherReplayFragment fragment, int column) {
        fragment.sortColumn = column;
    }

    public static void setSortFlags(TeacherReplayFragment fragment, int flags) {
        fragment.sortFlags = flags;
    }

    /**
     * Builds the view model from the application's repository on the first call and reuses it on
     * later calls; the fragment must be attached at that first call.
     */
    public static ReplayViewModel getReplayViewModel(TeacherReplayFragment fragment) {
        if (fragment.replayViewModel == null) {
            fragment.replayViewModel = new ReplayViewModel(((BratafenNoteApp) fragment.getActivity().getApplication()).createRepository());
        }
        return fragment.replayViewModel;
    }

    /**
     * Any column other than 2 sorts by updateTime, and bit 4 selects ascending: the defaults (1,
     * 2) give "ORDER BY updateTime DESC", and column 2 with flags 4 gives "ORDER BY title ASC".
     */
    public static String getSortQuery(TeacherReplayFragment fragment) {
        String column = fragment.sortColumn == 2 ? "title" : "updateTime";
        return "ORDER BY " + column + ((fragment.sortFlags & 4) != 0 ? " ASC" : " DESC");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, note stays null and so does replayData.
        note = args == null ? null : args.getParcelable("note");
        // The cast assumes the parcelable is a NoteRecord.
        replayData = note == null ? null : ((NoteRecord) note).text;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_write_replay, container, false);
        binding.noteView.setMode(0);
        // The layout's variable is this fragment itself, so the layout's bound handlers run here.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // Observed with the view's lifecycle, so updates stop once the view is gone; the size of
        // the full list becomes the seek bar's maximum.
        player.points.observe(getViewLifecycleOwner(), all -> binding.seekBar.setMax(all.size()));
        player.batches.observe(getViewLifecycleOwner(), this::drawBatch);
    }

    @Override
    public void onDestroyView() {
        // Stops any pending tick before the binding goes away, because drawBatch uses the binding.
        player.pause();
        super.onDestroyView();
    }

    // Draws one batch of the stroke it belongs to with that stroke's tool and colour.
    public void drawBatch(List<StrokePoint> batch) {
        // Progress before this batch is counted is the index of the batch's first point in the
        // player's list.
        int progress = binding.seekBar.getProgress();
        // At a stroke's first point, the stroke's tool is set up before anything is drawn.
        if (player.isStrokeStart(progress)) {
            points.clear();
            if (player.getBrushType(progress) == 4) {
                binding.noteView.setupEraser();
            } else {
                binding.noteView.setPenColor(player.getPenColor(progress));
                binding.noteView.setupPen();
            }
            binding.noteView.setBrush(player.getBrushType(progress));
        }
        points.addAll(batch);
        // The whole stroke so far is redrawn each time, not just the new batch.
        binding.noteView.drawPoints(points);
        binding.seekBar.setProgress(progress + batch.size());
        // Reaching the maximum ends playback: 10 points sent in batches of 5, 2 and 3 stop at
        // progress 10.
        if (binding.seekBar.getProgress() == binding.seekBar.getMax()) {
            playing = false;
            finished = true;
            binding.playButton.setImageResource(R.drawable.ic_replay_play);
        }
    }

    // The action button leaves the replay.
    public void onActionClick() {
        getActivity().onBackPressed();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View header = inflater.inflate(R.layout.teacher_write_replay_top_menu, parent, false);
        header.findViewById(R.id.write_replay_upload).setOnClickListener(v -> uploadWriting());
        return header;
    }

    /** Sends the writing to its background (the note's id) as two files: its picture and its strokes. */
    public void uploadWriting() {
        // The view model is scoped to this fragment; its factory gets the application and 0.
        BackgroundDownloadViewModel viewModel = ViewModelProviders.of(this, new BackgroundDownloadViewModel.BackgroundDownloadViewModelFactory(getActivity().getApplication(), 0)).get(BackgroundDownloadViewModel.class);
        File image = new File(getContext().getCacheDir(), "teacher_write.png");
        File file = new File(getContext().getCacheDir(), "teacher_write.txt");
        // The stroke data is parsed again and rendered to a bitmap, which is saved as a PNG to the
        // cache file; replayData and note must be set.
        viewModel.saveBitmap(StrokeRenderer.renderToBitmap(NoteJson.parseDrawing(replayData, false)), image, Bitmap.CompressFormat.PNG);
        viewModel.repository.writeFileContent(getContext(), file.getPath(), replayData);
        // Uploads both cache paths under the note's id; the toast shows a string resource on
        // success and the server's message otherwise.
        viewModel.submitTeacherWrite(((NoteRecord) note).id, 2, image.getPath(), file.getPath()).observe(getViewLifecycleOwner(),
                result -> Toast.makeText(getContext(), result.isSuccessful() ? getString(R.string.teacher_write_uploaded) : result.getMessage(), Toast.LENGTH_SHORT).show());
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
