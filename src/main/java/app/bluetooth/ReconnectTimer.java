/*
 * Watchdog for connect. Each time its 5 s run finishes, it counts an attempt. If the last reported
 * state is not connected, it closes the link and reconnects, which restarts the timer too. It
 * restarts itself until six attempts are used up.
 */
package app.bluetooth;

import android.bluetooth.BluetoothProfile;
import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

public class ReconnectTimer extends CountDownTimer {
    public final BluetoothService manager;

    public ReconnectTimer(BluetoothService manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        manager.reconnectAttempts += 1;
        if (manager.getGatt() != null && MainActivity.retryCount != BluetoothProfile.STATE_CONNECTED) {
            manager.getGatt().disconnect();
            manager.getGatt().close();
            manager.connect(manager.getContext(), manager.getDeviceAddress());
        }
        // Trace: attempts 1 to 5 restart the timer while not connected. At the sixth, or as soon
        // as a connected state is seen, the count goes back to 0 and the timer stops.
        if (manager.reconnectAttempts < 6
                && MainActivity.retryCount != BluetoothProfile.STATE_CONNECTED) {
            manager.reconnectTimer.start();
        } else {
            manager.reconnectAttempts = 0;
            manager.reconnectTimer.cancel();
        }
    }
}
