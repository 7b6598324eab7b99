package app.ui.note;

import android.os.CountDownTimer;

/** The time a background's download may take; when it runs out the download counts as failed. */
public class DetailCountDownTimer extends CountDownTimer {
    public final NoteDetailFragment fragment;

    public DetailCountDownTimer(NoteDetailFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        NoteDetailFragment.postMessage(fragment, 2);
    }
}
