/*
 * Delays a device connection for DeviceFragment, and its ticks do nothing. When the countdown
 * ends, it resets MainActivity's static retry count and connects to the fragment's target address
 * and name.
 */
package app.ui.note;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

public class DeviceConnectTimer extends CountDownTimer {
    public final DeviceFragment owner;

    public DeviceConnectTimer(DeviceFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = fragment;
    }

    @Override
    public void onFinish() {
        MainActivity.retryCount = 0;
        // The activity is cast without a null check, so the fragment must still be attached when
        // the timer finishes.
        MainActivity activity = (MainActivity) owner.getActivity();
        activity.connectDevice(owner.targetAddress, owner.targetName);
        // connectPending is cleared only after connectDevice has been called.
        DeviceFragment.connectPending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
