package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The private zone: the notes of category 1 (MainActivity.openPrivateZone). */
public class PrivateZoneFragment extends Fragment implements ScreenConfig {
    public int category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        category = args == null ? 0 : args.getInt("category");
        return inflater.inflate(R.layout.fragment_private_zone, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.private_zone_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
