// Stand-in for the pen's end of a GATT link: a ShadowBluetoothGatt that hands each write to the stand-in pen.
package standin.pen;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * connect() on a link that is up returns true without a new state report, as a real stack does.
 */
@Implements(BluetoothGatt.class)
public class StandInPenGatt extends ShadowBluetoothGatt {
    @RealObject
    private BluetoothGatt gatt;

    @Implementation
    @Override
    protected boolean connect() {
        return isConnected() || super.connect();
    }

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean written = super.writeCharacteristic(characteristic);
        StandInPen pen = StandInPen.of(gatt.getDevice());
        if (pen != null) {
            pen.onWrite(gatt, characteristic.getValue());
        }
        return written;
    }
}
