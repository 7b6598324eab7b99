/*
 * Subscribes to notifications for each characteristic that passes CharacteristicFilter, using the
 * triple given by serviceIndex. It also stores that triple's write characteristic and marks the
 * service ready for data. Finally it schedules the fixed two-byte write, which therefore goes out
 * after notifications are enabled.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import rx.functions.Action1;

public class NotifyCallback implements Action1<BluetoothGattCharacteristic> {
    public final BluetoothService.GattEventHandler gattCallback;
    public final BluetoothGatt gatt;

    public NotifyCallback(BluetoothService.GattEventHandler gattCallback, BluetoothGatt gatt) {
        this.gattCallback = gattCallback;
        this.gatt = gatt;
    }

    @Override
    public void call(BluetoothGattCharacteristic bluetoothGattCharacteristic) {

        // The passed characteristic is replaced with the one looked up from the matched service.
        // If the index is outside 0 to 2, the passed one is used as it is and writeCharacteristic
        // is not changed.
        if (gattCallback.service.getServiceIndex() == 0) {
            BluetoothGattService gattService = gatt.getService(gattCallback.service.serviceUuidA);
            bluetoothGattCharacteristic = gattService.getCharacteristic(gattCallback.service.charUuidA);
            gattCallback.service.setWriteCharacteristic(gattService.getCharacteristic(gattCallback.service.charUuidB));
        } else if (gattCallback.service.getServiceIndex() == 1) {
            BluetoothGattService gattService = gatt.getService(gattCallback.service.serviceUuidB);
            bluetoothGattCharacteristic = gattService.getCharacteristic(gattCallback.service.charUuidC);
            gattCallback.service.setWriteCharacteristic(gattService.getCharacteristic(gattCallback.service.charUuidD));
        } else if (gattCallback.service.getServiceIndex() == 2) {
            BluetoothGattService gattService = gatt.getService(gattCallback.service.serviceUuidC);
            bluetoothGattCharacteristic = gattService.getCharacteristic(gattCallback.service.charUuidE);
            gattCallback.service.setWriteCharacteristic(gattService.getCharacteristic(gattCallback.service.charUuidF));
        }

        // The descriptor is written to the device first, then notifications are enabled locally;
        // readyForData becomes true without waiting for the write to complete.
        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(gattCallback.service.descriptorUuid);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
        gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
        gattCallback.service.readyForData = true;

        byte[] value = {3, -4};
        // Sent 500 ms later through writeWithDelay, so it is skipped if gatt.connect() returns
        // false.
        gattCallback.service.writeWithDelay(value, 500);
    }
}
