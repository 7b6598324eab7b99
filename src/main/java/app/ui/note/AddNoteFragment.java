package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The add-a-note page of a folder (MainActivity.openAddNote). */
public class AddNoteFragment extends Fragment implements ScreenConfig {
    public int groupId;
    public long upperCreateTime;
    public boolean checkNoteFolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt("group_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
            checkNoteFolder = args.getBoolean("check_notefolder");
        }
        return inflater.inflate(R.layout.fragment_addnote, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.add_note_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
