/*
 * Runs a repeating sync check for DeviceFragment. When 12 whole seconds remain, it calls
 * checkSync. At the end, sync mode 2 resets the fragment's retry count and turns sync off in
 * MainActivity, and any other mode restarts the fragment's syncTimer.
 */
package app.ui.note;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

public class SyncCountdownTimer extends CountDownTimer {
    public final DeviceFragment owner;

    public SyncCountdownTimer(DeviceFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = fragment;
    }

    @Override
    public void onFinish() {
        if (DeviceFragment.getSyncMode(owner) == 2) {
            owner.retryCount = 0;
            MainActivity activity = (MainActivity) owner.getActivity();
            activity.setSyncEnabled(false);
        } else {
            owner.syncTimer.start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 剩余 12 秒时检查一次
        boolean between = (millisUntilFinished / 1000) == 12;
        // Integer division truncates, so any tick from 12000 to 12999 ms matches. With a 1000 ms
        // interval that is usually one tick, but a shorter interval can call checkSync more than
        // once.
        if (between) {
            owner.checkSync();
        }
    }
}
