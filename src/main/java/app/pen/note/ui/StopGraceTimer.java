package app.pen.note.ui;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Runs while the app stays in the background with a pen online; then the pen link is ended. */
public class StopGraceTimer extends CountDownTimer {
    public final MainActivity activity;

    public StopGraceTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.stopTimerArmed = false;
        MainActivity.retryCount = 0;
        if (activity.bluetoothService != null && activity.bluetoothService.isConnected()) {
            activity.bluetoothService.disconnect();
        }
    }
}
