/*
 * Rx mapper that turns one discovered GATT service into a stream of its characteristics; the
 * constructor ignores its argument.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattService;

import rx.Observable;
import rx.functions.Func1;

public class CharacteristicsMapper implements Func1<BluetoothGattService, Observable> {
    public CharacteristicsMapper(BluetoothService.GattEventHandler gattCallback) {
    }

    @Override
    public Observable call(BluetoothGattService bluetoothGattService) {
        return Observable.from(bluetoothGattService.getCharacteristics());
    }
}
