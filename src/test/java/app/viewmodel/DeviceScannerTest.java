/*
 * Starts a DeviceScanner while two StandInPen devices advertise, then checks its LiveData: the
 * list of found devices sorted by signal strength, and the scanning flag. It then runs the looper
 * to just before the end of the scan period. Finally it clears the scanner and checks that no scan
 * callback is left registered with the Bluetooth LE scanner.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import app.model.BluetoothDeviceInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.pen.StandInPen;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceScannerTest {
    @Test
    public void listsPensStrongestFirstUntilStopped() {
        new StandInPen("00:11:22:33:44:01", "Pen A").advertise(-70);
        StandInPen near = new StandInPen("00:11:22:33:44:02", "Pen B");
        // An RSSI of -40 is stronger than -70, so Pen B must come first even though it started
        // advertising second.
        near.advertise(-40);
        DeviceScanner scanner = new DeviceScanner();
        scanner.startScanning();
        shadowOf(Looper.getMainLooper()).idle();

        List<BluetoothDeviceInfo> list = DeviceScanner.getDevicesLive(scanner).getValue();
        assertEquals(2, list.size());
        assertEquals("Pen B", list.get(0).getDevice().getName());
        assertEquals(-40, list.get(0).getRssi());
        assertEquals("00:11:22:33:44:01", list.get(1).getDevice().getAddress());
        assertTrue(DeviceScanner.getScanningState(scanner).getValue());

        // Advances to 3500 ms before SCAN_PERIOD runs out, and the scan is still requested at that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeviceScanner.SCAN_PERIOD - 3500));
        assertTrue(DeviceScanner.scanRequested);

        scanner.onCleared();
        assertFalse(DeviceScanner.getScanningState(scanner).getValue());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}
