// Stand-in for the smart pen: plays the pen's side of its BLE protocol on Robolectric's Bluetooth shadows.
package standin.pen;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A pen with the first service layout (service 0da1, notify b003 with its CCCD, write b002). It
 * advertises that service and its name, accepts each connection a moment after connectGatt,
 * keeps what the app writes, answers 01 FE with a status frame (81, battery level), and sends
 * what is written on it as 20-byte point frames (88, state, X, Y, pressure as big-endian shorts).
 * Points written while no app is connected are kept, and an empty write sends them as 180-byte
 * packets (padded with empty 85 records) followed by an 86 end frame.
 * Tests that use it run with @Config(shadows = StandInPenGatt.class).
 */
public class StandInPen {
    public static final UUID SERVICE = UUID.fromString("00000da1-3c17-d293-8e48-14fe2e4da212");
    public static final UUID NOTIFY = UUID.fromString("0000b003-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000b002-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final Map<String, StandInPen> PENS = new HashMap<>();

    public final BluetoothDevice device;
    public final String name;
    public int battery = 80;
    public final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
    public final List<byte[]> stored = new ArrayList<>();
    private BluetoothGatt gatt;

    public StandInPen(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        this.name = name;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        PENS.put(address, this);
    }

    static StandInPen of(BluetoothDevice device) {
        return PENS.get(device.getAddress());
    }

    /** Advertises with this signal: a scan started later finds it, a running scan sees it now. */
    public void advertise(int rssi) {
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi,
                SystemClock.elapsedRealtimeNanos());
        android.bluetooth.le.BluetoothLeScanner scanner =
                BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        shadowOf(scanner).addScanResult(result);
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Writes a point on the pen: pressure 0 is hovering. */
    public void write(int x, int y, int pressure) {
        byte[] frame = frame(0x88);
        frame[1] = (byte) (pressure > 0 ? 0x11 : 0x10);
        ByteBuffer.wrap(frame, 2, 6).order(ByteOrder.BIG_ENDIAN)
                .putShort((short) x).putShort((short) y).putShort((short) pressure);
        if (isConnected()) {
            send(frame);
        } else {
            stored.add(frame);
        }
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** Sends one notification value to the connected app. */
    public void send(byte[] value) {
        BluetoothGattCharacteristic c = gatt.getService(SERVICE).getCharacteristic(NOTIFY);
        c.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, value);
    }

    void onWrite(BluetoothGatt from, byte[] value) {
        gatt = from;
        written.add(value.clone());
        if (from.getService(SERVICE) == null) {
            return;
        }
        if (value.length == 2 && value[0] == 0x01 && value[1] == (byte) 0xFE) {
            byte[] status = frame(0x81);
            status[1] = (byte) battery;
            send(status);
        } else if (value.length == 0) {
            sync();
        }
    }

    private void sync() {
        for (int i = 0; i < stored.size(); i += 9) {
            byte[] packet = new byte[180];
            for (int r = 0; r < 9; r++) {
                byte[] record = i + r < stored.size() ? stored.get(i + r) : frame(0x85);
                System.arraycopy(record, 0, packet, r * 20, 20);
            }
            send(packet);
        }
        stored.clear();
        send(frame(0x86));
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(notify);
        new Handler(Looper.getMainLooper()).post(newGatt::connect);
    }

    private byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer ad = ByteBuffer.allocate(3 + 18 + 2 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        ad.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
        ad.put((byte) 17).put((byte) 0x07)
                .putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        ad.put((byte) (1 + nameBytes.length)).put((byte) 0x09).put(nameBytes);
        return ad.array();
    }

    private static byte[] frame(int kind) {
        byte[] frame = new byte[20];
        frame[0] = (byte) kind;
        return frame;
    }
}
