package app.pen.note.ui;

import android.bluetooth.BluetoothProfile;

import androidx.lifecycle.ViewModelProviders;

import app.device.PrinterDevice;
import app.model.RecordInfo;
import app.ui.NoteCallback;
import app.viewmodel.DeviceScanner;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The main screen's side of the pen SDK: it keeps the link state and whether the pen is down; a
 * connected pen is saved as the paired pen and shown with its battery level, as SchedulerListener does.
 * An open editor gets the pen's reports too.
 */
public class NoteSessionListener implements NoteCallback {
    public final MainActivity activity;
    /** The open editor's callback (NoteViewModel.initPrinterManager), which gets the pen's reports as well. */
    public NoteCallback editor;

    public NoteSessionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionStateChanged(int state) {
        MainActivity.connectionState = state;
        boolean connected = state == BluetoothProfile.STATE_CONNECTED;
        MainActivity.deviceActive = connected;
        MainActivity.penConnected = connected;
        activity.recordInfo.enabled = connected;
        PrinterDevice pen = connected ? MainActivity.getDeviceConnection(activity).getConnectedDevice() : null;
        if (pen != null) {
            MainActivity.getNoteManager(activity).savePairedAddress(pen.address);
            MainActivity.getNoteManager(activity).savePairedName(pen.name);
        }
        if (!connected) {
            SchedulerListener.showSession(activity, null, false);
        }
        if (editor != null) {
            editor.onConnectionStateChanged(state);
        }
    }

    @Override
    public void onPenPoint(long time, int x, int y, int pressure, byte state) {
        MainActivity.isPenDown = state == 0x11;
        if (editor != null) {
            editor.onPenPoint(time, x, y, pressure, state);
        }
    }

    @Override
    public void onBatteryLevel(int level) {
        RecordInfo info = new RecordInfo();
        info.enabled = true;
        info.pageCount = level;
        ViewModelProviders.of(activity).get(DeviceScanner.class).recordInfo.postValue(info);
        SchedulerListener.showSession(activity, MainActivity.getNoteManager(activity).getPairedAddress(), true);
        if (editor != null) {
            editor.onBatteryLevel(level);
        }
    }
}
