package app.pen.note.ui;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Restarted by each pen session; when it runs out, the pen no longer counts as active. */
public class DeviceTimeoutTimer extends CountDownTimer {
    public final MainActivity activity;

    public DeviceTimeoutTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MainActivity.deviceActive = false;
    }
}
