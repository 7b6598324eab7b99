/*
 * Delayed reconnect used after too many connected events; when it finishes, it resets
 * mtuRetryCount so the next connect gets a fresh set of five.
 */
package app.bluetooth;

import android.os.CountDownTimer;

public class RetryTimer extends CountDownTimer {
    public final BluetoothService manager;

    public RetryTimer(BluetoothService manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        manager.mtuRetryCount = 0;
        manager.connect(manager.getContext(), manager.getDeviceAddress());
    }
}
