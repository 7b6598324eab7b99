package app.bluetooth;

import app.pen.note.ui.SchedulerListener;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * Ends the threads that a pen connection starts and waits for them: BluetoothService's frame
 * consumer, which the app keeps for good, and the polling of the main screen that listens to the
 * service. Then it drops the link, which the service also keeps: a later test's write would
 * connect it again and start the polling anew, and its count of connects since the last reported
 * disconnect, which closing does not report: on the sixth the service drops the link, so counts
 * kept from earlier tests would drop a later test's link. A test that connects calls this in its
 * teardown, so that neither the threads, the pen nor the count outlive it.
 */
public final class BluetoothServiceReset {
    private BluetoothServiceReset() {
    }

    public static void clear() throws InterruptedException {
        BluetoothService service = BluetoothService.getInstance();
        if (service.stateListener instanceof SchedulerListener) {
            MainActivity activity = ((SchedulerListener) service.stateListener).activity;
            end(MainActivity.getSyncThread(activity), () -> MainActivity.setPolling(activity, false));
        }
        end(service.consumerThread, () -> service.setConsumerActive(false));
        service.consumerThread = null;
        if (service.gatt != null) {
            service.gatt.close();
            service.gatt = null;
        }
        service.mtuRetryCount = 0;
    }

    /** The consumer sets its flag when it starts, so the flag is cleared again until it has ended. */
    private static void end(Thread thread, Runnable stop) throws InterruptedException {
        stop.run();
        while (thread != null && thread.isAlive()) {
            stop.run();
            thread.join(100);
        }
    }
}
