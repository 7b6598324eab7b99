/*
 * Keeps a single BLE GATT connection for the whole process and routes the device's notifications
 * to two SchedulerCallback listeners. connect opens the link, and GattEventHandler then drives the
 * setup in order: it requests an MTU, discovers services once the MTU succeeds, and enables
 * notifications on the matching characteristic set, which also picks the write characteristic.
 * Incoming bytes are handled by mode flags in MainActivity. Sync mode rebuilds 180-byte packets on
 * the callback thread, online mode cuts 20-byte frames into frameQueue for QueueConsumerThread,
 * and otherwise each value goes straight to both listeners. Writes run through Rx timers and
 * WriteCallback. ReconnectTimer and RetryTimer call connect again to recover the link.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.pelvafen.benminote.ui.MainActivity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class BluetoothService {
    public static final String TAG = BluetoothService.class.getSimpleName();
    /**
     * First of three triples (serviceUuidA, charUuidA, charUuidB), (serviceUuidB, charUuidC,
     * charUuidD) and (serviceUuidC, charUuidE, charUuidF). In each triple NotifyCallback
     * subscribes to the first characteristic and uses the second as writeCharacteristic.
     */
    public final UUID serviceUuidA = UUID.fromString("00000da1-3c17-d293-8e48-14fe2e4da212");
    public final UUID charUuidA = UUID.fromString("0000b003-0000-1000-8000-00805f9b34fb");
    public final UUID charUuidB = UUID.fromString("0000b002-0000-1000-8000-00805f9b34fb");
    /**
     * Descriptor that NotifyCallback writes ENABLE_NOTIFICATION_VALUE to.
     */
    public final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final UUID serviceUuidB = UUID.fromString("0000e0ff-3c17-d293-8e48-14fe2e4da212");
    public final UUID charUuidC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public final UUID charUuidD = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public final UUID serviceUuidC = UUID.fromString("69400001-b5a3-f393-e0a9-e50e24dcca99");
    public final UUID charUuidE = UUID.fromString("69400002-b5a3-f393-e0a9-e50e24dcca99");
    public final UUID charUuidF = UUID.fromString("69400003-b5a3-f393-e0a9-e50e24dcca99");
    /**
     * Created on the first connect only; later connects reuse the running thread.
     */
    public QueueConsumerThread consumerThread;
    /**
     * Set to 0, 1 or 2 by CharacteristicFilter just before NotifyCallback reads it for the same
     * characteristic.
     */
    public int serviceIndex = 0;
    public Context context;
    public BluetoothGatt gatt;
    public String deviceAddress;
    public String deviceName;
    public boolean connected = false;
    public boolean resetFlag = false;
    /**
     * Filled by setListener: slot 0 goes here, slot 1 goes to dataListener. stateListener gets
     * every state change, sync packets and plain-mode data. dataListener gets plain-mode data and
     * the online frames the consumer thread passes on.
     */
    public SchedulerCallback stateListener = null;
    public SchedulerCallback dataListener = null;
    /**
     * Set by the first write, so only that write gets the 1000 ms delay.
     */
    public boolean firstPacketSent = false;
    public CountDownTimer retryTimer = null;
    /**
     * Counted up by ReconnectTimer.onFinish and reset to 0 on a connected event (only when
     * stateListener is set) or after the sixth attempt.
     */
    public int reconnectAttempts = 0;
    /**
     * Despite the name, this counts whole 180-byte sync packets delivered to stateListener, one
     * per packet. The sync start marker resets it to 0.
     */
    public int totalBytes;
    /**
     * Counts sync-mode notifications whose length is neither 180 nor 20.
     */
    public int incompletePackets = 0;
    /**
     * Counts connected events and goes back to 0 on disconnect or when RetryTimer fires. A
     * connected event that finds it already at 5 closes the link and starts retryTimer.
     */
    public int mtuRetryCount = 0;
    public Subject<byte[], byte[]> pendingRequests = PublishSubject.<byte[]>create().toSerialized();
    private Subject<byte[], byte[]> echoPublisher = PublishSubject.<byte[]>create().toSerialized();
    /**
     * Capacities match the frame sizes: 180 bytes per sync packet and 20 per online frame. Each
     * queue is drained on reaching that size, so put does not block there. Once 4000 frames are
     * waiting in frameQueue, further online frames are dropped rather than block the callback thread.
     */
    public BlockingQueue<Byte> packetQueue = new ArrayBlockingQueue<Byte>(180);
    public BlockingQueue<Byte> chunkQueue = new ArrayBlockingQueue<Byte>(20);
    public BlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<byte[]>(4000);
    /**
     * 5 s watchdog, restarted by every connect. Its ticks do nothing, and all the work happens in
     * onFinish.
     */
    public CountDownTimer reconnectTimer = new ReconnectTimer(this, 5000, 1000);
    /**
     * Volatile because QueueConsumerThread polls it from its own thread; setting it false ends
     * that loop.
     */
    public volatile boolean consumerActive = false;
    /**
     * Set true by NotifyCallback and false on disconnect. While false, the consumer thread leaves
     * frameQueue untouched.
     */
    public boolean readyForData = false;
    /**
     * Chosen by NotifyCallback from the matched triple; WriteCallback skips every write while this
     * is null.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public float calibrationA = 11699;
    public float calibrationB = 18999;
    public float calibrationC = 2047;

    private BluetoothService() {
        // binds to the calling thread's Looper; throws if there is none
        new Handler();
        // Waits 8 s before reconnecting; started only from the MTU retry limit in
        // onConnectionStateChange.
        retryTimer = new RetryTimer(this, 8000, 1000);
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public Context getContext() {
        return context;
    }

    private void setIncompletePackets(int incompletePackets) {
        this.incompletePackets = incompletePackets;
    }

    public BlockingQueue getPacketQueue() {
        return packetQueue;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    private BlockingQueue getChunkQueue() {
        return chunkQueue;
    }

    private BlockingQueue getFrameQueue() {
        return frameQueue;
    }

    boolean isConsumerActive() {
        return consumerActive;
    }

    void setConsumerActive(boolean consumerActive) {
        this.consumerActive = consumerActive;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    int getServiceIndex() {
        return serviceIndex;
    }

    void setServiceIndex(int serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    BluetoothGattCharacteristic getWriteCharacteristic() {
        return writeCharacteristic;
    }

    void setWriteCharacteristic(BluetoothGattCharacteristic writeCharacteristic) {
        this.writeCharacteristic = writeCharacteristic;
    }

    /**
     * Reports whether a BluetoothGatt is held, not the link state; disconnect and release leave
     * the field set.
     */
    public boolean isConnected() {
        return gatt != null;
    }

    /**
     * Sets the connected flag, which follows link state changes; isConnected does not read this
     * flag.
     */
    public void setRunning(boolean running) {
        connected = running;
    }

    /**
     * The holder class builds the instance on the first call, so that call must come from a thread
     * with a Looper (see the constructor).
     */
    public static BluetoothService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Keeps the gatt reference, so isConnected still returns true afterwards, and a later connect
     * or release closes the same object again.
     */
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            connected = false;
        }
    }

    /**
     * Slots other than 0 and 1 are ignored.
     */
    public void setListener(SchedulerCallback callback, int slot) {
        if (slot == 0) {
            stateListener = callback;
        } else if (slot == 1) {
            dataListener = callback;
        }
    }

    /**
     * Returns false without touching gatt if the adapter is disabled or no device is found.
     * Otherwise it replaces any previous gatt, starts the watchdog and returns true before the
     * link is up; the outcome arrives in onConnectionStateChange.
     */
    public boolean connect(Context context, String deviceAddress) {
        // The application context is kept because the timers reconnect long after the caller may
        // be gone.
        this.context = context.getApplicationContext();
        this.deviceAddress = deviceAddress;

        BluetoothAdapter ad = BluetoothAdapter.getDefaultAdapter();
        if (!ad.isEnabled()) {
            return false;
        }

        BluetoothDevice device = ad.getRemoteDevice(deviceAddress);
        if (device == null) {
            return false;
        }
        // Clear the previous device of this address
        if (this.gatt != null) {
            this.gatt.disconnect();
            this.gatt.close();
        }
        // autoConnect is false, so this is a direct connection attempt; the timers handle retries.
        this.gatt = device.connectGatt(this.context, false, new GattEventHandler());
        this.deviceName = this.gatt.getDevice().getName();

        reconnectTimer.start();

        if (consumerThread == null) {
            consumerThread = new QueueConsumerThread();
            consumerThread.start();
        }
        return true;
    }


    /**
     * data may be empty (the offline sync start). Only the first write since startup waits 1000 ms; later
     * writes are scheduled with no delay.
     */
    public void write(byte[] data) {
        if (!firstPacketSent) {
            firstPacketSent = true;
            writeWithDelay(data, 1000);
        } else {
            writeWithDelay(data, 0);
        }
    }

    /**
     * Gives two lowercase hex digits and a trailing space per byte. For example, {-1, 10} becomes
     * "ff 0a ": -1 turns into 255, which is "ff", and 10 is padded to "0a".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte thisByte : bytes) {
            int i = thisByte;
            // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255.
            if (i < 0) {
                i += 256;
            }
            if (i >= 0 && i < 16) {
                result.append("0" + Integer.toHexString(i));
            } else {
                result.append(Integer.toHexString(i));
            }
            result.append(" ");
        }
        return result.toString();
    }

    /**
     * Needs connect to have run first, because gatt is dereferenced here. The write is only
     * scheduled when gatt.connect() returns true; WriteCallback then runs on the Rx timer's
     * scheduler after delay ms.
     */
    public void writeWithDelay(byte[] request, long delay) {
        if (gatt.connect()) {
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribe(new WriteCallback(this, request));
        }
    }


    /**
     * After using a gatt you should use this method to close the connection or you can make a memory leak.
     */
    public void release() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }

        // Once completed, the subject emits nothing more, so release also ends pendingRequests for
        // good.
        pendingRequests.onCompleted();
    }

    public void setCalibration(float calibrationA, float calibrationB, float calibrationC) {
        this.calibrationA = calibrationA;
        this.calibrationB = calibrationB;
        this.calibrationC = calibrationC;
    }

    /**
     * Android delivers these callbacks on a Bluetooth binder thread, not the thread that called
     * connect.
     */
    class GattEventHandler extends BluetoothGattCallback {
        // the enclosing service, used by the Rx callbacks
        final BluetoothService service = BluetoothService.this;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Listener notification, the MainActivity.retryCount update, the attempt reset and
            // setRunning all happen only when stateListener is set; the MTU request below runs
            // either way.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (stateListener != null) {
                    stateListener.onStateChanged(BluetoothProfile.STATE_CONNECTED);
                    // MainActivity.retryCount holds the last reported state; ReconnectTimer reads
                    // it to decide whether to reconnect.
                    MainActivity.retryCount = BluetoothProfile.STATE_CONNECTED;
                    reconnectAttempts = 0;
                    BluetoothService.this.setRunning(true);
                }
                // The rest of the setup continues in onMtuChanged.
                getGatt().requestMtu(248);
                // Trace: counts 0 to 4 become 1 to 5 on successive connected events without a
                // disconnect in between. The next event, at 5, closes gatt and schedules
                // RetryTimer.
                if (mtuRetryCount < 5) {
                    mtuRetryCount = mtuRetryCount + 1;
                } else {
                    if (getGatt() != null) {
                        getGatt().disconnect();
                        getGatt().close();
                        retryTimer.start();
                    }
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                if (stateListener != null) {
                    stateListener.onStateChanged(BluetoothProfile.STATE_CONNECTING);
                    MainActivity.retryCount = BluetoothProfile.STATE_CONNECTING;
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clearing readyForData stops the consumer thread from taking frames until
                // notifications are enabled again.
                readyForData = false;
                BluetoothService.this.setRunning(false);
                mtuRetryCount = 0;
                if (stateListener != null) {
                    stateListener.onStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                    MainActivity.retryCount = BluetoothProfile.STATE_DISCONNECTED;
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // On success, service discovery starts. On failure it asks again for 244, and that
            // repeats for as long as requests keep failing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.discoverServices();
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            } else {
                getGatt().requestMtu(244);
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            List services = gatt.getServices();
            CharacteristicsMapper mapper = new CharacteristicsMapper(this);
            // flatten every service into its characteristics
            Observable<BluetoothGattCharacteristic> characteristicObservable =
                    Observable.<BluetoothGattService>from(services).flatMap(mapper);
            // Observable.from emits synchronously, so for each characteristic the filter sets
            // serviceIndex and NotifyCallback then reads it before the next one is checked.
            characteristicObservable
                    .filter(new CharacteristicFilter(this))
                    .subscribe(new NotifyCallback(this, gatt));

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] response = characteristic.getValue();
            // Sync mode takes the else branch. Outside sync, MainActivity.isOnline chooses between
            // 20-byte framing and passing the raw value to both listeners.
            if (!MainActivity.isSyncing) {


                // Splitting the data into 20-byte frames and putting them in a queue
                if (MainActivity.isOnline) {
                    for (byte data : response) {
                        try {
                            getChunkQueue().put(data);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Bytes from successive notifications pile up here. Every 20th byte
                        // completes a frame, taken out in arrival order; a 60-byte notification,
                        // for example, yields three frames.
                        if (getChunkQueue().size() == 20) {
                            // Place the frame in an array
                            byte[] frame = new byte[20];
                            for (int i = 0; i < 20; i++) {
                                try {
                                    frame[i] = (byte) getChunkQueue().take();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Put the received frame in the frame queue
                            try {
                                getFrameQueue().offer(frame, 0, TimeUnit.MILLISECONDS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Both listeners get the same array instance.
                    if (stateListener != null) {
                        stateListener.onDataReceived(response);
                    }
                    if (dataListener != null) {
                        dataListener.onDataReceived(response);
                    }
                }
            } else {
                if (response.length != 180 && response.length != 20) {
                    incompletePackets = incompletePackets + 1;
                }
                // A 20-byte notification starting with 134, arriving while no partial packet is
                // buffered, is treated as a sync start. stateListener gets a built 180-byte array
                // first, then the notification itself, and both counters are reset.
                if (packetQueue.size() == 0 && (response[0] & 0xff) == 134 && response.length == 20) {
                    byte[] data = new byte[180];
                    for (int i = 0; i < 180; ++i) {
                        // These are the nine offsets 0, 20, …, 160, one every 20 bytes; all other
                        // bytes stay 0.
                        if (i == 0 || i == 20 || i == 40 || i == 60 || i == 80 || i == 100 || i == 120 || i == 140 || i == 160) {
                            data[i] = (byte) 133;
                        } else {
                            data[i] = (byte) 00;
                        }
                    }

                    if (stateListener != null) {
                        stateListener.onDataReceived(data);
                    }
                    if (stateListener != null) {
                        stateListener.onDataReceived(response);
                    }
                    setTotalBytes(0);
                    setIncompletePackets(0);
                } else {
                    // send each byte to the packet queue

                    for (byte packet : response) {
                        try {
                            // Sync notifications are joined across calls. Nine 20-byte
                            // notifications, or one 180-byte one, fill the queue and produce one
                            // packet.
                            getPacketQueue().put(packet);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // once a full 180-byte packet is buffered, hand it to the listener
                        if (getPacketQueue().size() == 180) {
                            // Place the frame in an array
                            byte[] frame = new byte[180];
                            for (int i = 0; i < 180; i++) {
                                try {
                                    frame[i] = (byte) getPacketQueue().take();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Without a stateListener the packet is taken out and dropped, and
                            // totalBytes is not counted.
                            if (stateListener != null) {
                                totalBytes = getTotalBytes() + 1;
                                stateListener.onDataReceived(frame);
                            }
                        }
                    }
                }
            }

            // These two checks run after the mode handling, so the byte has already been delivered
            // above. The watchdog is cancelled, the link is closed, and this callback thread
            // sleeps 12 s before connect starts again.
            if (response.length == 1 && response[0] == (byte) 255) {
                reconnectTimer.cancel();
                if (getGatt() != null) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                        MainActivity.retryCount = BluetoothProfile.STATE_DISCONNECTED;
                    }
                    getGatt().disconnect();
                    getGatt().close();
                }
                try {
                    Thread.sleep(12000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connect(getContext(), getDeviceAddress());
            }
            // This four-byte sequence gets exactly the same teardown, 12 s wait and reconnect as
            // the single-byte case above.
            if (response.length == 4 && response[0] == (byte) 65 && response[1] == (byte) 84 && response[2] == (byte) 13 && response[3] == (byte) 10) {
                reconnectTimer.cancel();
                if (getGatt() != null) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                        MainActivity.retryCount = BluetoothProfile.STATE_DISCONNECTED;
                    }
                    getGatt().disconnect();
                    getGatt().close();
                }
                try {
                    Thread.sleep(12000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connect(getContext(), getDeviceAddress());
            }
        }
    }

    /**
     * Polls in a loop while consumerActive is true. It acts only when readyForData is set, frames
     * are waiting and MainActivity.isStopped is false, taking one frame per pass.
     */
    class QueueConsumerThread extends Thread {
        @Override
        public void run() {
            setConsumerActive(true);
            while (isConsumerActive()) {
                if (readyForData) {
                    try {
                        if (getFrameQueue().size() > 0) {
                            if (MainActivity.isStopped == false) {
                                byte[] queueData = (byte[]) getFrameQueue().take();
                                if (dataListener != null) {
                                    // A frame whose first byte is not 0x88, or one taken while
                                    // dataListener is null, is removed and discarded.
                                    if ((0xFF & queueData[0]) == 0x88) {
                                        dataListener.onDataReceived(queueData);
                                    }
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, which happens inside
     * getInstance.
     */
    private static class InstanceHolder {
        private static final BluetoothService INSTANCE = new BluetoothService();
    }
}
