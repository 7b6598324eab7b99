/*
 * Holds one page of a note. onCreateView reads the four ids from its arguments and inflates the
 * page. onActivityCreated then hands the page to MainActivity.applyPageLayout. createContentView
 * supplies the top-menu view, and showsHeader asks for a header.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** One page of a note within its group (MainActivity.openEditPage). */
public class EditPageFragment extends Fragment implements ScreenConfig {
    public int noteId;
    public int groupId;
    public int nGroupId;
    public long upperCreateTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, the four fields keep their default of 0; Bundle.getInt and getLong
        // also return 0 for a missing key.
        if (args != null) {
            noteId = args.getInt("note_id");
            groupId = args.getInt("group_id");
            nGroupId = args.getInt("ngroup_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
        }
        return inflater.inflate(R.layout.note_page_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.note_page_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
