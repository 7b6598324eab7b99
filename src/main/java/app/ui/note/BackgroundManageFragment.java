package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The background management list (MainActivity.openBackgroundManagement). */
public class BackgroundManageFragment extends Fragment implements ScreenConfig {
    public String searchName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        searchName = args == null ? null : args.getString("bg_search_name");
        return inflater.inflate(R.layout.fragment_backgroundmanagement, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.backgroundmanagement_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
