package app.viewmodel;

import android.bluetooth.BluetoothProfile;

import java.nio.ByteBuffer;

import app.bluetooth.SchedulerCallback;

/**
 * The editor's listener on the pen's online frames: 0x88, the state (0x11 down, 0x10 up), then X,
 * Y and pressure as big-endian shorts. Each point goes to the editor as a touch.
 */
public class NoteSyncCallback implements SchedulerCallback {
    public final NoteViewModel viewModel;

    public NoteSyncCallback(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStateChanged(int state) {
        viewModel.connectivity.postValue(state == BluetoothProfile.STATE_CONNECTED);
    }

    @Override
    public void onDataReceived(byte[] data) {
        if (data == null || data.length < 8 || (data[0] & 0xFF) != 0x88) {
            return;
        }
        ByteBuffer frame = ByteBuffer.wrap(data, 2, 6);
        int x = frame.getShort() & 0xFFFF;
        int y = frame.getShort() & 0xFFFF;
        int pressure = frame.getShort() & 0xFFFF;
        NoteViewModel.repositoryOf(viewModel).executors.diskExecutor.execute(
                new SendStrokeTask(viewModel, x, y, pressure, data[1], System.currentTimeMillis()));
    }
}
