package app.bluetooth;

/**
 * BluetoothService calls these with BluetoothProfile state constants and with raw or reassembled
 * notification bytes.
 */
public interface SchedulerCallback {
    void onStateChanged(int state);

    void onDataReceived(byte[] data);
}
