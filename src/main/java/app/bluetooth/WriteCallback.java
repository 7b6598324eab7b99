/*
 * Rx action that writes its stored bytes to the service's write characteristic when the delay
 * timer fires. It does nothing if gatt or the characteristic is null.
 */
package app.bluetooth;

import rx.functions.Action1;

public class WriteCallback implements Action1<Long> {
    public final BluetoothService manager;
    public final byte[] data;

    public WriteCallback(BluetoothService manager, byte[] data) {
        this.manager = manager;
        this.data = data;
    }

    @Override
    public void call(Long aLong) {
        if (manager.getGatt() == null || manager.getWriteCharacteristic() == null) {
        } else {
            // The characteristic is read when the timer fires, so the write goes to whichever one
            // NotifyCallback set most recently.
            manager.getWriteCharacteristic().setValue(data);
            manager.getGatt().writeCharacteristic(manager.getWriteCharacteristic());
        }
    }
}
