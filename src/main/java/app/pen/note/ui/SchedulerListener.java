package app.pen.note.ui;

import android.bluetooth.BluetoothProfile;

import app.bluetooth.SchedulerCallback;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The main screen's listener on the Bluetooth service: it keeps the link state and, during an
 * offline sync, counts each packet as progress so that the sync thread's idle count starts over.
 */
public class SchedulerListener implements SchedulerCallback {
    public final MainActivity activity;

    public SchedulerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        MainActivity.connectionState = state;
        MainActivity.deviceActive = state == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public void onDataReceived(byte[] data) {
        if (MainActivity.isSyncing) {
            activity.tickCount = 0;
        }
    }
}
