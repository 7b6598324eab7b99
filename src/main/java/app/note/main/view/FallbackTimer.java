package app.note.main.view;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.StartActivity;

/** Stands behind the splash: when it runs out, it also enters the main screen. */
public class FallbackTimer extends CountDownTimer {
    public final StartActivity activity;

    public FallbackTimer(StartActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.enterMain();
    }
}
