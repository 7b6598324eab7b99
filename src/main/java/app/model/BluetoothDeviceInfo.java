package app.model;

import android.bluetooth.BluetoothDevice;

/**
 * One pen in the scan list: the device and its last signal strength. Two entries are equal when
 * they name the same address, so a pen seen again updates its entry.
 */
public class BluetoothDeviceInfo {
    public final BluetoothDevice device;
    public int rssi;

    public BluetoothDeviceInfo(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BluetoothDeviceInfo
                && device.getAddress().equals(((BluetoothDeviceInfo) o).device.getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
