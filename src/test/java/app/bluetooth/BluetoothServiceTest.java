/*
 * Connects BluetoothService's singleton to a StandInPen, with the StandInPenGatt shadow in place.
 * Each test calls connect, idles the main looper so the queued callbacks run, then sleeps so the
 * service's own threads can work before the checks. The service and its threads outlive a test, so
 * @After calls BluetoothServiceReset.clear.
 */
package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvafen.benminote.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.pen.StandInPen;
import standin.pen.StandInPenGatt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = StandInPenGatt.class)
public class BluetoothServiceTest {
    @Test
    public void connectsGreetsAndReadsStatus() throws Exception {
        // The pen is built with the address that connect uses below; its written list records what
        // the service sends to it.
        StandInPen pen = new StandInPen("00:11:22:33:44:55", "Pen");
        List<Integer> states = new ArrayList<>();
        List<byte[]> data = new ArrayList<>();
        BluetoothService service = BluetoothService.getInstance();
        // The data list is guarded by its own lock, which the test also takes when it reads the
        // list after sleeping.
        service.setListener(new SchedulerCallback() {
            public void onStateChanged(int s) { states.add(s); }
            public void onDataReceived(byte[] d) { synchronized (data) { data.add(d); } }
        }, 0);
        service.connect(RuntimeEnvironment.getApplication(), "00:11:22:33:44:55");
        // The idle runs the callbacks posted to the main thread, and the sleep gives the service's
        // other threads time to act; both must come before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800);
        // The first state the listener gets must be 2, and the first bytes sent to the pen must be
        // {3, -4}, before the test writes anything.
        assertEquals(Integer.valueOf(2), states.get(0));
        assertArrayEquals(new byte[]{3, -4}, pen.written.get(0));
        service.write(new byte[]{1, -2});
        Thread.sleep(1300);
        synchronized (data) {
            // After the write of {1, -2}, the first frame the listener receives must start with
            // 0x81 and then 80.
            assertEquals((byte) 0x81, data.get(0)[0]);
            assertEquals((byte) 80, data.get(0)[1]);
        }
    }

    @Test
    public void onlineFramesThatTheStoppedScreenLeavesDoNotHoldTheCallbackThread() throws Exception {
        StandInPen pen = new StandInPen("00:11:22:33:44:55", "Pen");
        BluetoothService service = BluetoothService.getInstance();
        service.connect(RuntimeEnvironment.getApplication(), "00:11:22:33:44:55");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800);
        // The chained assignment sets both static screen flags, so the frames below arrive while
        // the screen counts as online and stopped.
        MainActivity.isOnline = MainActivity.isStopped = true;
        // One frame more than the frame queue holds.
        Thread callbacks = new Thread(() -> {
            for (int i = 0; i <= 4000; i++) {
                pen.write(100, 100, 500);
            }
        });
        callbacks.start();
        callbacks.join(5000);
        // Read before cleanup, because clear ends the threads, and the writing thread could finish
        // only after that.
        boolean held = callbacks.isAlive();
        // The consumer ends while the screen is still stopped, so it never waits on the emptied queue.
        BluetoothServiceReset.clear();
        MainActivity.isOnline = MainActivity.isStopped = false;
        service.frameQueue.clear();
        // Asserted only after the static flags and the queue are restored, so a failure still
        // leaves them clean for later tests.
        assertFalse(held);
    }

    @After
    public void stopPenThreads() throws InterruptedException {
        BluetoothServiceReset.clear();
    }
}
