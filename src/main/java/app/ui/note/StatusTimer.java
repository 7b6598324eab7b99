package app.ui.note;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** The 3 s wait for the pen's status: at its end the loading overlay goes. */
public class StatusTimer extends CountDownTimer {
    public final RecognitionFragment fragment;

    public StatusTimer(RecognitionFragment fragment, long millisInFuture, long countDownInterval) {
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
        }
    }
}
