package app.bluetooth;

import android.bluetooth.BluetoothGattService;

import m.a.n_2;

public class CharacteristicsMapper implements n_2<BluetoothGattService, m.b_2> {
    /**
     * The handler argument is accepted but not stored.
     */
    public CharacteristicsMapper(BluetoothService.GattEventHandler gattCallback) {
    }

    @Override
    public m.b_2 a(BluetoothGattService bluetoothGattService) {
        return m.b_2.a(bluetoothGattService.getCharacteristics());
    }
}
