/*
 * Counts down with its ticks ignored. When it finishes, it clears the activity's pendingRecheck
 * flag. The caller starts and cancels it.
 */
package app.pen.note.ui;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Recheck delay: then no recheck is pending. */
public class RecheckTimer extends CountDownTimer {
    public final MainActivity activity;

    public RecheckTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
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
        activity.pendingRecheck = false;
    }
}
