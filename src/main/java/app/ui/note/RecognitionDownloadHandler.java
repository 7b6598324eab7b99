/*
 * Turns the recognition download's messages into state on the RecognitionFragment. Start resets
 * the counters, progress recomputes the done share from progress and totalBytes, and done or
 * failure end the download and tidy up the screen.
 */
package app.ui.note;

import android.os.Handler;
import android.os.Message;


import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import android.widget.Toast;

/**
 * The recognition files' download on the "mine" page, by what: -1 failure, 0 start, 1 progress,
 * 2 done. The share done goes to downloadRatio; at the end, or on failure, the loading overlay
 * and the popup go.
 */
public class RecognitionDownloadHandler extends Handler {
    public final RecognitionFragment fragment;

    public RecognitionDownloadHandler(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.progress = 0;
                fragment.downloadRatio = 0.0D;
                break;
            case 1:
                // A total of zero or less leaves the ratio as it was, so there is no division by
                // zero; for example, progress 250 of totalBytes 1000 gives 0.25.
                if (fragment.totalBytes > 0) {
                    fragment.downloadRatio = (double) fragment.progress / fragment.totalBytes;
                }
                break;
            case -1:
            case 2:
                // Done pins the ratio at 1.0, while a failure keeps the last share reached.
                fragment.downloadRatio = msg.what == 2 ? 1.0D : fragment.downloadRatio;
                fragment.downloading = false;
                if (fragment.downloadPopupWindow != null) {
                    fragment.downloadPopupWindow.dismiss();
                }
                // When the fragment is no longer attached, the activity calls and the failure
                // toast are skipped, but the downloading flag and the popup are still cleared
                // above.
                if (fragment.getActivity() != null) {
                    ((MainActivity) fragment.getActivity()).setDownloading(false);
                    ((MainActivity) fragment.getActivity()).showLoading(false);
                    if (msg.what == -1) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
