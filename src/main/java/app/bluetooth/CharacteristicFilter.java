/*
 * Rx filter for service discovery that keeps only the notify characteristics charUuidA, charUuidC
 * and charUuidE. As a side effect it records which triple matched in serviceIndex, which
 * NotifyCallback reads next.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import rx.functions.Func1;

public class CharacteristicFilter implements Func1<Object, Boolean> {
    public final BluetoothService.GattEventHandler callback;

    public CharacteristicFilter(BluetoothService.GattEventHandler callback) {
        this.callback = callback;
    }

    @Override
    public Boolean call(Object o) {
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) o;
        // UUIDs are compared as strings. Matches set index 0, 1 or 2 in the order A, C, E, and any
        // other characteristic is rejected without changing the index.
        if (characteristic.getUuid().toString().equals(callback.service.charUuidA.toString())) {
            callback.service.setServiceIndex(0);
            return true;
        } else if (characteristic.getUuid().toString().equals(callback.service.charUuidC.toString())) {
            callback.service.setServiceIndex(1);
            return true;
        } else if (characteristic.getUuid().toString().equals(callback.service.charUuidE.toString())) {
            callback.service.setServiceIndex(2);
            return true;
        } else {
            return false;
        }
    }
}
