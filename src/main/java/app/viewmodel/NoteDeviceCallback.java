/*
 * Turns pen SDK callbacks into editor state. A connection change refreshes the connected pen and
 * posts a connected flag. Each pen point goes to NoteViewModel.sendPenStroke, and a battery report
 * becomes the status text.
 */
package app.viewmodel;

import android.bluetooth.BluetoothProfile;

import app.ui.NoteCallback;

/** The pen SDK's reports to the editor: connection changes, pen points and the battery level. */
public class NoteDeviceCallback implements NoteCallback {
    public final NoteViewModel viewModel;

    public NoteDeviceCallback(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onConnectionStateChanged(int state) {
        NoteViewModel.refreshConnectedDevice(viewModel);
        // postValue lets these callbacks arrive on any thread; only STATE_CONNECTED counts as
        // connected.
        viewModel.connectivity.postValue(state == BluetoothProfile.STATE_CONNECTED);
    }

    @Override
    public void onPenPoint(long time, int x, int y, int pressure, byte state) {
        NoteViewModel.sendPenStroke(viewModel, time, x, y, pressure, state);
    }

    @Override
    public void onBatteryLevel(int level) {
        NoteViewModel.statusTextOf(viewModel).postValue(level + "%");
    }
}
