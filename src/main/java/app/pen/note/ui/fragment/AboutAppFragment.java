package app.pen.note.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The about-the-app page with the update check (MainActivity.openAppAbout). */
public class AboutAppFragment extends Fragment implements ScreenConfig {
    public boolean checkApkDownload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        checkApkDownload = args != null && args.getBoolean("check_apk_download");
        return inflater.inflate(R.layout.fragment_bratafen_about, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.bratafen_about_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
