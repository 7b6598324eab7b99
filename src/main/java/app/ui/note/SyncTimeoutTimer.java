package app.ui.note;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/**
 * The 30 s limit of a cloud sync from the "mine" page: at its end the loading overlay goes and the
 * back key works again.
 */
public class SyncTimeoutTimer extends CountDownTimer {
    public final RecognitionFragment fragment;

    public SyncTimeoutTimer(RecognitionFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).showLoading(false);
            ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
        }
    }
}
