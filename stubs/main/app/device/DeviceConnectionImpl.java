// Stand-in for the pen SDK's connection: a plain BLE client for the pen's service and frames.
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

/**
 * Speaks the pen's frames: it switches notifications on, asks for the status (01 FE), and turns
 * 20-byte frames into callbacks: 0x88 a point (state, X, Y and pressure as big-endian shorts) and
 * 0x81 the status (battery level in byte 1). Other frames give no callback.
 */
public class DeviceConnectionImpl implements DeviceConnection {
    static final UUID SERVICE = UUID.fromString("00000da1-3c17-d293-8e48-14fe2e4da212");
    static final UUID NOTIFY = UUID.fromString("0000b003-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000b002-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final DeviceCallback callback;
    private boolean started;
    private BluetoothGatt gatt;
    private PrinterDevice connectedDevice;

    public DeviceConnectionImpl(Context context, DeviceCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public boolean isReady() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return started && adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean isConnected() {
        return connectedDevice != null;
    }

    @Override
    public PrinterDevice getConnectedDevice() {
        return connectedDevice;
    }

    @Override
    public void connectTo(String macAddress) {
        if (!isReady()) {
            return;
        }
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                .connectGatt(context, false, new PenGattCallback());
    }

    @Override
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    @Override
    public void release() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connectedDevice = null;
        started = false;
    }

    /** An empty write asks the pen for the notes it stored. */
    @Override
    public void startSyncOffLineNote() {
        send(new byte[0]);
    }

    private void send(byte[] value) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE);
        if (service != null) {
            BluetoothGattCharacteristic c = service.getCharacteristic(WRITE);
            c.setValue(value);
            gatt.writeCharacteristic(c);
        }
    }

    private void onFrame(byte[] f) {
        int kind = f[0] & 0xff;
        if (kind == 0x88) {
            callback.onPenPoint(System.currentTimeMillis(), u16(f, 2), u16(f, 4), u16(f, 6), f[1]);
        } else if (kind == 0x81) {
            callback.onBatteryLevel(f[1] & 0xff);
        }
    }

    private static int u16(byte[] f, int i) {
        return (f[i] & 0xff) << 8 | (f[i + 1] & 0xff);
    }

    private class PenGattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectedDevice = new PrinterDevice(g.getDevice().getName(), g.getDevice().getAddress());
                callback.onConnectionStateChanged(newState);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectedDevice = null;
                callback.onConnectionStateChanged(newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE);
            if (service == null) {
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY);
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD);
            cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(cccd);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            send(new byte[]{1, (byte) 0xFE});
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            for (int i = 0; i + 20 <= value.length; i += 20) {
                byte[] frame = new byte[20];
                System.arraycopy(value, i, frame, 0, 20);
                onFrame(frame);
            }
        }
    }
}
