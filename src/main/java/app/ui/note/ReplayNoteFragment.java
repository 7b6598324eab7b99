package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The replay of a note's strokes (MainActivity.openReplayNote). */
public class ReplayNoteFragment extends Fragment implements ScreenConfig {
    public app.model.ParcelableRecord note;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        note = args == null ? null : args.getParcelable("note");
        return inflater.inflate(R.layout.fragment_replay, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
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
