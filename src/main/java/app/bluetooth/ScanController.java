/*
 * Single scan callback that starts and stops BLE scans through BluetoothLeScannerCompat, filtered
 * by the service UUIDs in serviceUuids. setScanning builds the settings and filters and mirrors
 * the on/off state into DeviceScanner's scanning state. Single and batched results are passed one
 * at a time to listener. The shared instance comes from double-checked locking in getInstance.
 */
package app.bluetooth;

import android.annotation.TargetApi;
import android.os.ParcelUuid;

import app.scan.ScanResultListener;
import app.viewmodel.DeviceFoundCallback;
import app.viewmodel.DeviceScanner;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@TargetApi(18)
public class ScanController extends no.nordicsemi.android.support.v18.scanner.ScanCallback
        implements ScanCallback {
    public static final String TAG = ScanController.class.getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ScanCallback instance;
    public List<UUID> serviceUuids = new ArrayList<>();
    public ScanResultListener listener = null;
    public BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();

    public int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;

    public static ScanCallback getInstance() {
        if (instance == null) {
            synchronized (ScanController.class) {
                if (instance == null) {
                    instance = new ScanController();
                }
            }
        }
        return instance;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // listener must actually be a DeviceFoundCallback, because the cast throws otherwise.
        if (listener != null) {
            ((DeviceFoundCallback) listener).onDeviceFound(result);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult r : results) {
            if (listener != null) {
                ((DeviceFoundCallback) listener).onDeviceFound(r);
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
    }

    /**
     * The settings and filters are rebuilt on every call, so changes to scanMode or serviceUuids
     * apply to the next start.
     */
    public final void setScanning(boolean start) {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(scanMode);
        // With hardware batching off, results are delivered through onScanResult rather than being
        // held for onBatchScanResults.
        builder.setUseHardwareBatchingIfSupported(false);
        ScanSettings settings = builder.build();
        List<ScanFilter> filters = null;

        // Each UUID becomes its own filter; a null list passes null filters to startScan.
        if (serviceUuids != null) {
            filters = new ArrayList<>();
            for (UUID uuid : serviceUuids) {
                ParcelUuid pUuid = new ParcelUuid(uuid);
                // filter on the service UUID only
                ScanFilter filter =
                        new ScanFilter.Builder().setServiceUuid(pUuid).build();
                filters.add(filter);
            }
        }

        if (start == true) {
            try {
                scanner.startScan(filters, settings, this);
                if (listener != null) {
                    DeviceScanner.getScanningState(((DeviceFoundCallback) listener).scanner).setValue(true);
                }
            } catch (Exception e) {
                // When starting fails, the error is printed and stop runs, which also sets the
                // scanning state to false.
                e.printStackTrace();
                setScanning(false);
            }
        } else {
            scanner.stopScan(this);
            if (listener != null) {
                DeviceScanner.getScanningState(((DeviceFoundCallback) listener).scanner).setValue(false);
            }
        }

    }
}
