/*
 * Exercises the Bluetooth pen through MainActivity under Robolectric, with a StandInPen answering
 * through the GATT shadow set in @Config. reset() clears the database, repository, preferences,
 * server client and Bluetooth statics before each test, and BluetoothServiceReset clears the
 * service after each one. connect() launches the activity, opens the device page and picks the
 * first listed pen. The tests then check the byte commands the pen receives through wrote() and
 * frame(), advance timers with idle(), and read stored notes and strokes on the activity's disk
 * executor through disk().
 */
package app.ui.note;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.NotificationService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.bluetooth.BluetoothService;
import app.bluetooth.BluetoothServiceReset;
import app.databinding.NoteRepository;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import bratafen.note.render.UserPrefs;
import standin.pen.StandInPen;
import standin.pen.StandInPenGatt;

/** The pen in use from MainActivity, with the stand-in pen playing the pen's side. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInPenGatt.class)
public class PenPageTest {
    MainActivity activity;
    StandInPen pen;
    DeviceFragment page;
    RecyclerView list;

    @Before
    public void reset() throws Exception {
        // Clearing the cached instances and the database name makes each test build them again
        // instead of reusing the previous test's.
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        NoteRepository.instance = null;
        UserPrefs.instance = null;
        // The server client keeps the application it was first made with.
        ApiServiceReset.clear();
        // The service is a singleton shared across tests, so its connection flag and device name,
        // as well as MainActivity's static link flags, are reset by hand.
        BluetoothService service = BluetoothService.getInstance();
        service.connected = false;
        MainActivity.isSyncing = MainActivity.isOnline = MainActivity.hasSentInit = false;
        MainActivity.penConnected = false;
        service.deviceName = null;
        bratafen.note.render.AppUtil.startAboutId = 0;
        // Every test starts with a stored phone number; the signed-out test removes it again
        // before connecting.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("phone", "13912345678").commit();
    }

    @After
    public void stopPenThreads() throws InterruptedException {
        BluetoothServiceReset.clear();
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs whatever falls due, so countdowns
        // of many seconds pass without real waiting. idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits in real time (the pen's answers come on the Rx threads) while the main looper runs. */
    static void await(Callable<Boolean> done) throws Exception {
        // At most 1500 rounds of 10 ms give roughly 15 s of real time. The final assertTrue fails
        // the test if the condition still does not hold.
        for (int i = 0; i < 1500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    <T> T disk(Callable<T> call) throws Exception {
        // Waits through await instead of blocking on get() at once, so the main looper keeps
        // running while the task is pending. get() then returns the value, or rethrows the task's
        // failure wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        activity.noteManager.executors.diskExecutor.execute(task);
        await(task::isDone);
        return task.get();
    }

    boolean wrote(int first, int second) {
        // Both values are narrowed to bytes, so -4 becomes 0xFC, and the pair must match one whole
        // two-byte write.
        return wrote(new byte[]{(byte) first, (byte) second});
    }

    boolean wrote(byte[] command) {
        // Scans under the list's own lock and compares by content, so any earlier identical write
        // counts. This is why tests clear the list before waiting for a repeat.
        synchronized (pen.written) {
            for (byte[] value : pen.written) {
                if (Arrays.equals(value, command)) {
                    return true;
                }
            }
        }
        return false;
    }

    String row() {
        // Raw 1080 and 1920 are passed as measure specs with zero mode bits, which is UNSPECIFIED.
        // The first row's text holds the pen's name, its address and, once connected, its battery.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0)).getText().toString();
    }

    /** Opens the pen page with Bluetooth on, and chooses the first pen in the list. */
    void connect(String name) throws Exception {
        // A pen created earlier in the test, as the download test does to preload points, is
        // reused rather than replaced.
        if (pen == null) {
            pen = new StandInPen("00:11:22:33:44:55", name);
        }
        pen.advertise(-50);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        activity.openDeviceIfEnabled();
        idle(0);
        choose();
    }

    void choose() throws Exception {
        // Clicks the first row of device_list and gives the connection one second of looper time.
        // The wait ends once the row shows the pen's battery percentage.
        page = (DeviceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        list = page.getView().findViewById(R.id.device_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        idle(1000);
        await(() -> row().endsWith(pen.battery + "%"));
    }

    /** Clicks a control of the pen page, as a person can only while it is enabled. */
    void click(int id) {
        // Fails on a disabled control, so the test catches a page whose button a person could not
        // press.
        View control = page.getView().findViewById(id);
        assertTrue(control.isEnabled());
        control.performClick();
    }

    static byte[] frame(int... head) {
        // Head values fill the first bytes and the rest stay zero. Byte 19 is the complement of
        // the low 8 bits of the signed sum of bytes 0 to 18, taken while byte 19 is still zero.
        // For frame(7, 4) the sum is 11, and 11 ^ 255 = 244, stored as -12. A twentieth head value
        // is overwritten, and more than twenty throw.
        byte[] frame = new byte[20];
        for (int i = 0; i < head.length; i++) {
            frame[i] = (byte) head[i];
        }
        frame[19] = (byte) ((sum(frame) & 255) ^ 255);
        return frame;
    }

    static int sum(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) {
            // Bytes add as signed values, so 0xFC counts as -4. The & 255 in frame turns a
            // negative total back into its low byte.
            sum += b;
        }
        return sum;
    }

    @Test
    public void bluetoothOffAsksToSwitchItOnThenThePenPageConnectsTheChosenPenAndTalksToIt() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        activity.openDeviceIfEnabled();
        // With Bluetooth off, opening the pen page first asks to switch it on, using request code
        // 1313.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        assertEquals(1313, asked.requestCode);

        pen = new StandInPen("00:11:22:33:44:55", "Pen A");
        pen.advertise(-50);
        // A result of -1, which is RESULT_OK, marks Bluetooth as on, and the pen page opens.
        shadowOf(activity).receiveResult(asked.intent, -1, null);
        idle(0);
        assertTrue(MainActivity.isBluetoothOn);
        choose();
        // The row shows name, address and battery, separated by two spaces.
        assertEquals("Pen A  00:11:22:33:44:55  80%", row());
        // retryCount holds a BluetoothProfile state value, here STATE_CONNECTED.
        assertEquals(BluetoothProfile.STATE_CONNECTED, MainActivity.retryCount);
        assertEquals("Pen A", activity.noteManager.getPairedName());
        // The session's id frame carries the stored phone, two digits a byte, after a leading 1.
        await(() -> wrote(3, -4) && wrote(1, -2) && wrote(4, -5) && wrote(frame(7, 4))
                && wrote(frame(7, 1, 1, 0x39, 0x12, 0x34, 0x56, 0x78)));

        // The pen page's sync countdown asks the pen for its stored notes 18 s in.
        pen.written.clear();
        // The written list was just cleared, and 18.5 s of looper time runs past that countdown,
        // so both frames must be sent again.
        idle(18500);
        await(() -> wrote(frame(7, 4)) && wrote(frame(7, 3, 1, 0x39, 0x12, 0x34, 0x56, 0x78)));
    }

    @Test
    public void signedOutThePenSessionAndItsSyncRequestGoWithoutAnIdFrame() throws Exception {
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().remove("phone").commit();
        connect("Pen A");
        // Without a stored phone, the test waits only for hasSentInit, the two-byte session start
        // and frame(7, 4), and then for frame(7, 4) again after the countdown.
        await(() -> MainActivity.hasSentInit && wrote(4, -5) && wrote(frame(7, 4)));
        pen.written.clear();
        idle(18500);
        await(() -> wrote(frame(7, 4)));
    }

    @Test
    public void theSdkPenConnectsFromTheListAndShowsItsBattery() throws Exception {
        connect("Bratafen note");
        // With this pen name, activity.deviceConnection reports the link, and the pairing records
        // the pen's address and name.
        assertTrue(activity.deviceConnection.isConnected());
        assertEquals("00:11:22:33:44:55", activity.noteManager.getPairedAddress());
        assertEquals("Bratafen note", activity.noteManager.getPairedName());
    }

    @Test
    public void pointsWrittenOnThePenBecomeStrokesOfTheOpenNote() throws Exception {
        connect("Pen A");
        // Clearing here means the wait below sees only commands sent after the editor opens.
        pen.written.clear();
        NoteRecord note = openNote();
        await(() -> wrote(9, -10));
        // Writing starts only after the service's readyForData flag is set.
        await(() -> BluetoothService.getInstance().readyForData);
        writeStroke(note);
    }

    @Test
    public void pointsWrittenOnTheSdkPenBecomeStrokesOfTheOpenNote() throws Exception {
        connect("Bratafen note");
        writeStroke(openNote());
    }

    /** A new note, opened in the editor. */
    NoteRecord openNote() throws Exception {
        NoteRecord note = new NoteRecord();
        note.title = "Live";
        note.paper = "paper01";
        note.upperFolder = 0L;
        note.createTime = note.updateTime = new Date();
        // The note goes straight into the DAO on the disk executor. Its row id, narrowed to int,
        // becomes note.id so its strokes can be looked up.
        note.id = disk(() -> (int) activity.noteManager.database.getNoteDao().insertNote(note));
        activity.openEditNote(note, false);
        idle(0);
        return note;
    }

    /** Writes a stroke on the pen; it becomes one stroke of the open note. */
    void writeStroke(NoteRecord note) throws Exception {
        // Three pressed samples are followed by a fourth at pressure 0 at the last position.
        pen.write(2000, 3000, 600);
        pen.write(2600, 3400, 800);
        pen.write(3200, 3800, 700);
        pen.write(3200, 3800, 0);
        // Each round runs a fresh disk query until exactly one stroke exists for the note. That
        // stroke must hold at least the three pressed samples.
        await(() -> disk(() -> activity.noteManager.database.getPathDao().getPagesByNote(note.id)).size() == 1);
        PageItem stroke = disk(() -> activity.noteManager.database.getPathDao().getPagesByNote(note.id)).get(0);
        assertTrue(stroke.points.size() >= 3);
    }

    @Test
    public void notesStoredInThePenAreDownloadedIntoTheStoreWithProgress() throws Exception {
        pen = new StandInPen("00:11:22:33:44:55", "Pen A");
        // Twelve samples at x 1000 to 2100 in steps of 100, with rising pressure and then a lift,
        // form the first stroke; 5000 to 5200 forms a second. All of them are on the pen before it
        // connects.
        for (int i = 0; i < 12; i++) {
            pen.write(1000 + 100 * i, 2000, 500 + 20 * i);
        }
        pen.write(2100, 2000, 0);
        pen.write(5000, 5000, 400);
        pen.write(5200, 5000, 0);
        connect("Pen A");

        click(R.id.button_sync_offline);
        // Waits up to about 3 s of real time for the sync flag to drop; it does not fail by
        // itself, and the assertions below check the outcome.
        for (int i = 0; i < 300 && MainActivity.isSyncing; i++) {
            Thread.sleep(10);
        }
        idle(0);
        // Progress is shown through NotificationService, started with the pen_sync text and
        // progress 1. Creating it and running startCommand must post notification 1 with that
        // text.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.pen_sync), started.getStringExtra("inputExtra"));
        assertEquals(1, started.getIntExtra("inputProgressExtra", 0));
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(activity.getString(R.string.pen_sync),
                shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The LiveData count and the static progress must both end at 100.
        assertEquals(Integer.valueOf(100), activity.noteManager.countLiveData.getValue());
        assertEquals(100, MainActivity.syncProgress);

        // The download lands in a single note titled with the pen_sync string.
        List<NoteRecord> notes = disk(() -> NoteDaoImpl.read(activity.noteManager.database,
                NoteDaoImpl.acquire("SELECT * FROM notes WHERE title = ?", activity.getString(R.string.pen_sync)), NoteDaoImpl::readNote));
        assertEquals(1, notes.size());
        List<PageItem> strokes = disk(() -> activity.noteManager.database.getPathDao().getPagesByNote(notes.get(0).id));
        assertEquals(2, strokes.size());
        // 12 samples leave 11 gaps with 7 points filled into each, so the stroke has 12 + 11 × 7 =
        // 89 points.
        assertEquals(12 + 11 * 7, strokes.get(0).points.size());
        // The points filled in between two samples run on from the older to the newer one.
        for (int i = 1; i < strokes.get(0).points.size(); i++) {
            assertTrue(strokes.get(0).points.get(i).x >= strokes.get(0).points.get(i - 1).x);
        }
    }

    @Test
    public void pollingKeepsThePenActiveAndADroppedLinkIsConnectedAgain() throws Exception {
        connect("Pen A");
        // Each status answer restarts the 5 s activity countdown; without polling it runs out.
        for (int i = 0; i < 4; i++) {
            idle(2000);
            int polls = pen.written.size();
            await(() -> pen.written.size() > polls);
        }
        assertTrue(MainActivity.deviceActive);
        // With polling off, 6 s of looper time passes the 5 s countdown, so the pen turns
        // inactive.
        MainActivity.setPolling(activity, false);
        Thread.sleep(1100);
        idle(6000);
        assertFalse(MainActivity.deviceActive);

        // Counting the device's GATT links before the simulated drop shows whether a new link gets
        // opened.
        int links = shadowOf(pen.device).getBluetoothGatts().size();
        shadowOf(pen.device).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED);
        // The drop sets retryCount to STATE_DISCONNECTED at once. Within 2.1 s of looper time
        // exactly one more link is opened, and the test then waits until it is connected and
        // active again.
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, MainActivity.retryCount);
        idle(2100);
        assertEquals(links + 1, shadowOf(pen.device).getBluetoothGatts().size());
        await(() -> MainActivity.retryCount == BluetoothProfile.STATE_CONNECTED && MainActivity.deviceActive);
        pen.written.clear();
        // After reconnecting, the pen again receives the same two-byte command seen after the
        // first connect.
        await(() -> wrote(1, -2));
    }

    @Test
    public void forgettingThePenDisconnectsItAndItStaysAway() throws Exception {
        // Forgotten within the 5 s reconnect countdown that connecting starts.
        connect("Pen A");
        assertTrue(MainActivity.penConnected);
        // Disconnecting clears the paired pen, closes the GATT and sets STATE_DISCONNECTED, while
        // the row still lists the pen without a battery.
        click(R.id.button_disconnect);
        idle(0);
        assertFalse(MainActivity.penConnected);
        assertNull(activity.noteManager.getPairedName());
        assertNull(activity.noteManager.getPairedAddress());
        assertTrue(shadowOf(BluetoothService.getInstance().gatt).isClosed());
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, MainActivity.retryCount);
        assertEquals("Pen A  00:11:22:33:44:55", row());
        // 6 s of looper time runs past that countdown, and no new GATT link may appear.
        int links = shadowOf(pen.device).getBluetoothGatts().size();
        idle(6000);
        assertEquals(links, shadowOf(pen.device).getBluetoothGatts().size());
    }
}
