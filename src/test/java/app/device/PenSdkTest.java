/*
 * Before each test, builds a DeviceConnection from the Dagger factory and provider classes, in the
 * order MainActivity.onStart does. The connection's callback records pen points and the battery
 * level into fields of the test. It then starts the connection, connects to the StandInPen's
 * address and idles the main looper. The tests then write through the pen and read what the
 * callback recorded, with no further idling.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import cn.renrador.pen.model.Battery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.pen.StandInPen;
import standin.pen.StandInPenGatt;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = StandInPenGatt.class)
public class PenSdkTest {
    /**
     * Each entry is {x, y, pressure, state}.
     */
    private final List<int[]> points = new ArrayList<>();
    /**
     * -1 until a level arrives, so a missing report shows.
     */
    private int battery = -1;
    private StandInPen pen;
    private DeviceConnection connection;

    @Before
    public void connect() {
        pen = new StandInPen("00:11:22:33:44:55", "Bratafen note");
        // Set before connecting; readsTheBatteryLevelFromThePensAnswer checks the level with no
        // further call, so it is reported during the connect.
        pen.battery = 35;
        DeviceCallback callback = new DeviceCallback() {
            public void onConnectionStateChanged(int state) {
            }

            public void onPenPoint(long time, int x, int y, int pressure, byte state) {
                points.add(new int[]{x, y, pressure, state});
            }

            public void onBatteryLevel(int level) {
                battery = level;
            }
        };
        // The chain as MainActivity.onStart builds it.
        Context context = RuntimeEnvironment.getApplication();
        // InstanceFactory wraps an object that already exists as a factory that returns it.
        Factory contextFactory = InstanceFactory.create(context);
        Factory callbackFactory = InstanceFactory.create(callback);
        CallbackAdapterFactory adapter = new CallbackAdapterFactory(callbackFactory);
        // DoubleCheck memoises the client, so the connector and the scanner share one instance.
        Provider client = DoubleCheck.provider(new ClientFactory(contextFactory, adapter));
        ConnectorFactory connector = new ConnectorFactory(client, new ScanManagerFactory(new ScannerFactory(client)));
        connection = (DeviceConnectionImpl) DoubleCheck.provider(new DeviceConnectionFactory(new ConnectionManagerFactory(connector))).get();
        // The connection is started before connectTo, and the idle lets the connect callbacks on
        // the main thread run before any test.
        connection.start();
        connection.connectTo("00:11:22:33:44:55");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsAndReceivesPoints() {
        assertTrue(connection.isConnected());
        assertEquals("Bratafen note", connection.getConnectedDevice().name);
        pen.write(1200, 3400, 500);
        pen.write(1210, 3400, 0);
        // The points are checked right after the writes, so each write reaches the callback
        // synchronously.
        assertEquals(2, points.size());
        // Pressure 500 arrives with state 17, and pressure 0 with state 16.
        assertEquals("[1200, 3400, 500, 17]", java.util.Arrays.toString(points.get(0)));
        assertEquals("[1210, 3400, 0, 16]", java.util.Arrays.toString(points.get(1)));
    }

    @Test
    public void readsTheBatteryLevelFromThePensAnswer() {
        assertEquals(35, battery);
        // A reported level of 35 maps to Battery's LEVEL_40.
        assertEquals(Battery.ALLBatteryType.LEVEL_40, new Battery(battery).getALLBatteryType());
    }
}
