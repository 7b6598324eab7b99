package app.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.SettingsMenuBinding;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.NotePasswordActivity;

/**
 * The system-settings page (MainActivity.openSystemSetting), with the rows of SettingsMenuBinding:
 * the screen lock opens the private zone behind the note password (request code 1), change
 * password draws a new pattern, update checks for a new version on the about page.
 */
public class SystemSettingFragment extends Fragment implements ScreenConfig {
    public SettingsMenuBinding rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_systemsetting, container, false);
        rows = DataBindingUtil.inflate(inflater, R.layout.note_page_option, root, true);
        root.findViewById(R.id.cl_screenLock).setOnClickListener(v ->
                getActivity().startActivityForResult(new Intent(getActivity(), NotePasswordActivity.class), 1));
        root.findViewById(R.id.cl_changePassword).setOnClickListener(v -> startActivity(
                new Intent(getActivity(), NotePasswordActivity.class).putExtra("change_pattern", true)));
        root.findViewById(R.id.cl_Update).setOnClickListener(v -> ((MainActivity) getActivity()).openAppAbout(true));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
