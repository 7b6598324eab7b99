package app.ui.note;

import android.view.View;

/** The download dialog's confirm: the recognition files for the locale are fetched. */
public class DownloadConfirmListener implements View.OnClickListener {
    public final RecognitionFragment fragment;

    public DownloadConfirmListener(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RecognitionFragment.downloadRecognition(fragment);
    }
}
