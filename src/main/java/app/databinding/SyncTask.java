package app.databinding;

import android.text.TextUtils;

import com.pelvafen.benminote.ui.MainActivity;

/**
 * The main screen's start-up cloud sync: when a user is signed in, one sync pass with the stored
 * token (app.SyncTask), on the disk executor it was posted to.
 */
public class SyncTask implements Runnable {
    public final NoteRepository repository;
    public final MainActivity activity;

    public SyncTask(NoteRepository repository, MainActivity activity) {
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public void run() {
        String token = repository.userPrefs.getAccessToken();
        if (!TextUtils.isEmpty(token) && !activity.isFinishing()) {
            new app.SyncTask(repository, token).run();
        }
    }
}
