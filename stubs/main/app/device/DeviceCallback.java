// Stand-in for the pen SDK's event callback: what the SDK stand-in reports to the app.
package app.device;

public interface DeviceCallback {
    /** A BluetoothProfile state: STATE_CONNECTED or STATE_DISCONNECTED. */
    void onConnectionStateChanged(int state);

    /** One pen point in pen units; state is 0x11 down, 0x10 up, 0x00 leave. */
    void onPenPoint(long time, int x, int y, int pressure, byte state);

    /** The battery level in percent from the pen's status answer. */
    void onBatteryLevel(int level);
}
