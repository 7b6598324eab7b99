package app.bluetooth;

import android.annotation.TargetApi;
import android.os.ParcelUuid;

import app.viewmodel.DeviceFoundCallback;
import app.viewmodel.DeviceStateHolder;

import h.a.a.a.a.a.d_2;
import h.a.a.a.a.a.o;
import h.a.a.a.a.a.q;
import h.a.a.a.a.a.t;
import h.a.a.a.a.a.v;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * TargetApi only silences lint for API 18 calls; callers must keep this class off older devices.
 */
@TargetApi(18)
public class ScanController extends o
        implements ScanCallback {
    public static final String TAG = ScanController.class.getSimpleName();
    public static ScanCallback instance;
    public List<UUID> serviceUuids = new ArrayList<>();
    /**
     * Must be a DeviceFoundCallback when set, since every use casts it to that type.
     */
    public ScanListener listener = null;
    public d_2 scanner = d_2.a();

    public int scanMode = 2;

    public static ScanCallback getInstance() {
        if (instance == null) {
            synchronized (ScanController.class) {
                if (instance == null) {
                    instance = new ScanController();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(int callbackType, t result) {
        if (listener != null) {
            ((DeviceFoundCallback) listener).onDeviceFound(result);
        }
    }

    /**
     * Batch results are forwarded one by one, in list order, through the same listener check as
     * single results.
     */
    @Override
    public void a(List<t> results) {
        for (t r : results) {
            if (listener != null) {
                ((DeviceFoundCallback) listener).onDeviceFound(r);
            }
        }
    }

    @Override
    public void a(int errorCode) {
    }

    /**
     * Filters are built on both paths. With serviceUuids null they stay null, and an empty list
     * gives an empty filter list.
     */
    public final void setScanning(boolean start) {
        v.a_2 builder = new v.a_2();
        builder.c(scanMode);
        builder.i = false;
        v settings = builder.a();
        List<q> filters = null;

        if (serviceUuids != null) {
            filters = new ArrayList<>();
            for (UUID uuid : serviceUuids) {
                ParcelUuid pUuid = new ParcelUuid(uuid);
                // filter on the service UUID only
                q filter =
                        new q(null, null, pUuid, null, null, null, null, -1, null, null, null);
                filters.add(filter);
            }
        }

        if (start == true) {
            try {
                scanner.a(filters, settings, this);
                if (listener != null) {
                    DeviceStateHolder.getScanningState(((DeviceFoundCallback) listener).scanner).b(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while starting falls back to the stop path, which also resets the
                // scanning state to false. Exceptions from that path are not caught.
                setScanning(false);
            }
        } else {
            scanner.a(this);
            if (listener != null) {
                DeviceStateHolder.getScanningState(((DeviceFoundCallback) listener).scanner).b(false);
            }
        }

    }
}
