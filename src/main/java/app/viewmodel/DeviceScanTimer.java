/*
 * Countdown timer that raises the shared scanRequested flag once per cycle and starts the
 * scanner's scanTimer again when it finishes.
 */
package app.viewmodel;

import android.os.CountDownTimer;

public class DeviceScanTimer extends CountDownTimer {
    public final DeviceScanner scanner;

    public DeviceScanTimer(DeviceScanner scanner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.scanner = scanner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division matches any tick with 4000 to 4999 ms left; for example, 4600 / 1000 is
        // 4.
        if (millisUntilFinished / 1000 == 4) {
            DeviceScanner.scanRequested = true;
        }
    }

    @Override
    public void onFinish() {
        this.scanner.scanTimer.start();
    }
}
