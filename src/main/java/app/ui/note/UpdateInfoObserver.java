package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.EngineeringModeResponse;
import com.pelvafen.benminote.ui.MainActivity;

import bratafen.note.render.UserPrefs;

/**
 * The server's app settings (NoteCountDownTimer): an answer shows the server is reachable, its
 * test accounts are kept for the pen binding, and its newest version and download address are kept
 * for the update check, which ApkUpdateTimer runs a moment later.
 */
public class UpdateInfoObserver implements Observer<EngineeringModeResponse> {
    public final NoteCountDownTimer timer;

    public UpdateInfoObserver(NoteCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onChanged(EngineeringModeResponse response) {
        NoteListFragment fragment = timer.fragment;
        fragment.connected = response != null;
        if (response != null && response.pelvafenTestRDTestAccount != null) {
            UserPrefs.getInstance(fragment.getContext()).setTestAccount(response.pelvafenTestRDTestAccount);
        }
        if (response != null && response.fileUrl != null) {
            fragment.apkVersionCode = response.version;
            fragment.apkUrl = response.fileUrl;
            MainActivity.pendingUpdateCheck = true;
            new ApkUpdateTimer(fragment, 1000L, 1000L).start();
        }
    }
}
