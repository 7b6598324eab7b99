package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ActivityCallback;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The home page of the main screen: the notes and folders of one folder, also used for a
 * keyword search and for another list (MainActivity.openNoteList, openSearchKeyword,
 * openAnotherList).
 */
public class NoteListFragment extends Fragment implements ScreenConfig, ActivityCallback {
    public static boolean keepSelection;
    public static boolean keepScroll;
    public static boolean needsRefresh;
    public static boolean skipReload;
    public static boolean isRefreshing;
    public static boolean appUpdateChecked;

    public int listType;
    public int folderId;
    public Long upperCreateTime;
    public String folderName;
    public boolean pickMode;
    public String keyword;

    public static Fragment newInstance(int listType, int folderId, Long upperCreateTime, String folderName,
            boolean pickMode, String keyword) {
        NoteListFragment fragment = new NoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("list_type", listType);
        bundle.putInt("folder_id", folderId);
        bundle.putLong("uppercreatetime_id", upperCreateTime == null ? 0L : upperCreateTime);
        bundle.putString("folder_name", folderName);
        bundle.putBoolean("pick_mode", pickMode);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("list_type");
            folderId = args.getInt("folder_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
            folderName = args.getString("folder_name");
            pickMode = args.getBoolean("pick_mode");
            keyword = args.getString("keyword");
        }
        return inflater.inflate(R.layout.note_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.note_list_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public boolean showsMenu() {
        return true;
    }

    /** The empty list's item. */
    @Override
    public void onItemClick() {
    }
}
