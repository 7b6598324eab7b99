package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.FragmentAddnotefolderpicBinding;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The add-a-picture-note page of a folder (MainActivity.openAddNoteFolderPic). */
public class AddNoteFolderPicFragment extends Fragment implements ScreenConfig {
    public int groupId;
    public long upperCreateTime;
    public int category;
    public FragmentAddnotefolderpicBinding binding;
    public final FolderPhotoAdapter photoAdapter = new FolderPhotoAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt("group_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
            category = args.getInt("category");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_addnotefolderpic, container, false);
        binding.titleInput.setOnFocusChangeListener(new TitleFocusListener(this));
        binding.titleInput.setOnEditorActionListener(new NoteEditorActionListener(this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.addnotefolderpic_top_menu, parent, false);
    }

    public static FragmentAddnotefolderpicBinding getBinding(AddNoteFolderPicFragment f) {
        return f.binding;
    }

    public static FolderPhotoAdapter getPhotoAdapter(AddNoteFolderPicFragment f) {
        return f.photoAdapter;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
