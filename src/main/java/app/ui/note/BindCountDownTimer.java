package app.ui.note;

import android.os.CountDownTimer;

/** A countdown that the account binding page makes and never starts: its ticks and end do nothing. */
public class BindCountDownTimer extends CountDownTimer {
    public final AccountBindFragment fragment;

    public BindCountDownTimer(AccountBindFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
