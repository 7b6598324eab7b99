package app.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bluetooth.ScanController;
import app.model.BluetoothDeviceInfo;
import app.model.RecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pen scan list: the pens found so far, strongest signal first, and whether a scan runs.
 * The scan timer asks for a rescan in each period; the next result then restarts the scan.
 */
public class DeviceScanner extends ViewModel {
    public static String tag = DeviceScanner.class.getSimpleName();
    public static boolean scanRequested = false;
    public static final long SCAN_PERIOD = 10000;
    public List<BluetoothDeviceInfo> devices = new ArrayList<>();
    public CountDownTimer scanTimer = new DeviceScanTimer(this, SCAN_PERIOD, 1000);
    private final MutableLiveData<List<BluetoothDeviceInfo>> devicesLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scanning = new MutableLiveData<>(false);
    /** The connected pen's state: hidden, enabled, battery level (pageCount). */
    public final MutableLiveData<RecordInfo> recordInfo = new MutableLiveData<>();
    /** Whether a pen session runs, and with which pen. */
    public final MutableLiveData<Boolean> sessionState = new MutableLiveData<>(false);
    public BluetoothDeviceInfo session;

    public MutableLiveData<RecordInfo> getRecordInfo() {
        return recordInfo;
    }

    public BluetoothDeviceInfo getSession() {
        return session;
    }

    public static MutableLiveData<List<BluetoothDeviceInfo>> getDevicesLive(DeviceScanner scanner) {
        return scanner.devicesLive;
    }

    public static MutableLiveData<Boolean> getScanningState(DeviceScanner scanner) {
        return scanner.scanning;
    }

    /**
     * Sorts the list and (re)starts the scan and its timer.
     */
    public void startScanning() {
        scanRequested = false;
        Collections.sort(devices, new DeviceRssiComparator(this));
        ScanController controller = (ScanController) ScanController.getInstance();
        controller.listener = new DeviceFoundCallback(this);
        controller.setScanning(false);
        controller.setScanning(true);
        scanTimer.cancel();
        scanTimer.start();
    }

    public void stopScanning() {
        scanTimer.cancel();
        ((ScanController) ScanController.getInstance()).setScanning(false);
    }

    @Override
    protected void onCleared() {
        stopScanning();
    }
}
