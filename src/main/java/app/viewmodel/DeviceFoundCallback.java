/*
 * Handles each Bluetooth scan hit by keeping the scanner's device list free of repeats and its
 * signal strengths current, then publishing the list through the scanner's LiveData. A newly seen
 * device raises the shared scanRequested flag, which restarts scanning when MainActivity reports
 * that none is running.
 */
package app.viewmodel;

import android.bluetooth.BluetoothDevice;

import app.model.BluetoothDeviceInfo;
import app.scan.ScanResultListener;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import com.pelvafen.benminote.ui.MainActivity;

public class DeviceFoundCallback implements ScanResultListener {
    public final DeviceScanner scanner;

    public DeviceFoundCallback(DeviceScanner scanner) {
        this.scanner = scanner;
    }

    public void onDeviceFound(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        String TAG = DeviceScanner.tag;
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceViewModel: device name = ");
        sb.append(device.getName());
        String msg = sb.toString();

        int rssi = result.getRssi();
        BluetoothDeviceInfo device1 = new BluetoothDeviceInfo(device, rssi);

        // contains and indexOf rely on BluetoothDeviceInfo equality, so a device equal to a listed
        // entry only has that entry's RSSI refreshed instead of being added again.
        if (!this.scanner.devices.contains(device1)) {
            DeviceScanner.scanRequested = true;
            this.scanner.devices.add(device1);
        } else {
            int position = this.scanner.devices.indexOf(device1);
            BluetoothDeviceInfo info = (BluetoothDeviceInfo) this.scanner.devices
                    .get(position);
            info.rssi = rssi;
        }

        if (DeviceScanner.scanRequested && !MainActivity.isScanning) {
            this.scanner.startScanning();
        }

        // postValue allows this to run on the scan callback thread; observers receive the same
        // list object each time.
        DeviceScanner.getDevicesLive(this.scanner).postValue(this.scanner.devices);
    }
}
