package app.pen.note.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProviders;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bluetooth.BluetoothService;
import app.bluetooth.SchedulerCallback;
import app.databinding.NoteRepository;
import app.model.BluetoothDeviceInfo;
import app.model.RecordInfo;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.viewmodel.DeviceScanner;
import bratafen.note.render.StrokeRenderer;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.NotificationService;

/**
 * The main screen's listener on the Bluetooth service. It keeps the link state: a connected pen is
 * saved as the paired pen and polled (DeviceSyncThread); a lost link is connected again by the
 * reconnect countdown. The pen's first status answer (81, battery level) starts the session, which
 * the pen page shows with the level; later answers keep the pen active. During an offline sync,
 * each packet counts as progress in the notification, its 20-byte records (88 points as in the
 * online frames, 85 empty) are gathered into strokes, and the 86 end frame stores them as a note.
 */
public class SchedulerListener implements SchedulerCallback {
    public final MainActivity activity;

    public SchedulerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        MainActivity.connectionState = state;
        MainActivity.deviceActive = state == BluetoothProfile.STATE_CONNECTED;
        MainActivity.penConnected = state == BluetoothProfile.STATE_CONNECTED;
        BluetoothService service = MainActivity.getBluetoothService(activity);
        if (state == BluetoothProfile.STATE_CONNECTED) {
            MainActivity.getNoteManager(activity).savePairedAddress(service.getDeviceAddress());
            MainActivity.getNoteManager(activity).savePairedName(service.deviceName);
            if (!MainActivity.isPollingActive(activity)) {
                MainActivity.setPolling(activity, true);
                MainActivity.setSyncThread(activity, activity.new DeviceSyncThread()).start();
            }
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            MainActivity.hasSentInit = false;
            showSession(activity, null, false);
            if (activity.reconnectTimer != null) {
                MainActivity.restartCountdown(activity);
            }
        }
    }

    /** Marks the pen of the session on the pen page (the activity's scanner). */
    public static void showSession(MainActivity activity, String address, boolean connected) {
        DeviceScanner scanner = ViewModelProviders.of(activity).get(DeviceScanner.class);
        if (connected) {
            scanner.session = new BluetoothDeviceInfo(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), 0);
        }
        scanner.sessionState.postValue(connected);
    }

    @Override
    public void onDataReceived(byte[] data) {
        if (MainActivity.isSyncing) {
            activity.tickCount = 0;
            int packet = ++activity.sendIndex;
            activity.runOnUiThread(() -> {
                // Updates wait until the notification service, started by the first, runs.
                if (!activity.isNotifying || NotificationService.notifier != null) {
                    activity.startNotificationService(activity.getString(R.string.pen_sync), packet, 0);
                }
            });
            for (int i = 0; i + 20 <= data.length; i += 20) {
                readSyncRecord(ByteBuffer.wrap(data, i, 20));
            }
            return;
        }
        if (data.length >= 2 && (data[0] & 0xFF) == 0x81) {
            RecordInfo info = new RecordInfo();
            info.enabled = true;
            info.pageCount = data[1] & 0xFF;
            ViewModelProviders.of(activity).get(DeviceScanner.class).recordInfo.postValue(info);
            if (!MainActivity.hasSentInit) {
                activity.startDeviceSession();
                showSession(activity, MainActivity.getBluetoothService(activity).getDeviceAddress(), true);
            } else {
                activity.deviceTimeoutTimer.cancel();
                activity.deviceTimeoutTimer.start();
            }
        }
    }

    private void readSyncRecord(ByteBuffer record) {
        int kind = record.get() & 0xFF;
        if (kind == 0x88) {
            boolean down = record.get() == 0x11;
            float x = (record.getShort() & 0xFFFF) * 1080f / 11700f;
            float y = (record.getShort() & 0xFFFF) * 1750f / 19000f;
            float pressure = (record.getShort() & 0xFFFF) / 2047f;
            if (down && pressure > 0) {
                if (!activity.strokePoints.isEmpty()) {
                    activity.addInterpolatedPoints(x, y, pressure);
                }
                StrokePoint point = new StrokePoint(x, y);
                point.pressure = pressure;
                point.width = StrokeRenderer.cubicWeight(pressure) * 0.7F;
                activity.strokePoints.add(point);
            } else if (!activity.strokePoints.isEmpty()) {
                PageItem stroke = new PageItem();
                stroke.points = new ArrayList<>(activity.strokePoints);
                activity.pageItems.add(stroke);
                activity.strokePoints.clear();
            }
        } else if (kind == 0x86) {
            MainActivity.isSyncing = false;
            activity.awaitingAck = true;
            saveSyncedNote();
        }
    }

    /** The gathered strokes become one new note, sent to the cloud with the next sync. */
    private void saveSyncedNote() {
        List<PageItem> strokes = new ArrayList<>(activity.pageItems);
        activity.pageItems.clear();
        activity.strokePoints.clear();
        NoteRepository repository = MainActivity.getNoteManager(activity);
        MainActivity.syncProgress = 100;
        repository.setProgress(100);
        if (strokes.isEmpty()) {
            return;
        }
        repository.executors.diskExecutor.execute(() -> {
            NoteRecord note = new NoteRecord();
            note.title = activity.getString(R.string.pen_sync);
            note.paper = MainActivity.defaultPaperStyle;
            note.createTime = note.updateTime = new Date();
            note.upperFolder = 0L;
            note.isCloundUpdateNote = true;
            int noteId = (int) repository.database.getNoteDao().insertNote(note);
            for (PageItem stroke : strokes) {
                repository.addPage(noteId, stroke.points, Color.BLACK, 3, 0);
            }
        });
    }
}
