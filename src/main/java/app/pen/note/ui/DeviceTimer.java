/*
 * Counts down with its ticks ignored. When it finishes, it calls sendKeepAlive on the activity it
 * holds. The caller starts and cancels it.
 */
package app.pen.note.ui;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Inactivity delay: then the pen is kept awake. */
public class DeviceTimer extends CountDownTimer {
    public final MainActivity activity;

    public DeviceTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Left empty, so only the total length given to the constructor matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.sendKeepAlive();
    }
}
