/*
 * Orders scanned devices by signal strength, strongest first: the arguments are swapped in
 * Long.compare, so RSSI -40 sorts ahead of -70.
 */
package app.viewmodel;

import java.util.Comparator;

import app.model.BluetoothDeviceInfo;

public class DeviceRssiComparator implements Comparator {
    public DeviceRssiComparator(DeviceScanner scanner) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        long rssi1 = ((BluetoothDeviceInfo) obj1).getRssi();
        long rssi2 = ((BluetoothDeviceInfo) obj2).getRssi();
        return Long.compare(rssi2, rssi1);
    }
}
