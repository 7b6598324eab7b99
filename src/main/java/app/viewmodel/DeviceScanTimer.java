package app.viewmodel;

import android.os.CountDownTimer;

public class DeviceScanTimer extends CountDownTimer {
    public final DeviceScanner scanner;

    public DeviceScanTimer(DeviceScanner scanner, long j, long j2) {
        super(j, j2);
        this.scanner = scanner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished / 1000 == 4) {
            DeviceScanner.scanRequested = true;
        }
    }

    @Override
    public void onFinish() {
        this.scanner.scanTimer.start();
    }
}
