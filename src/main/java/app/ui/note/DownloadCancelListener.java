package app.ui.note;

import android.view.View;

/** The download dialog's cancel: nothing is fetched, and the page no longer asks on its own. */
public class DownloadCancelListener implements View.OnClickListener {
    public final RecognitionFragment fragment;

    public DownloadCancelListener(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.needDownloadFlag = false;
    }
}
