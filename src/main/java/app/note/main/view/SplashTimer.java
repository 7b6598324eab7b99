package app.note.main.view;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.StartActivity;

/** Shows the splash for its time, then enters the main screen. */
public class SplashTimer extends CountDownTimer {
    public final StartActivity activity;

    public SplashTimer(StartActivity activity, long millisInFuture, long countDownInterval) {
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
