/*
 * Fragment for the about page. It shows the app version on a tappable line and wires three entries
 * to MainActivity pages. When its arguments ask for it, the fragment also starts the home list's
 * app-update check. onCreateView reads the arguments first; onActivityCreated runs later and acts
 * on them. The fragment also supplies the page header's top menu.
 */
package app.pen.note.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import app.ui.note.DebugTapHost;
import app.ui.note.DebugTapListener;
import app.ui.note.NoteCountDownTimer;
import app.ui.note.NoteListFragment;
import app.ui.note.UpdateInfoObserver;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The about-the-app page (MainActivity.openAppAbout): the app's version and the links to the
 * about page (about_id 0), the privacy statement (1) and the user agreement (2).
 */
public class AboutAppFragment extends Fragment implements ScreenConfig {
    /**
     * Set from the "check_apk_download" argument; false when there are no arguments or the key is
     * absent.
     */
    public boolean checkApkDownload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        checkApkDownload = args != null && args.getBoolean("check_apk_download");
        View root = inflater.inflate(R.layout.fragment_bratafen_about, container, false);
        TextView version = root.findViewById(R.id.about_version);
        version.setText(getString(R.string.about_version, BratafenNoteApp.getVersionName(getContext())));
        version.setOnClickListener(new DebugTapListener(new DebugTapHost(version)));
        // The three entries differ only in the id passed on: 0 opens the about page, while 1 and 2
        // open the privacy statement and the user agreement through openPrivacyPolicy.
        root.findViewById(R.id.about_app).setOnClickListener(v -> ((MainActivity) getActivity()).openAbout(0));
        root.findViewById(R.id.about_privacy).setOnClickListener(v -> ((MainActivity) getActivity()).openPrivacyPolicy(1));
        root.findViewById(R.id.about_agreement).setOnClickListener(v -> ((MainActivity) getActivity()).openPrivacyPolicy(2));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // The update check of the home list: the server's app config, then ApkUpdateTimer's prompt.
        if (checkApkDownload) {
            // Requires the activity's binding callback to be a NoteListFragment; any other page
            // there throws ClassCastException.
            NoteListFragment home = (NoteListFragment) ((MainActivity) getActivity()).binding.callback;
            // The static flag is reset before observing, so a check finished earlier does not
            // carry over into this one.
            NoteListFragment.appUpdateChecked = false;
            // LiveData ties the observer to this fragment's lifecycle, so it stops receiving
            // config once the fragment is destroyed; the timer it gets is the home page's
            // uploadTimer.
            NoteListFragment.getViewModel(home).getAppConfig().observe(this, new UpdateInfoObserver((NoteCountDownTimer) home.uploadTimer));
        }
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
