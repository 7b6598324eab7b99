package app.pen.note.ui;

import android.bluetooth.BluetoothProfile;

import app.ui.NoteCallback;
import com.pelvafen.benminote.ui.MainActivity;

/** The main screen's side of the pen SDK: it keeps the link state and whether the pen is down. */
public class NoteSessionListener implements NoteCallback {
    public final MainActivity activity;

    public NoteSessionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionStateChanged(int state) {
        MainActivity.connectionState = state;
        boolean connected = state == BluetoothProfile.STATE_CONNECTED;
        MainActivity.deviceActive = connected;
        activity.recordInfo.enabled = connected;
    }

    @Override
    public void onPenPoint(long time, int x, int y, int pressure, byte state) {
        MainActivity.isPenDown = state == 0x11;
    }

    @Override
    public void onBatteryLevel(int level) {
    }
}
