/*
 * A countdown whose ticks do nothing; once the full delay has passed, it calls
 * MainActivity.tryAutoConnect with the activity it was given.
 */
package app.pen.note.ui;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Start-up delay: then the saved pen is connected again. */
public class StartupTimer extends CountDownTimer {
    public final MainActivity activity;

    public StartupTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MainActivity.tryAutoConnect(activity);
    }
}
