package app.pen.note.ui;

import android.bluetooth.BluetoothProfile;
import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Restarted when the link drops (MainActivity.restartTimer); when it runs out unconnected, the saved pen is connected again. */
public class ReconnectTimer extends CountDownTimer {
    public final MainActivity activity;

    public ReconnectTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (MainActivity.retryCount != BluetoothProfile.STATE_CONNECTED) {
            MainActivity.tryAutoConnect(activity);
        }
    }
}
