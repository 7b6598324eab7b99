/*
 * Tests recognition set-up at start-up, the download and unpacking of the recognition files, and
 * pen binding on the mine page against a CloudServer. setUp clears static state: the API, prefs,
 * repository and database singletons, the pen connection flags, the engine and the recognition
 * flag. It also fixes the device's android_id to phone-1 and finds the recognition directory
 * through the repository. Accounts are registered with signedIn(). A Bluetooth pen is advertised
 * and connected through the device page with connectPen(). Asynchronous results are awaited with
 * until(), and the server's bindings arrays are read directly, since the server updates them.
 */
package com.pelvafen.benminote.ui;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.evtatec.iink.EnginesBehindLicence;
import com.evtatec.iink.ParameterSet;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bluetooth.BluetoothService;
import app.bluetooth.BluetoothServiceReset;
import app.databinding.ApiService;
import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import app.ui.note.RecognitionFragment;
import app.ui.note.RegisterFragment2;
import app.ui.note.TokenObserver;
import app.viewmodel.AccountViewModel;
import bratafen.note.render.AppUtil;
import bratafen.note.render.UserPrefs;
import com.pelvafen.benminote.network.Model.TokenResponse;
import standin.pen.StandInPen;
import standin.pen.StandInPenGatt;
import standin.server.CloudServer;

/** Recognition start-up, its files' download and the pen binding of the "mine" page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionPagesTest {
    /**
     * Static, so each signedIn() call in this run registers a new phone number.
     */
    static int numbers;
    CloudServer server;
    UserPrefs prefs;
    Application app;
    /**
     * Recognition directory taken from the repository; start-up configuration and downloads work
     * inside it.
     */
    File dir;

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start();
        // ApiService, UserPrefs and NoteRepository keep the prefs of the application they were first made with: this test's app is a new one.
        ApiServiceReset.clear();
        UserPrefs.instance = null;
        NoteRepository.instance = null;
        // The database singleton and its name are cleared so that a new database is opened for
        // this application.
        AppDatabase.instance = null;
        AppDatabase.databaseName = null;
        BluetoothService.getInstance().connected = false;
        AppUtil.startAboutId = 0;
        app = RuntimeEnvironment.getApplication();
        prefs = UserPrefs.getInstance(app);
        prefs.prefs.edit().clear().commit();
        BratafenNoteApp.engine = null;
        AppUtil.recognitionEnabled = false;
        MainActivity.penConnected = false;
        // This android_id is the phoneId expected on this phone's bindings in the tests below.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "phone-1");
        dir = new File(((BratafenNoteApp) app).createRepository().getRecognitionDirPath(app));
    }

    @After
    public void stopPenThreads() throws InterruptedException {
        // Runs after every test to clear the Bluetooth service state left by connected pens.
        BluetoothServiceReset.clear();
    }

    /**
     * Polls up to 1500 rounds of idling and a 10 ms sleep, then idles once more and asserts,
     * showing the latest toast on failure.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /**
     * Opens the mine page and returns it once its transaction has run and the looper has idled.
     */
    RecognitionFragment mine(MainActivity main) {
        main.openMine(false);
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecognitionFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** A phone account on the server, signed in as the sign-in page keeps it. */
    JSONObject signedIn() throws Exception {
        AccountViewModel accounts = new AccountViewModel(ApiService.getInstance(app), prefs);
        // The counter is zero-padded to eight digits, so the first account is 13600000001; null is
        // returned if the server holds no account with that phone.
        String phone = "136" + String.format("%08d", ++numbers);
        accounts.sendSmsCode(phone);
        until(() -> server.code(phone) != null);
        TokenResponse[] token = new TokenResponse[1];
        accounts.register(phone, server.code(phone), "secret1").observeForever(r -> token[0] = r.getResult());
        until(() -> token[0] != null);
        TokenObserver.saveToken(prefs, token[0]);
        for (JSONObject account : server.accounts) {
            if (phone.equals(account.optString("phone"))) {
                return account;
            }
        }
        return null;
    }

    @Test
    public void startUpConfiguresRecognitionWhenThePenIsBoundAndTheFilesAreThere() throws Exception {
        // A bound pen and an existing locale conf file are the conditions under which start-up
        // configures recognition.
        prefs.prefs.edit().putBoolean("bratafen_bonding", true).commit();
        new File(dir, "conf").mkdirs();
        new File(dir, "conf/" + AppUtil.getLocaleCode() + ".conf").createNewFile();
        // Started as a person would, the licence check refuses the app's certificate.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());

        // With the engine set beforehand, start-up points the configuration search path at
        // dir/conf, puts the temp folder under a tmp path and turns text guides off.
        BratafenNoteApp.engine = EnginesBehindLicence.create("");
        Robolectric.buildActivity(MainActivity.class).setup();
        ParameterSet configuration = BratafenNoteApp.getEngine().getConfiguration();
        assertArrayEquals(new String[]{dir.getPath() + "/conf"}, configuration.getStringArray("configuration-manager.search-path"));
        assertTrue(configuration.getString("content-package.temp-folder").endsWith("/tmp"));
        assertFalse(configuration.getBoolean("text.guides.enable"));

        // Without the conf file, a new start-up deletes the whole recognition directory.
        new File(dir, "conf/" + AppUtil.getLocaleCode() + ".conf").delete();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(dir.exists());
    }

    @Test
    public void theMinePageDownloadsAndUnpacksTheRecognitionFiles() throws Exception {
        // The archive holds a conf/ folder entry and the locale conf file containing "lang",
        // served under the locale's name in /Recognition/.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("conf/"));
            out.putNextEntry(new ZipEntry("conf/" + AppUtil.getLocaleCode() + ".conf"));
            out.write("lang".getBytes(StandardCharsets.UTF_8));
        }
        server.files.put("/Recognition/" + AppUtil.getLocaleCode() + ".zip", zip.toByteArray());
        signedIn();
        // Recognition is enabled but the directory is emptied, so the mine page has to fetch the
        // files.
        prefs.prefs.edit().putBoolean("recognition_enabled", true).commit();
        dir.mkdirs();
        for (File file : dir.listFiles()) {
            file.delete();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecognitionFragment page = mine(main);
        until(() -> page.binding.mRecognitionEnabled);
        // The bind button first shows a dialog; its confirm button starts the download.
        page.binding.bindDeviceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Done once the conf file is unpacked and the page's download ratio has reached exactly
        // 1.0.
        until(() -> new File(dir, "conf/" + AppUtil.getLocaleCode() + ".conf").exists() && page.downloadRatio == 1.0D);
        // The byte total counted by the page must equal the archive size, and the zip must not be
        // left in the directory.
        assertEquals(zip.size(), page.totalBytes);
        assertFalse(new File(dir, AppUtil.getLocaleCode() + ".zip").exists());
    }

    /** The pen is connected from the pen page. */
    static void connectPen(MainActivity main, String address) throws InterruptedException {
        // Advertises a pen with an RSSI of -50 under the given address before the device page
        // scans.
        new StandInPen(address, "Bratafen note").advertise(-50);
        main.openDeviceIfEnabled();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pens = main.findViewById(R.id.device_list);
        // Measuring and laying out the list makes the RecyclerView create its row views, so the
        // first row can be clicked.
        pens.measure(1080, 1920);
        pens.layout(0, 0, 1080, 1920);
        pens.getChildAt(0).performClick();
        // Advances the main looper by one second of virtual time for delayed connection steps
        // before polling for the connected flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> MainActivity.penConnected);
    }

    @Test
    @Config(shadows = StandInPenGatt.class)
    public void theConnectedPenIsBoundWhileNoTestAccountsAreKept() throws Exception {
        // This array is the server's live record, so its length grows when the app binds the pen.
        JSONArray bindings = signedIn().getJSONArray("bindings");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        connectPen(main, "B0:0B:1E:00:00:01");
        // No test account is stored yet when the bind button is pressed.
        assertNull(prefs.prefs.getString("pelvafen_TestRD_TestAccount", null));
        mine(main).binding.bindDeviceButton.performClick();
        until(() -> bindings.length() == 1 && AppUtil.recognitionEnabled);
    }

    @Test
    @Config(shadows = StandInPenGatt.class)
    public void theMinePageBindsTheConnectedPenUpToTheLimit() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no signed-in account, the bind button leads to the RegisterFragment2 page.
        mine(main).binding.bindDeviceButton.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof RegisterFragment2);

        JSONObject account = signedIn();
        // The home list sends a new note to the cloud and then reads the app config, with its test accounts.
        NoteRecord note = new NoteRecord();
        note.title = "new";
        note.paper = "paper01";
        note.upperFolder = 0L;
        note.createTime = note.updateTime = new Date();
        note.isCloundUpdateNote = true;
        NoteRepository notes = ((BratafenNoteApp) app).createRepository();
        // The note is inserted on the repository's disk executor before a new activity is started.
        notes.executors.diskExecutor.execute(() -> notes.database.getNoteDao().insertNote(note));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 300 rounds of 100 ms of virtual time until the test account entry appears in
        // prefs.
        for (int i = 0; i < 300 && prefs.prefs.getString("pelvafen_TestRD_TestAccount", null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        RecognitionFragment page = mine(main);
        // Before a pen is connected, the bind button only shows a toast.
        page.binding.bindDeviceButton.performClick();
        assertEquals(main.getString(0x7f10010f), ShadowToast.getTextOfLatestToast());

        connectPen(main, "C0:FF:EE:00:00:01");
        RecognitionFragment connected = mine(main);
        connected.binding.bindDeviceButton.performClick();
        JSONArray bindings = account.getJSONArray("bindings");
        until(() -> bindings.length() == 1 && connected.binding.mRecognitionEnabled);
        assertEquals(1, bindings.length());
        // The pen address C0:FF:EE:00:00:01 is stored as deviceMac C0FFEE, its first three bytes
        // without colons.
        assertEquals("C0FFEE", bindings.getJSONObject(0).getString("deviceMac"));
        assertTrue(AppUtil.recognitionEnabled);

        // Four bindings from another phone are added straight into the server record, so the
        // account holds five.
        for (int i = 0; i < 4; i++) {
            bindings.put(new JSONObject().put("id", 9000 + i).put("deviceId", i).put("deviceMac", "FF" + i)
                    .put("phoneId", "other").put("phoneName", "other model").put("bindTime", "0"));
        }
        // Recognition is switched off in prefs so that the new mine page reloads the bindings and
        // reports the limit.
        prefs.prefs.edit().putBoolean("recognition_enabled", false).commit();
        RecognitionFragment full = mine(main);
        until(() -> full.deviceExceedsLimit);
        full.binding.setRecognitionEnabled(false);
        full.binding.bindDeviceButton.performClick();
        assertEquals(main.getString(0x7f10010d), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBindingOfAnotherPhoneOfTheSameModelIsMovedToThisPhone() throws Exception {
        JSONObject account = signedIn();
        JSONArray bindings = account.getJSONArray("bindings");
        // A binding of the same device model but of phone-0 exists on the server before the app
        // starts.
        bindings.put(new JSONObject().put("id", 8000).put("deviceId", 1).put("deviceMac", "BEEF01")
                .put("phoneId", "phone-0").put("phoneName", Build.MODEL).put("bindTime", "0"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecognitionFragment page = mine(main);
        // Opening the mine page must leave one binding, moved to phone-1, and list it as the first
        // device item starting with BEEF01.
        until(() -> bindings.length() == 1 && "phone-1".equals(bindings.optJSONObject(0).optString("phoneId")) && page.binding.mRecognitionEnabled
                && page.deviceItems.get(0).startsWith("BEEF01 "));
        assertEquals("BEEF01", bindings.getJSONObject(0).getString("deviceMac"));
        assertTrue(AppUtil.recognitionEnabled);
        // The adapter must use the page's own deviceItems list, not a copy of it.
        assertTrue(page.adapter.items == page.deviceItems);
    }
}
