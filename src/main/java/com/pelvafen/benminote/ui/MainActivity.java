/*
 * Hosts the app's single screen. It swaps note, settings, account and device fragments into
 * content_main, and links the app to a pen over one of two paths: the shared BluetoothService, or,
 * for a pen paired as "Bratafen note", a DeviceConnection built in onStart. The static
 * isOnMainPage flag is set by the open… methods and decides what back presses and onStop do;
 * onStop may tear down both links or end the process. Pen traffic is mostly 20-byte frames with
 * header 7, a command, a phone-derived id and a checksum from computeChecksum. Most frames go
 * through sendBytes, which drops them without a link. Much state sits in public static fields
 * shared by the lifecycle methods, DeviceSyncThread and the pen methods. connectDevice must run
 * before the reconnect and device-timeout timers exist.
 */
package com.pelvafen.benminote.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.evtatec.iink.ParameterSet;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.utils.ScreenRecordService;

import app.databinding.NoteRepository;
import app.databinding.SyncTask;
import app.bluetooth.BluetoothService;
import app.bluetooth.SchedulerCallback;
import bratafen.note.render.AppUtil;
import bratafen.note.render.StrokeRenderer;
import bratafen.note.render.UserPrefs;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.databinding2.MainBinding2;
import app.device.DeviceCallback;
import app.device.ClientFactory;
import app.device.ConnectionManagerFactory;
import app.device.DeviceConnectionFactory;
import app.device.DeviceConnection;
import app.device.DeviceConnectionImpl;
import app.device.CallbackAdapterFactory;
import app.device.ScannerFactory;
import app.device.ScanManagerFactory;
import app.device.ConnectorFactory;
import app.model.ParcelableRecord;
import app.model.RecordInfo;
import app.pen.note.ui.ActivityCallback;
import app.pen.note.ui.BackTimer;
import app.pen.note.ui.ConnectRetryTimer;
import app.pen.note.ui.ConnectTimer;
import app.pen.note.ui.DeviceTimeoutTimer;
import app.pen.note.ui.DeviceTimer;
import app.pen.note.ui.IdleCountdownTimer;
import app.ui.NoteCallback;
import app.pen.note.ui.NoteSessionListener;
import app.pen.note.ui.PrimaryClickListener;
import app.pen.note.ui.RecheckTimer;
import app.pen.note.ui.ReconnectTimer;
import app.pen.note.ui.SchedulerListener;
import app.pen.note.ui.ScreenConfig;
import app.pen.note.ui.SecondaryClickListener;
import app.pen.note.ui.StartupTimer;
import app.pen.note.ui.StopGraceTimer;
import app.note.main.view.LoadingDialog;
import app.pen.note.ui.fragment.AboutAppFragment;
import app.ui.note.AccountBindFragment;
import app.ui.note.AccountVerifyFragment;
import app.ui.note.AddNoteFolderPicFragment;
import app.ui.note.AddNoteFragment;
import app.ui.note.BackgroundManageFragment;
import app.ui.note.BackgroundSearchFragment;
import app.ui.note.NoteDetailFragment;
import app.ui.note.DeviceFragment;
import app.ui.note.EditPageFragment;
import app.ui.note.GroupNoteFragment;
import app.ui.note.NoteEditorFragment;
import app.ui.note.NoteEditFragment;
import app.ui.note.NoteListFragment;
import app.ui.note.PersonalInfoFragment;
import app.ui.note.PhotoViewFragment;
import app.ui.note.PhotoTextFragment;
import app.ui.note.PrivacyPolicyFragment;
import app.ui.note.PrivateZoneFragment;
import app.ui.note.RecognitionFragment;
import app.ui.note.RegisterFragment2;
import app.ui.note.ReplayNoteFragment;
import app.ui.note.SearchFragment;
import app.pen.note.ui.fragment.SplitNoteFragment;
import app.ui.note.SystemSettingFragment;
import app.ui.note.TeacherReplayFragment;
import app.ui.note.TranslationFragment;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Record that openTranslationNote hands to TranslationFragment. It is read from this static
     * rather than taken as a parameter, so it must be set before that call.
     */
    public static ParcelableRecord pendingRecord;
    /**
     * True between onStop and the next onStart. While it is set, flushPendingWrites discards
     * queued packets instead of sending them.
     */
    public static boolean isStopped;
    public static boolean isMirroring;
    /**
     * Set by startSyncOrOffline and cleared by DeviceSyncThread once its tick count passes 12.
     * While it is set, the thread holds back its offline keep-alive pair, onStart leaves
     * isListMode alone, and onStop does not exit the process.
     */
    public static boolean isSyncing;
    /**
     * Written through setOnlineState. When true, the sync thread sends empty packets with
     * resetFlag set, onStart flushes pendingPackets, and onStop arms the 30 s backTimer instead of
     * tearing the link down.
     */
    public static boolean isOnline;
    public static boolean isRecording;
    /**
     * One-shot flag: the next onStart clears it and skips cancelling backTimer on that pass.
     */
    public static boolean skipNextResume;
    public static boolean isGuestMode;
    /**
     * Points at the most recently created MainActivity. onCreate reads the display metrics through
     * it.
     */
    public static Activity currentActivity;
    /**
     * Used by onActivityResult to start ScreenRecordService on versions below API 26.
     */
    public static Context appContext;
    /**
     * Reset to 0 by both teardown cases in onStop.
     */
    public static int retryCount;
    /**
     * When true, onStop skips the main-page teardown. onStart clears it unless a sync is running,
     * and openPrivateZone also clears it.
     */
    public static boolean isListMode;
    /**
     * True while a note list shows (openNoteList, openSearchKeyword, openAnotherList) and false
     * once any other page opens. onBackPressed uses it for the double-press exit. onStop uses it
     * to choose the teardown and to decide on System.exit.
     */
    public static boolean isOnMainPage;
    /**
     * onStart sets this back to true whenever it finds it false, clearing isOnMainPage on that
     * pass. While it stays true, onStart instead cancels a running idle countdown.
     */
    public static boolean isFirstLaunch = true;
    /**
     * Set by logoutToStart and cleared in onResume. During onStop it selects the leave-page
     * teardown and blocks both the back grace timer and the idle timer.
     */
    public static boolean isRestarting;
    public static String cachedTitle;
    public static String cachedText;
    public static boolean syncPending = false;
    public static boolean uploadPending = false;
    public static boolean downloadPending = false;
    public static boolean isReconnecting = false;
    public static int connectionState = 0;
    /**
     * Set when openDeviceIfEnabled finds the adapter enabled.
     */
    public static boolean isBluetoothOn = false;
    /**
     * When true, startDeviceSession skips writing its final two-byte packet but still marks
     * hasSentInit.
     */
    public static boolean isBusy = false;
    public static String deviceName = "";
    public static int statusCode = 0;
    /**
     * While a scan runs, the sync thread sends nothing in offline mode. startDeviceSession then
     * sends neither its final packet nor sets hasSentInit.
     */
    public static boolean isScanning = false;
    /**
     * Set by startDeviceSession when it reaches its last step with no scan running, even if isBusy
     * held the packet back.
     */
    public static boolean hasSentInit = false;
    public static boolean isSyncRequested = false;
    /**
     * Cleared by resetDeviceState in both of its BluetoothService branches.
     */
    public static boolean deviceActive = false;
    public static boolean isUploading = false;
    public static boolean isDownloading = false;
    public static boolean isPaused = false;
    public static String defaultPaperStyle = "paper01";
    /**
     * Reset to 0 by resetDeviceState.
     */
    public static int syncProgress = 0;
    public static boolean isDrawing = false;
    /**
     * Suppresses sendKeepAlive; resetDeviceState clears it.
     */
    public static boolean skipKeepAlive = false;
    public static boolean isErasing = false;
    public static boolean isPenDown = false;
    public static boolean isPageChanged = false;
    public static boolean isNoteChanged = false;
    public static boolean isWaitingConnect = true;
    public static boolean isAutoSyncEnabled = true;
    public static boolean isUpdateChecked = false;
    public static int syncStep;
    public static boolean offlineDownloadSync;
    public static boolean offlineSyncTest;
    public static boolean needRefresh;
    public static boolean penConnected;
    public static boolean debugMode;
    public static boolean noteEditorOpen;
    public static boolean paperChangePending;
    public static boolean popupShowing;
    public static String bratafenPenMac;
    public static boolean hasNotes;
    public static boolean isCheckingUpdate;
    public static boolean pendingUpdateCheck;
    public CountDownTimer pollTimer;
    /**
     * Non-null exactly while showLoading has the overlay on screen. showLoading relies on this to
     * avoid adding a second overlay or dismissing a missing one.
     */
    public LoadingDialog loadingDialog;

    /**
     * Scan result from request code 2. It is kept until onResume opens ShareContentActivity with
     * it.
     */
    public String shareId;
    /**
     * Holds the last packet decoded by writeHexLine.
     */
    public byte[] packetBuffer;
    /**
     * Link used only for a pen paired as "Bratafen note". onStart builds a new one whenever the
     * BluetoothService has no link. onStop may release it and set it to null. connectDevice,
     * resetDeviceState and startSyncOrOffline reach it inside try blocks that print any exception,
     * including a null one.
     */
    public DeviceConnection deviceConnection;
    /**
     * Stored through setSyncThread. The thread it holds runs until isPolling goes false.
     */
    public DeviceSyncThread syncThread;
    /**
     * Data binding for activity_main, created in onCreate. The menu buttons, the message text and
     * the list callback go through it.
     */
    public MainBinding2 binding;
    /**
     * Repository obtained from the application in onCreate. It holds the paired pen's address and
     * name, which the connection methods branch on.
     */
    public NoteRepository noteManager;
    /**
     * ReconnectTimer of 2 s with 1 s ticks, created by connectDevice. restartTimer cancels and
     * restarts it, so restartTimer must not run before connectDevice.
     */
    public CountDownTimer reconnectTimer;
    /**
     * DeviceTimeoutTimer of 5 s, created by connectDevice. startDeviceSession restarts it; onStop
     * and resetDeviceState cancel it.
     */
    public CountDownTimer deviceTimeoutTimer;
    /**
     * ConnectRetryTimer of 6 s with 1 s ticks, built in onCreate.
     */
    public CountDownTimer connectTimer;
    /**
     * StopGraceTimer of 30 s. onStop starts it while online; onStart cancels it when
     * stopTimerArmed is set.
     */
    public CountDownTimer backTimer;
    /**
     * 30 s countdown that onStart cancels when pendingRecheck is set.
     */
    public CountDownTimer recheckTimer;
    /**
     * IdleCountdownTimer of 30 s. onStop starts it when leaving a non-list page; onStart cancels
     * it while idleActive holds.
     */
    public CountDownTimer idleTimer;
    public CountDownTimer connectDelayTimer;
    /**
     * Set when onStop starts backTimer, so onStart knows there is a countdown to cancel.
     */
    public boolean stopTimerArmed;
    /**
     * One-shot flag: onStart cancels recheckTimer and clears this.
     */
    public boolean pendingRecheck;
    /**
     * Shared BluetoothService singleton, fetched in onCreate and given deviceCallback there. The
     * pen methods dereference it directly, so they need onCreate to have run.
     */
    public BluetoothService bluetoothService = null;
    public List<PageItem> pageItems = new ArrayList<>();
    /**
     * Points of the current stroke. addInterpolatedPoints reads the last entry and appends seven
     * more.
     */
    public List<StrokePoint> strokePoints = new ArrayList<>();
    public List<String> pendingTexts = new ArrayList<>();
    /**
     * Packets held for the pen. flushPendingWrites sends them when online and not stopped, and
     * clears the list in either case.
     */
    public List<byte[]> pendingPackets;
    public int lastX;
    public int lastY;
    public int lastPressure;
    public int strokeCount;
    public float strokeScale;
    public int pointCount;
    /**
     * Set by checkSyncFinished when it consumes awaitingAck.
     */
    public boolean syncFinishedHandled;
    /**
     * Passes counted by DeviceSyncThread during a sync, one per second. startSyncOrOffline resets
     * it to 0.
     */
    public int tickCount;
    /**
     * Raised by DeviceSyncThread when it closes a sync, and consumed once by checkSyncFinished.
     */
    public boolean awaitingAck;
    public float screenWidthUnit;
    public float screenHeightUnit;
    public float screenDepthUnit;
    /**
     * Its enabled flag is turned off by the teardowns in onStop and resetDeviceState.
     */
    public RecordInfo recordInfo;
    /**
     * Reset to 0 when startSyncOrOffline begins a sync.
     */
    public int sendIndex;
    /**
     * Replaced in onCreate by a 2 s DeviceTimer; the null set here lasts only until then.
     */
    public CountDownTimer inactivityTimer;
    /**
     * Set when onStop starts idleTimer, so onStart cancels that countdown on return.
     */
    public boolean idleActive;
    public boolean isBackPress;
    /**
     * Set by onActivityResult for request codes 1 and 2 and consumed in onResume, which opens the
     * page that the result calls for.
     */
    public boolean returnedFromScan;
    public boolean scanResultReady;
    public boolean isRefreshing;
    public int refreshCount;
    public boolean isLoaded;
    public List<? extends ParcelableRecord> noteList;
    public List<FolderItem> folderList;
    public List<Integer> idList;
    public boolean isKeyboardShown;
    public boolean isLoggingOut;
    public boolean isEditing;
    public boolean isMenuOpen;
    /**
     * Loop condition of DeviceSyncThread, which sets it true when it starts. onStop and
     * resetDeviceState set it false, and the loop ends within about a second.
     */
    public boolean isPolling;
    /**
     * Listener handed to BluetoothService in onCreate.
     */
    public SchedulerCallback deviceCallback;
    /**
     * Callback fed into the DeviceConnection graph in onStart; a null value stops that build.
     */
    public NoteCallback sessionCallback;
    /**
     * True only during the back-stack pops inside openTranslationNote.
     */
    public boolean returningToTranslation;
    /**
     * Raised by the first back press on a list page. A second press while it is set leaves the
     * activity.
     */
    public boolean backKeyPressedFlag;
    /**
     * Set when screen-capture permission returns on request code 3. stopScreenRecord stops the
     * service only while it is set.
     */
    public boolean isScreenRecording;
    /**
     * True once startNotificationService has started the service. stopAllNotifications clears it,
     * so the next call starts the service again.
     */
    public boolean isNotifying;

    static {
        String ROM = Build.BRAND;
    }

    /**
     * Field set-up only. The two listeners receive this activity before onCreate runs, when
     * binding, noteManager and bluetoothService are still null.
     */
    public MainActivity() {
        new ArrayList<>();
        pendingPackets = new ArrayList<>();
        lastX = 0;
        lastY = 0;
        lastPressure = 0;
        strokeCount = 0;
        strokeScale = 0.0F;
        pointCount = 0;
        syncFinishedHandled = false;
        tickCount = 0;
        awaitingAck = false;
        screenWidthUnit = 11699.0F;
        screenHeightUnit = 18999.0F;
        screenDepthUnit = 2047.0F;
        recordInfo = new RecordInfo();
        sendIndex = 0;
        new Handler();
        inactivityTimer = null;
        idleActive = false;
        isBackPress = false;
        returnedFromScan = false;
        scanResultReady = false;
        isRefreshing = false;
        refreshCount = 0;
        isLoaded = false;
        noteList = new ArrayList<>();
        folderList = new ArrayList<>();
        idList = new ArrayList<>();
        isKeyboardShown = false;
        isLoggingOut = false;
        isEditing = false;
        isMenuOpen = false;
        isPolling = false;
        deviceCallback = new SchedulerListener(this);
        sessionCallback = new NoteSessionListener(this);
        returningToTranslation = false;
        backKeyPressedFlag = false;
        isScreenRecording = false;
        isNotifying = false;
    }

    /**
     * View-click form of back; it runs the same checks as the hardware key.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    /**
     * Static accessors over the instance fields. DeviceSyncThread reaches the activity's state
     * through them.
     */
    public static BluetoothService getBluetoothService(MainActivity mainActivity) {
        return mainActivity.bluetoothService;
    }

    public static NoteRepository getNoteManager(MainActivity mainActivity) {
        return mainActivity.noteManager;
    }

    /**
     * Stores the connection and returns it, so a caller can assign and use it in one expression.
     */
    public static DeviceConnection setDeviceConnection(MainActivity mainActivity, DeviceConnection deviceConnection) {
        mainActivity.deviceConnection = deviceConnection;
        return deviceConnection;
    }

    public static DeviceConnection getDeviceConnection(MainActivity mainActivity) {
        return mainActivity.deviceConnection;
    }

    public static MainBinding2 getBinding(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    /**
     * Static form of restartTimer; it needs connectDevice to have created reconnectTimer.
     */
    public static void restartCountdown(MainActivity mainActivity) {
        mainActivity.restartTimer();
    }

    public static boolean isPollingActive(MainActivity mainActivity) {
        return mainActivity.isPolling;
    }

    /**
     * Stores the flag and returns it. DeviceSyncThread uses this to raise polling before its loop.
     */
    public static boolean setPolling(MainActivity mainActivity, boolean polling) {
        mainActivity.isPolling = polling;
        return polling;
    }

    /**
     * Reconnects to the stored pen only when both the address and the name are saved and
     * AppUtil.startAboutId is 0. connectDevice then picks the link by that name.
     */
    public static void tryAutoConnect(MainActivity mainActivity) {
        if (mainActivity.noteManager.getPairedAddress() != null && mainActivity.noteManager.getPairedName() != null && AppUtil.startAboutId == 0) {
            mainActivity.connectDevice(mainActivity.noteManager.getPairedAddress(), mainActivity.noteManager.getPairedName());
        }
    }

    /**
     * Writes a zero-length packet, and only when the service reports a connection.
     */
    public static void sendEmptyPacket(MainActivity mainActivity) {
        if (mainActivity.bluetoothService.isConnected()) {
            mainActivity.bluetoothService.write(new byte[]{});
        }
    }

    /**
     * Static form of appendSyncLine, which adds one line to NoteSyncData.txt.
     */
    public static void writeSyncLine(MainActivity mainActivity, String line) {
        mainActivity.appendSyncLine(line);
    }

    /**
     * Static form of scaleWidth, which returns value times 0.7.
     */
    public static float getScaledWidth(MainActivity mainActivity, float value) {
        return mainActivity.scaleWidth(value);
    }

    public static DeviceSyncThread setSyncThread(MainActivity mainActivity, DeviceSyncThread deviceSyncThread) {
        mainActivity.syncThread = deviceSyncThread;
        return deviceSyncThread;
    }

    public static MainActivity.DeviceSyncThread getSyncThread(MainActivity mainActivity) {
        return mainActivity.syncThread;
    }

    /**
     * Polling loop that runs once a second while isPolling holds. While the service is connected,
     * each pass sends an empty packet when online, or {1, -2} when offline and neither syncing nor
     * scanning. During a sync it also writes {-126, 125} on ticks 6 and 8 and closes the sync
     * after tick 12.
     */
    public class DeviceSyncThread extends Thread {

        @Override
        public void run() {
            // Polling is raised before the first check, so the loop runs until other code clears
            // it.
            MainActivity.setPolling(MainActivity.this, true);
            while (MainActivity.isPollingActive(MainActivity.this)) {
                if (MainActivity.getBluetoothService(MainActivity.this).isConnected()) {
                    // resetFlag is set to match isOnline on every connected pass, so the service
                    // sees a mode change within about a second.
                    if (MainActivity.isOnline) {
                        MainActivity.getBluetoothService(MainActivity.this).resetFlag = true;
                        MainActivity.getBluetoothService(MainActivity.this).write(new byte[0]);
                    } else {
                        MainActivity.getBluetoothService(MainActivity.this).resetFlag = false;
                        byte[] m_sendData = {1, -2};
                        // No keep-alive pair goes out while a sync or a scan is running.
                        if (!MainActivity.isSyncing && !isScanning) {
                            MainActivity.getBluetoothService(MainActivity.this).write(m_sendData);
                        }
                    }
                }
                if (MainActivity.isSyncing) {
                    // The count starts at 0 from startSyncOrOffline, and this check runs before
                    // the increment, so it first passes on the fourteenth pass, about 13 s in. The
                    // sync then closes with progress 100, awaitingAck raised and one empty packet.
                    if (MainActivity.this.tickCount > 12) {
                        MainActivity.getNoteManager(MainActivity.this).setProgress(100);
                        MainActivity.isSyncing = false;
                        MainActivity.this.awaitingAck = true;
                        MainActivity.getBluetoothService(MainActivity.this).write(new byte[0]);
                    }
                    // The count still grows on the closing pass. isSyncing is already false by
                    // then, so nothing more happens until the next startSyncOrOffline.
                    MainActivity.this.tickCount++;
                    if (MainActivity.this.tickCount > 1) {
                        String sNum = MainActivity.this.tickCount + "";
                    }
                    // Checked after the increment, so tick 6 falls on the sixth pass and tick 8 on
                    // the eighth, about 5 s and 7 s into the sync.
                    if (MainActivity.this.tickCount == 6 || MainActivity.this.tickCount == 8) {
                        byte[] m_sendData2 = {-126, 125};
                        MainActivity.getBluetoothService(MainActivity.this).write(m_sendData2);
                    }
                }
                // An interrupt is only printed; the loop keeps going and ends only through
                // isPolling.
                try {
                    sleep(1000L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Both branches cancel and then start reconnectTimer, so every call restarts its full 2 s
     * countdown. The timer exists only after connectDevice has run.
     */
    public final void restartTimer() {
        if (isScanning) {
            this.reconnectTimer.cancel();
            this.reconnectTimer.start();
            return;
        }
        this.reconnectTimer.cancel();
        this.reconnectTimer.start();
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onCreate(Bundle bundle) {
        // 1024 is FLAG_FULLSCREEN. Requesting it before super.onCreate and setContentView applies
        // it while the window is built.
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        // 1 is SCREEN_ORIENTATION_PORTRAIT; that is why the orientation lint check is suppressed
        // on this method.
        setRequestedOrientation(1);
        currentActivity = this;
        appContext = this;
        MediaProjectionManager projectionManager = (MediaProjectionManager) getApplicationContext()
                .getSystemService("media_projection");
        // The repository is created before anything below reads it.
        this.noteManager = ((BratafenNoteApp) getApplication()).createRepository();
        AppUtil.isBound = UserPrefs.getInstance(this).getBonding();
        AppUtil.defaultName = getString(R.string.app_name);
        // Recognition set-up runs only for a bound account.
        if (AppUtil.isBound) {
            // The locale code picks the required file: a code xx needs xx.conf inside the conf
            // folder of the recognition directory.
            String conf = AppUtil.getLocaleCode() + ".conf";
            boolean hasBaseConf = false;
            String mBasePath = this.noteManager.getRecognitionDirPath(appContext);
            File fDir = new File(mBasePath);
            // A missing or empty recognition folder leaves hasBaseConf false.
            boolean hasFiles = fDir.exists() && fDir.listFiles().length > 0;
            if (hasFiles) {
                String confPath = this.noteManager.getRecognitionDirPath(appContext) + "/conf";
                File confDir = new File(confPath);
                if (confDir.exists()) {
                    File[] confArr = confDir.listFiles();
                    int j = 0;
                    // Linear search that stops at the first file whose name equals conf.
                    while (true) {
                        if (j >= confArr.length) {
                            break;
                        } else if (conf.equals(confArr[j].getName())) {
                            hasBaseConf = true;
                            break;
                        } else {
                            j++;
                        }
                    }
                }
            }
            // Without the locale's config, the whole recognition folder is deleted, files for
            // other locales included.
            if (!hasBaseConf) {
                deleteRecursively(fDir);
            } else {
                // The engine reads its configs from the conf folder, keeps temporary
                // content-package files under filesDir/tmp, and draws no text guides. SyncTask
                // then runs on the repository's disk executor.
                ParameterSet parameterSet = BratafenNoteApp.getEngine().getConfiguration();
                String confDir2 = this.noteManager.getRecognitionDirPath(appContext) + "/conf";
                parameterSet.setStringArray("configuration-manager.search-path", new String[]{confDir2});
                String tmp = getFilesDir().getPath() + File.separator + "tmp";
                parameterSet.setString("content-package.temp-folder", tmp);
                parameterSet.setBoolean("text.guides.enable", false);
                NoteRepository noteRepository = this.noteManager;
                noteRepository.executors.diskExecutor.execute(new SyncTask(noteRepository, this));
            }
        }
        // Screen height, width and density go into AppUtil's static fields.
        DisplayMetrics dm = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppUtil.screenHeight = dm.heightPixels;
        AppUtil.screenWidth = dm.widthPixels;
        AppUtil.dpi = dm.densityDpi;
        this.binding = (MainBinding2) DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Listeners are attached before performClick, so the click runs PrimaryClickListener once
        // at start-up.
        this.binding.menuBar.primaryButton.setOnClickListener(new PrimaryClickListener(this));
        this.binding.menuBar.secondaryButton.setOnClickListener(new SecondaryClickListener(this));
        this.binding.menuBar.primaryButton.performClick();
        this.binding.setActivity(this);
        this.binding.setRepository(this.noteManager);
        // bluetoothService starts null in each new instance, so each activity fetches the
        // singleton and registers its own deviceCallback in slot 0.
        if (bluetoothService == null) {
            bluetoothService = BluetoothService.getInstance();
            bluetoothService.setListener(this.deviceCallback, 0);
        }
        new StartupTimer(this, 2000L, 1000L);
        // The connect-retry, grace, idle, recheck, connect-delay and inactivity timers are built
        // here. The lifecycle methods start and cancel them; connectDevice adds the reconnect and
        // device-timeout timers later.
        this.connectTimer = new ConnectRetryTimer(this, 6000L, 1000L);
        this.backTimer = new StopGraceTimer(this, 30000L, 1000L);
        this.idleTimer = new IdleCountdownTimer(this, 30000L, 1000L);
        this.recheckTimer = new RecheckTimer(this, 30000L, 1000L);
        this.connectDelayTimer = new ConnectTimer(this, 2000L, 1000L);
        this.inactivityTimer = new DeviceTimer(this, 2000L, 1000L);
    }

    /**
     * Depth-first: files are deleted first, then each folder once its contents are gone. A missing
     * path does nothing, and failed deletes are ignored.
     */
    public void deleteRecursively(File folder) {
        if (!folder.exists()) {
            return;
        }
        if (folder.isFile()) {
            folder.delete();
            return;
        }
        for (File sub : folder.listFiles()) {
            deleteRecursively(sub);
        }
        folder.delete();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A fresh DeviceConnection is built on each start while the BluetoothService has no link
        // and AppUtil.startAboutId is 0; any existing one is replaced, not reused.
        if (!this.bluetoothService.connected && AppUtil.startAboutId == 0) {
            NoteCallback noteCallback = this.sessionCallback;
            if (noteCallback == null) {
                // Same guard as checkBuilderRequirement just below, which throws
                // IllegalStateException for a null requirement.
                throw new NullPointerException();
            }
            Preconditions.checkBuilderRequirement(this, Context.class);
            Preconditions.checkBuilderRequirement(noteCallback, DeviceCallback.class);
            // The graph is wired by hand. InstanceFactory wraps the context and the callback.
            // DoubleCheck makes the client one lazily built instance, which both the scanner chain
            // and the connector receive.
            Factory contextFactory = InstanceFactory.create(this);
            Factory callbackFactory = InstanceFactory.create(noteCallback);
            CallbackAdapterFactory moduleProvider = new CallbackAdapterFactory(callbackFactory);
            Provider clientProvider = DoubleCheck.provider(new ClientFactory(contextFactory, moduleProvider));
            ScannerFactory providerLevel = new ScannerFactory(clientProvider);
            ScanManagerFactory repositoryLevel = new ScanManagerFactory(providerLevel);
            ConnectorFactory useCaseSet = new ConnectorFactory(clientProvider, repositoryLevel);
            ConnectionManagerFactory componentLevel = new ConnectionManagerFactory(useCaseSet);
            // get() builds the DeviceConnectionImpl through the factory chain, and start() begins
            // its work at once.
            this.deviceConnection = (DeviceConnectionImpl) DoubleCheck.provider(new DeviceConnectionFactory(componentLevel)).get();
            this.deviceConnection.start();
        }

        // List mode survives a restart only while a sync is running.
        if (!isSyncing) {
            isListMode = false;
        }
        isStopped = false;
        NoteListFragment.keepSelection = false;
        NoteListFragment.keepScroll = false;
        // skipNextResume lets one return keep the grace countdown that onStop armed.
        if (skipNextResume) {
            skipNextResume = false;
        } else if (stopTimerArmed) {
            this.backTimer.cancel();
        }
        // When isFirstLaunch was false, this pass treats the page as not the main list. Otherwise
        // a running idle countdown is cancelled.
        if (!isFirstLaunch) {
            isOnMainPage = false;
            isFirstLaunch = true;
        } else if (this.idleActive) {
            this.idleTimer.cancel();
        }
        if (this.pendingRecheck) {
            this.recheckTimer.cancel();
            this.pendingRecheck = false;
        }
        // Packets queued while away go out only in online mode; flushPendingWrites clears them
        // either way.
        if (isOnline) {
            flushPendingWrites();
        }
        // Coming to the foreground removes all of the app's notifications and stops
        // NotificationService.
        stopAllNotifications();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Results recorded by onActivityResult are acted on here, once the activity is resumed and
        // fragment transactions can be committed.
        if (this.returnedFromScan) {
            this.returnedFromScan = false;
            openPrivateZone();
        }
        if (this.scanResultReady) {
            this.scanResultReady = false;
            openShareContent();
        }
        // The restart and logout marks last only until this activity resumes again.
        isRestarting = false;
        this.isLoggingOut = false;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;

        // Leaving the main list in offline, non-list mode tears the pen down. Polling ends, the
        // service disconnects and releases, and recognition stops. The DeviceConnection is
        // released only if it has a connected device.
        if (!isListMode && !isOnline && isOnMainPage) {
            retryCount = 0;
            if (bluetoothService.isConnected()) {
                deviceTimeoutTimer.cancel();
                isPolling = false;
                bluetoothService.disconnect();
                bluetoothService.release();
            }
            noteManager.setRecognizing(false);
            recordInfo.enabled = false;
            if (deviceConnection != null && deviceConnection.isReady()) {
                if (deviceConnection.getConnectedDevice() != null) {
                    deviceConnection.disconnect();
                    deviceConnection.release();
                    deviceConnection = null;
                }
            }
        }
        // Leaving another page during a restart does the same service teardown. It drops the
        // DeviceConnection only when logging out.
        if (!isOnMainPage && isRestarting) {
            retryCount = 0;
            if (bluetoothService.isConnected()) {
                deviceTimeoutTimer.cancel();
                isPolling = false;
                bluetoothService.disconnect();
                bluetoothService.release();
            }
            noteManager.setRecognizing(false);
            recordInfo.enabled = false;
            if (deviceConnection != null && deviceConnection.isReady() && this.isLoggingOut) {
                deviceConnection.disconnect();
                deviceConnection.release();
                deviceConnection = null;
            }
        }
        // Online mode keeps the link and gives it 30 s through backTimer. onStart cancels that
        // countdown if the user returns first.
        if (isOnline && !isRestarting) {
            stopTimerArmed = true;
            backTimer.start();
        }
        // Leaving a non-list page without a restart starts the 30 s idle countdown.
        if (!isOnMainPage && !isRestarting && AppUtil.startAboutId == 0) {
            idleActive = true;
            idleTimer.start();
        }
        // Stopping from the main list while no sync runs clears notifications and ends the whole
        // process, so a return starts the app from scratch.
        if (!isSyncing && isOnMainPage) {
            stopAllNotifications();
            System.exit(0);
        }

    }

    public void flushPendingWrites() {
        // Stopped or offline: the queue is discarded, not kept for later.
        if (isStopped || !isOnline) {
            this.pendingPackets.clear();
            return;
        }
        // Each packet goes to the service's pendingRequests through onNext, in queue order, before
        // the list is cleared.
        if (pendingPackets.size() > 0) {
            for (int i = 0; i < this.pendingPackets.size(); i++) {
                bluetoothService.pendingRequests.onNext(this.pendingPackets.get(i));
            }
            pendingPackets.clear();
        }
    }

    /**
     * Sends the id frame with command 2, waits 200 ms, then sends the command-4 frame with an
     * empty payload. The sleeps block the calling thread for 500 ms in all, and sendBytes drops
     * both frames when the service has no link.
     */
    public void sendSyncHandshake() {
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String phone = UserPrefs.getInstance(this).getPhone();
        // Signed out, or without a phone, there is no id: the frame is built on zero digits and not sent.
        String newPhone = "0" + (phone == null || phone.isEmpty() ? "00000000000" : phone);
        newPhone.getBytes();
        // Byte 0 is fixed at 1, and bytes 1 to 5 pack digit pairs of newPhone as BCD. Each pair is
        // parsed as decimal and its text reparsed in base 16. Phone 13812345678 gives newPhone
        // 013812345678, so pair 38 becomes 0x38 and the bytes are 1, 0x38, 0x12, 0x34, 0x56, 0x78.
        // The first phone digit is not used. A phone shorter than 11 characters, or with
        // non-digits in the used positions, makes substring or parseInt throw.
        byte[] phoneBytes = {1,
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(2, 4))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(4, 6))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(6, 8))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(8, 10))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(10, 12))), 16).intValue() & 255)};
        for (byte b : phoneBytes) {
        }
        // frame: header 7, command, id bytes from index 2, checksum at index 19
        byte[] protocolData = new byte[20];
        protocolData[0] = 7;
        protocolData[1] = 2;
        // The six id bytes land at indices 2 to 7; indices 8 to 18 stay 0.
        for (int j = 0; j < phoneBytes.length; j++) {
            protocolData[j + 2] = (byte) (phoneBytes[j] & 255);
        }
        // The checksum is computed while index 19 is still 0, so it covers the header, the command
        // and the id only.
        protocolData[19] = (byte) (computeChecksum(protocolData) & 255);
        for (byte b : protocolData) {
        }
        if (phone != null && !phone.isEmpty()) {
            sendBytes(protocolData);
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e3) {
            e3.printStackTrace();
        }
        // Command 4 carries no payload. Bytes 7 and 4 sum to 11, and 11 XOR 255 is 244, so index
        // 19 holds 0xF4, which is -12 as a byte. This frame goes out whether or not the id frame
        // did.
        byte[] m_sendData = new byte[20];
        m_sendData[0] = 7;
        m_sendData[1] = 4;
        m_sendData[19] = (byte) (computeChecksum(m_sendData) & 255);
        sendBytes(m_sendData);
    }

    /**
     * Sends the same two frames as sendSyncHandshake, with command 3 in the id frame and no
     * leading 300 ms wait. It blocks its thread for 200 ms.
     */
    public void sendSyncRequest() {
        String phone = UserPrefs.getInstance(this).getPhone();
        // Signed out, or without a phone, there is no id: the frame is built on zero digits and not sent.
        String newPhone = "0" + (phone == null || phone.isEmpty() ? "00000000000" : phone);
        newPhone.getBytes();
        // Packed the same way as in sendSyncHandshake, with the same 11-character minimum.
        byte[] phoneBytes = {1,
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(2, 4))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(4, 6))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(6, 8))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(8, 10))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(10, 12))), 16).intValue() & 255)};
        for (byte b : phoneBytes) {
        }
        byte[] protocolData = new byte[20];
        protocolData[0] = 7;
        protocolData[1] = 3;
        for (int j = 0; j < phoneBytes.length; j++) {
            protocolData[j + 2] = (byte) (phoneBytes[j] & 255);
        }
        protocolData[19] = (byte) (computeChecksum(protocolData) & 255);
        if (phone != null && !phone.isEmpty()) {
            sendBytes(protocolData);
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        byte[] m_sendData = new byte[20];
        m_sendData[0] = 7;
        m_sendData[1] = 4;
        m_sendData[19] = (byte) (computeChecksum(m_sendData) & 255);
        sendBytes(m_sendData);
    }

    /**
     * Joins lines with \n and adds none at the end, so a file holding a, b and a final line break
     * reads back as a\nb. A null or missing file yields an empty string, and a read error returns
     * the text read so far; exceptions are only printed.
     */
    public static String readFileText(File file) {
        String content = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader reader = new BufferedReader(isr);
            int lineIndex = 0;
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (lineIndex > 0) {
                    content = content + "\n";
                }
                content = content + line;
                lineIndex++;
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (NullPointerException e3) {
            e3.toString();
        }
        return content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 only set flags and return early. super.onActivityResult is not called for
        // them, so fragments never see those results.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.returnedFromScan = true;
            return;
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            this.scanResultReady = true;
            this.shareId = data.getStringExtra("scan_result");
            return;
        }
        // 1313 is the enable request from requestBluetoothEnable. On success the device page is
        // tried again.
        if (requestCode == 1313 && resultCode == RESULT_OK) {
            openDeviceIfEnabled();
        }
        // Code 3 carries the screen-capture permission. The result code and intent go to
        // ScreenRecordService, through startForegroundService from API 26, where a plain
        // background start is restricted.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            isScreenRecording = true;
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                Intent serviceIntent = new Intent(this, ScreenRecordService.class);
                serviceIntent.putExtra("resultCode", resultCode);
                serviceIntent.putExtra("data", data);
                startForegroundService(serviceIntent);
            } else {
                Intent serviceIntent2 = new Intent(this, ScreenRecordService.class);
                serviceIntent2.putExtra("resultCode", resultCode);
                serviceIntent2.putExtra("data", data);
                appContext.startService(serviceIntent2);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends input plus a newline to NoteSyncData.txt at the external storage root, creating the
     * file if needed. Any IOException is dropped, so a failed write leaves no trace.
     * loadSyncDataFile reads the same file back.
     */
    public final void appendSyncLine(String input) {
        try {
            File file = new File(Environment.getExternalStorageDirectory() + "/NoteSyncData.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(file, true);
            fileWriter.append(input + "\n");
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
        }
    }

    /**
     * Opens the page editor with group -1.
     */
    public void openNote(ParcelableRecord parcelableRecord) {
        isOnMainPage = false;
        openEditPage(parcelableRecord, -1);
    }

    /**
     * Pushes NoteEditorFragment under the back-stack name recognition; z tells it whether the note
     * list was open.
     */
    public void openRecognition(ParcelableRecord parcelableRecord, boolean z) {
        isOnMainPage = false;
        Fragment recognitionFragment = new NoteEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("note", parcelableRecord);
        bundle.putBoolean("note_list_open", z);
        recognitionFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("recognition");
        transaction.replace((int) R.id.content_main, recognitionFragment, null);
        transaction.commit();
    }

    /**
     * Pops the current page, then pushes search and the note, so back from the note lands on
     * search. Background flags are on only while those two pages are pushed. The pop goes through
     * onBackPressed below, which does nothing while the repository is loading.
     */
    public void openNoteAndBack(ParcelableRecord parcelableRecord) {
        isOnMainPage = false;
        NoteListFragment.needsRefresh = false;
        onBackPressed();
        setSyncEnabled(true);
        openSearch();
        openNote(parcelableRecord);
        setSyncEnabled(false);
    }

    /**
     * Hides the soft keyboard for the field's window, then drops the field's focus.
     */
    public void hideKeyboard(TextView txtEdit) {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(txtEdit.getWindowToken(), 0);
        txtEdit.clearFocus();
    }

    /**
     * Resets isEditing and sends a keep-alive before pushing NoteEditFragment; z is passed as
     * isNewNote.
     */
    public void openEditNote(ParcelableRecord parcelableRecord, boolean z) {
        isOnMainPage = false;
        this.isEditing = false;
        sendKeepAlive();
        Fragment noteFragment = new NoteEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("note", parcelableRecord);
        bundle.putBoolean("isNewNote", z);
        noteFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("note");
        transaction.replace((int) R.id.content_main, noteFragment, null);
        transaction.commit();
    }

    /**
     * The record must be a NoteRecord, or the casts below throw. i goes out as group_id and the
     * record's own group as ngroup_id.
     */
    public void openEditPage(ParcelableRecord parcelableRecord, int i) {
        isOnMainPage = false;
        sendKeepAlive();
        int note_id = ((NoteRecord) parcelableRecord).id;
        // A note made on the phone has no cloud group and may sit at the top level: both read as 0.
        Integer ngroupid = ((NoteRecord) parcelableRecord).ngroupid;
        Long upperFolder = ((NoteRecord) parcelableRecord).upperFolder;
        int group_id = ngroupid == null ? 0 : ngroupid;
        long uppercreatetime_id = upperFolder == null ? 0L : upperFolder;
        Fragment editPageFragment = new EditPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("note_id", note_id);
        bundle.putInt("group_id", i);
        bundle.putInt("ngroup_id", group_id);
        bundle.putLong("uppercreatetime_id", uppercreatetime_id);
        editPageFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("edit_page");
        transaction.replace((int) R.id.content_main, editPageFragment, null);
        transaction.commit();
    }

    /**
     * Pushes a note list filtered by str in folder i under upper time l. As a list, it counts as
     * the main page.
     */
    public void openSearchKeyword(int i, Long l, String str) {
        isOnMainPage = true;
        Fragment noteListFragment = NoteListFragment.newInstance(0, i, l, null, false, str);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("search_key_word");
        transaction.replace((int) R.id.content_main, noteListFragment, null);
        transaction.commit();
    }

    /**
     * Pops two pages before pushing the note editor. Each pop runs onBackPressed's rules, so on a
     * list page a pop only arms the exit toast.
     */
    public void openNoteWithBack(ParcelableRecord parcelableRecord, boolean z) {
        isOnMainPage = false;
        onBackPressed();
        onBackPressed();
        setSyncEnabled(true);
        openEditNote(parcelableRecord, z);
        setSyncEnabled(false);
    }

    /**
     * Marks restart and logout before finish, so the coming onStop drops the DeviceConnection and
     * skips both grace timers. StartActivity then opens.
     */
    public void logoutToStart() {
        isOnMainPage = false;
        this.isLoggingOut = true;
        isRestarting = true;
        finish();
        startActivity(new Intent(this, StartActivity.class));
    }

    /**
     * Clears the access token, then leaves for LoginActivity. Unlike logoutToStart, it leaves
     * isRestarting unset.
     */
    public void logout() {
        isOnMainPage = false;
        UserPrefs.getInstance(this).setAccessToken(null);
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Root list: it replaces the content without a back-stack entry and becomes the binding's
     * callback, so the fragment must implement ActivityCallback.
     */
    public void openNoteList() {
        isOnMainPage = true;
        Fragment noteListFragment = NoteListFragment.newInstance(0, 0, 0L, null, false, null);
        this.binding.setCallback((ActivityCallback) noteListFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace((int) R.id.content_main, noteListFragment, null);
        transaction.commit();
    }

    public void openPersonalInfo() {
        isOnMainPage = false;
        Fragment personalInfoFragment = new PersonalInfoFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("personal info");
        transaction.replace((int) R.id.content_main, personalInfoFragment, null);
        transaction.commit();
    }

    public void openAccountBinding() {
        isOnMainPage = false;
        Fragment accountBindFragment = new AccountBindFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("account binding");
        transaction.replace((int) R.id.content_main, accountBindFragment, null);
        transaction.commit();
    }

    public void openSystemSetting() {
        isOnMainPage = false;
        Fragment systemSettingFragment = new SystemSettingFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("system setting");
        transaction.replace((int) R.id.content_main, systemSettingFragment, null);
        transaction.commit();
    }

    /**
     * Hides the repository's about flag, then shows PrivacyPolicyFragment for about_id i.
     * openPrivacyPolicy shows the same page under another back-stack name without touching the
     * flag.
     */
    public void openAbout(int i) {
        isOnMainPage = false;
        this.noteManager.aboutVisible.setValue(Boolean.valueOf(false));
        Fragment privacyPolicyFragment = new PrivacyPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("about_id", i);
        privacyPolicyFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("about");
        transaction.replace((int) R.id.content_main, privacyPolicyFragment, null);
        transaction.commit();
    }

    /**
     * Also leaves list mode, and passes category 1 to the fragment.
     */
    public void openPrivateZone() {
        isOnMainPage = false;
        isListMode = false;
        Fragment privateZoneFragment = new PrivateZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category", 1);
        privateZoneFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("private_zone");
        transaction.replace((int) R.id.content_main, privateZoneFragment, null);
        transaction.commit();
    }

    public void openBackgroundSearch() {
        isOnMainPage = false;
        Fragment backgroundSearchFragment = new BackgroundSearchFragment();
        backgroundSearchFragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("background_management_search");
        transaction.replace((int) R.id.content_main, backgroundSearchFragment, null);
        transaction.commit();
    }

    public void openBackgroundManagement(String str) {
        isOnMainPage = false;
        Fragment backgroundManageFragment = new BackgroundManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bg_search_name", str);
        backgroundManageFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("background_management");
        transaction.replace((int) R.id.content_main, backgroundManageFragment, null);
        transaction.commit();
    }

    public void hideSoftKeyboardView(View view) {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Both bottom getters return bottom_tabs, which applyPageLayout fills with the config's bottom
     * view.
     */
    public ViewGroup getBottomContainer() {
        return findViewById(R.id.bottom_tabs);
    }

    public ViewGroup getBottomContainerGroup() {
        return findViewById(R.id.bottom_tabs);
    }

    /**
     * The content slot is toolbar_top.
     */
    public ViewGroup getContentContainer() {
        return findViewById(R.id.toolbar_top);
    }

    public ViewGroup getSideContainer() {
        return findViewById(R.id.bottom_background_tabs);
    }

    /**
     * Returns true once for each sync that DeviceSyncThread closes. The first call after
     * awaitingAck is raised consumes it, and later calls return false.
     */
    public boolean checkSyncFinished() {
        if (awaitingAck) {
            syncFinishedHandled = true;
            awaitingAck = false;
            return true;
        }
        return false;
    }

    /**
     * Hides bottom_menu whatever z holds.
     */
    public void hideOverlay(boolean z) {
        findViewById(R.id.bottom_menu).setVisibility(View.GONE);
    }

    public void openBackgroundView(ParcelableRecord parcelableRecord) {
        isOnMainPage = false;
        Fragment backgroundViewFragment = new NoteDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("note", parcelableRecord);
        backgroundViewFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("background_management_view");
        transaction.replace((int) R.id.content_main, backgroundViewFragment, null);
        transaction.commit();
    }

    public void openForgetPassword() {
        isOnMainPage = false;
        Fragment accountVerifyFragment = new AccountVerifyFragment();
        accountVerifyFragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("bratafen_forgetpassword");
        transaction.replace((int) R.id.content_main, accountVerifyFragment, null);
        transaction.commit();
    }

    public void openRegister() {
        isOnMainPage = false;
        Fragment registerFragment = new RegisterFragment2();
        registerFragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("bratafen_register");
        transaction.replace((int) R.id.content_main, registerFragment, null);
        transaction.commit();
    }


    public void openAppAbout(boolean z) {
        isOnMainPage = false;
        Fragment aboutAppFragment = new AboutAppFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("check_apk_download", z);
        aboutAppFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("bratafen about");
        transaction.replace((int) R.id.content_main, aboutAppFragment, null);
        transaction.commit();
    }

    /**
     * Starts ShareContentActivity with the shareId that onActivityResult stored for code 2.
     */
    public void openShareContent() {
        isOnMainPage = false;
        Intent intent = new Intent(this, ShareContentActivity.class);
        intent.putExtra("share_id", this.shareId);
        startActivity(intent);
    }

    public void openGroupNotes(int noteId, int groupId, String groupName, int categoryId) {
        isOnMainPage = false;
        Fragment groupNoteFragment = new GroupNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("noteId", noteId);
        bundle.putInt("groupId", groupId);
        bundle.putString("groupName", groupName);
        bundle.putInt("categoryId", categoryId);
        groupNoteFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("groupNotes");
        transaction.replace((int) R.id.content_main, groupNoteFragment, null);
        transaction.commit();
    }

    /**
     * Pops two pages, or three when z2 is false, with returningToTranslation raised during the
     * pops, then pushes the translation page for str and str2. The note comes from the static
     * pendingRecord.
     */
    public void openTranslationNote(int i, String str, String str2, boolean z, boolean z2) {
        isOnMainPage = false;
        this.returningToTranslation = true;
        onBackPressed();
        onBackPressed();
        if (!z2) {
            onBackPressed();
        }
        this.returningToTranslation = false;
        isOnMainPage = false;
        Fragment translationFragment = TranslationFragment.newInstance(str, str2, pendingRecord, z);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("translation");
        transaction.replace((int) R.id.content_main, translationFragment, null);
        transaction.commit();
    }

    /**
     * Pushes a translation page without popping anything first.
     */
    public void openTranslation(String text, String languageCode, ParcelableRecord parcelableRecord, boolean fromNote) {
        isOnMainPage = false;
        Fragment translationFragment = TranslationFragment.newInstance(text, languageCode, parcelableRecord, fromNote);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("translation");
        transaction.replace((int) R.id.content_main, translationFragment, null);
        transaction.commit();
    }

    /**
     * A pushed list still counts as the main page. Back from it follows the double-press exit rule
     * in onBackPressed unless AppUtil.lastTime is nonzero.
     */
    public void openAnotherList(int listType, int folderId, Long upperCreateTime, String folderName, boolean pickMode) {
        isOnMainPage = true;
        Fragment noteListFragment = NoteListFragment.newInstance(listType, folderId, upperCreateTime, folderName, pickMode, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("another_list");
        transaction.replace((int) R.id.content_main, noteListFragment, null);
        transaction.commit();
    }

    public void openTeacherReplay(ParcelableRecord parcelableRecord) {
        isOnMainPage = false;
        Fragment teacherReplayFragment = new TeacherReplayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("note", parcelableRecord);
        teacherReplayFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("teacher_write_replay_note");
        transaction.replace((int) R.id.content_main, teacherReplayFragment, null);
        transaction.commit();
    }

    /**
     * Pushes RecognitionFragment under the name mine; z is passed as need_download.
     */
    public void openMine(boolean z) {
        isOnMainPage = false;
        Fragment mineFragment = new RecognitionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_download", z);
        mineFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("mine");
        transaction.replace((int) R.id.content_main, mineFragment, null);
        transaction.commit();
    }

    public void openSearch() {
        isOnMainPage = false;
        Fragment searchFragment = new SearchFragment();

        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("search");
        beginTransition.replace((int) R.id.content_main, searchFragment, null);
        beginTransition.commit();
    }

    /**
     * Pops one page first, so this takes the current page's place with the same
     * RecognitionFragment that openMine shows.
     */
    public void openMineAndBack(boolean z) {
        isOnMainPage = false;
        onBackPressed();

        Fragment mineFragment = new RecognitionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_download", z);
        mineFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("mine");
        beginTransition.replace((int) R.id.content_main, mineFragment, null);
        beginTransition.commit();
    }

    public void openSplitNote(ParcelableRecord parcelableRecord) {
        isOnMainPage = false;
        Fragment splitNoteFragment = new SplitNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("note", parcelableRecord);
        splitNoteFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("split_note");
        beginTransition.replace((int) R.id.content_main, splitNoteFragment, null);
        beginTransition.commit();
    }

    public void openPhotoSketch(String str) {
        isOnMainPage = false;
        Fragment photoSketchFragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("photo_path", str);
        photoSketchFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("photoSketch");
        beginTransition.replace((int) R.id.content_main, photoSketchFragment, null);
        beginTransition.commit();
    }

    /**
     * l is unboxed, so a null upper time throws NullPointerException.
     */
    public void openAddNote(int i, Long l, boolean z) {
        isOnMainPage = false;
        String num = i + " - " + l;
        Fragment addNoteFragment = new AddNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", i);
        bundle.putLong("uppercreatetime_id", l.longValue());
        bundle.putBoolean("check_notefolder", z);
        addNoteFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("addNote");
        beginTransition.replace((int) R.id.content_main, addNoteFragment, null);
        beginTransition.commit();
    }

    /**
     * Sends a keep-alive before opening, as openEditPage does; l must not be null.
     */
    public void openAddNoteFolderPic(int i, Long l, int i2) {
        isOnMainPage = false;
        String num = i + " - " + l;
        sendKeepAlive();
        Fragment addNoteFolderPicFragment = new AddNoteFolderPicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", i);
        bundle.putLong("uppercreatetime_id", l.longValue());
        bundle.putInt("category", i2);
        addNoteFolderPicFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("addNoteFolderPic");
        beginTransition.replace((int) R.id.content_main, addNoteFolderPicFragment, null);
        beginTransition.commit();
    }

    public void openReplayNote(ParcelableRecord parcelableRecord) {
        isOnMainPage = false;
        Fragment replayNoteFragment = new ReplayNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("note", parcelableRecord);
        replayNoteFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("replay_note");
        beginTransition.replace((int) R.id.content_main, replayNoteFragment, null);
        beginTransition.commit();
    }

    public void openPrivacyPolicy(int i) {
        isOnMainPage = false;
        Fragment privacyPolicyFragment = new PrivacyPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("about_id", i);
        privacyPolicyFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("privacy policy");
        beginTransition.replace((int) R.id.content_main, privacyPolicyFragment, null);
        beginTransition.commit();
    }

    /**
     * With Bluetooth on, pushes the device page. Otherwise, including when the phone has no
     * adapter, it asks the user to enable Bluetooth; success comes back here through
     * onActivityResult code 1313, and declining ends the flow.
     */
    public void openDeviceIfEnabled() {
        isOnMainPage = false;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null ? defaultAdapter.isEnabled() : false) {
            isBluetoothOn = true;
            Fragment deviceFragment = new DeviceFragment();
            FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
            beginTransition.addToBackStack("device");
            beginTransition.replace((int) R.id.content_main, deviceFragment, null);
            beginTransition.commit();
            return;
        }
        requestBluetoothEnable();
    }

    /**
     * Always returns false; the outcome arrives in onActivityResult.
     */
    public boolean requestBluetoothEnable() {
        startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1313);
        return false;
    }

    public void openPhotoText(String str) {
        isOnMainPage = false;
        Fragment photoTextFragment = new PhotoTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("photo_path", str);
        photoTextFragment.setArguments(bundle);
        FragmentTransaction beginTransition = getSupportFragmentManager().beginTransaction();
        beginTransition.addToBackStack("photoText");
        beginTransition.replace((int) R.id.content_main, photoTextFragment, null);
        beginTransition.commit();
    }

    // Subdivides the segment from the last stroke point to (x, y) into seven evenly spaced points.
    public void addInterpolatedPoints(float x, float y, float pressure) {
        // Needs at least one point in strokePoints, or get(-1) throws. Measured from the last
        // point (0) to the new sample (1), the seven points sit at 1/8 through 7/8, found by
        // repeated halving: half at 4/8, near at 6/8, far at 2/8. From (0, 0) to (80, 40) they run
        // (10, 5), (20, 10) … (70, 35). The new sample itself is not added.
        List<StrokePoint> list = strokePoints;
        StrokePoint last = list.get(list.size() - 1);
        float halfX = (x + (float) last.x) / 2.0F;
        float halfY = (y + (float) last.y) / 2.0F;
        // Pressure is interpolated with the same halving, so it changes linearly along the
        // segment.
        float halfP = (pressure + last.pressure) / 2.0F;
        float nearX = (x + halfX) / 2.0F;
        float nearY = (y + halfY) / 2.0F;
        float nearP = (pressure + halfP) / 2.0F;
        float farX = ((float) last.x + halfX) / 2.0F;
        float farY = ((float) last.y + halfY) / 2.0F;
        float farP = (last.pressure + halfP) / 2.0F;
        float nearestX = (x + nearX) / 2.0F;
        float nearestY = (y + nearY) / 2.0F;
        float nearestP = (pressure + nearP) / 2.0F;
        float nearMidX = (nearX + halfX) / 2.0F;
        float nearMidY = (nearY + halfY) / 2.0F;
        float nearMidP = (nearP + halfP) / 2.0F;
        float farMidX = (farX + halfX) / 2.0F;
        float farMidY = (farY + halfY) / 2.0F;
        float farMidP = (farP + halfP) / 2.0F;
        float farthestX = ((float) last.x + farX) / 2.0F;
        float farthestY = ((float) last.y + farY) / 2.0F;
        float farthestP = (last.pressure + farP) / 2.0F;
        StrokePoint nearestPoint = new StrokePoint(nearestX, nearestY);
        nearestPoint.pressure = nearestP;
        // Width is cubicWeight of the point's own pressure times 0.7, the same factor scaleWidth
        // uses.
        nearestPoint.width = StrokeRenderer.cubicWeight(nearestP) * 0.7F;
        StrokePoint nearPoint = new StrokePoint(nearX, nearY);
        nearPoint.pressure = nearP;
        nearPoint.width = StrokeRenderer.cubicWeight(nearP) * 0.7F;
        StrokePoint nearMidPoint = new StrokePoint(nearMidX, nearMidY);
        nearMidPoint.pressure = nearMidP;
        nearMidPoint.width = StrokeRenderer.cubicWeight(nearMidP) * 0.7F;
        StrokePoint halfPoint = new StrokePoint(halfX, halfY);
        halfPoint.pressure = halfP;
        halfPoint.width = StrokeRenderer.cubicWeight(halfP) * 0.7F;
        StrokePoint farMidPoint = new StrokePoint(farMidX, farMidY);
        farMidPoint.pressure = farMidP;
        farMidPoint.width = StrokeRenderer.cubicWeight(farMidP) * 0.7F;
        StrokePoint farPoint = new StrokePoint(farX, farY);
        farPoint.pressure = farP;
        farPoint.width = StrokeRenderer.cubicWeight(farP) * 0.7F;
        StrokePoint farthestPoint = new StrokePoint(farthestX, farthestY);
        farthestPoint.pressure = farthestP;
        farthestPoint.width = StrokeRenderer.cubicWeight(farthestP) * 0.7F;
        // The points run from the older sample to the newer one, whichever way the pressure goes.
        strokePoints.add(farthestPoint);
        strokePoints.add(farPoint);
        strokePoints.add(farMidPoint);
        strokePoints.add(halfPoint);
        strokePoints.add(nearMidPoint);
        strokePoints.add(nearPoint);
        strokePoints.add(nearestPoint);
    }

    /**
     * Rebuilds the three slots from config. The content view is always requested; the bottom and
     * side views only when the config has them. A null view from the config is skipped.
     */
    public void applyPageLayout(ScreenConfig config) {
        ViewGroup contentGroup = getContentContainer();
        ViewGroup bottomGroup = getBottomContainer();
        ViewGroup sideGroup = getSideContainer();
        getBottomContainerGroup();
        contentGroup.removeAllViews();
        bottomGroup.removeAllViews();
        sideGroup.removeAllViews();
        View contentView = config.createContentView(getLayoutInflater(), contentGroup);
        if (contentView != null) {
            contentGroup.addView(contentView);
        }
        if (config.hasBottomView()) {
            View bottomView = config.createBottomView(getLayoutInflater(), bottomGroup);
            if (bottomView != null) {
                bottomGroup.addView(bottomView);
            }
        }
        if (config.hasSideView()) {
            View sideView = config.createSideView(getLayoutInflater(), sideGroup);
            if (sideView != null) {
                sideGroup.addView(sideView);
            }
        }
        config.getTitle();
        // The back button follows showsHeader. bottom_tabs and bottom_tabs3 follow hasBottomView,
        // bottom_background_tabs follows hasSideView, and new_note follows showsMenu.
        // main_function_bottom and bottom_tabs2 are hidden in every case.
        findViewById(R.id.button_back).setVisibility(config.showsHeader() ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottom_tabs).setVisibility(config.hasBottomView() ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottom_tabs3).setVisibility(config.hasBottomView() ? View.VISIBLE : View.GONE);
        View hiddenView = findViewById(R.id.main_function_bottom);
        config.hasBottomView();
        hiddenView.setVisibility(View.GONE);
        findViewById(R.id.bottom_background_tabs).setVisibility(config.hasSideView() ? View.VISIBLE : View.GONE);
        View hiddenView2 = findViewById(R.id.bottom_tabs2);
        config.showsMenu();
        hiddenView2.setVisibility(View.GONE);
        findViewById(R.id.new_note).setVisibility(!config.showsMenu() ? View.GONE : View.VISIBLE);
    }

    /**
     * The first call starts NotificationService in the foreground with the text and progress as
     * extras. Later calls update the service's shared builder and repost notification 1. With max
     * 0, a nonzero progress is appended to the text, so Syncing with 3 shows Syncing - 3.
     */
    public void startNotificationService(String text, int progress, int max) {
        if (!isNotifying) {
            isNotifying = true;
            Intent intent = new Intent(this, NotificationService.class);
            intent.putExtra("inputExtra", text);
            intent.putExtra("inputProgressExtra", progress);
            intent.putExtra("inputMaxProgressExtra", max);
            androidx.core.content.ContextCompat.startForegroundService(this, intent);
            return;
        }
        if (max == 0) {
            if (progress != 0) {
                NotificationService.notifier.setContentText(text + " - " + progress);
            } else {
                NotificationService.notifier.setContentText(text);
            }
        } else {
            NotificationService.notifier.setContentText(text);
        }
        // The progress bar is set only while the service reports itself in the foreground.
        boolean foregroundActive = NotificationService.foregroundActive;
        if (foregroundActive) {
            NotificationService.notifier.setProgress(max, progress, false);
        }
        // Later calls read NotificationService.notifier directly, so they depend on the service
        // having set it up when it started.
        Context context = BratafenNoteApp.appContext;
        Notification notification = NotificationService.notifier.build();
        androidx.core.app.NotificationManagerCompat.from(context).notify(1, notification);
    }

    public void stopNotificationService() {
        stopService(new Intent(this, NotificationService.class));
    }

    /**
     * Cancels every notification the app has posted, stops the service and clears isNotifying, so
     * the next startNotificationService starts the service again.
     */
    public void stopAllNotifications() {
        this.isNotifying = false;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService("notification");
        mNotificationManager.cancelAll();
        stopNotificationService();
    }

    /**
     * Passes the text to the layout's message binding.
     */
    public void showMessage(String str) {
        this.binding.setMessage(str);
    }

    /**
     * Long toast with white 15 sp text, centred by gravity 17, and the background tinted through
     * SRC_IN.
     */
    public void showToast(String str) {
        Toast toast = Toast.makeText(this, str, 1);
        View view = toast.getView();
        TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setTextColor(-1);
        text.setTextSize(15);
        toast.setGravity(17, 0, 0);
        view.getBackground().setColorFilter(-8750470, PorterDuff.Mode.SRC_IN);
        toast.show();
    }

    /**
     * Opens the package installer for bratafen.apk in the app's external files folder. From API 24
     * a file URI handed to another app throws FileUriExposedException, so a FileProvider content
     * URI with read permission is used; older versions get the plain file URI. Both start in a new
     * task.
     */
    public void installApk() {
        File mHomeResult = new File(getApplicationContext().getExternalFilesDir(null).getPath() + "/", "bratafen.apk");
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.pelvafen.benminote", mHomeResult);
            String str = "" + uri.toString();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.addFlags(1);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            Uri uri2 = Uri.fromFile(mHomeResult);
            intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri2, "application/vnd.android.package-archive");
            intent.setFlags(268435456);
        }
        startActivity(intent);
    }

    /**
     * A pen named "Bratafen note" goes through deviceConnection, and only when that is ready with
     * no device connected; any exception there is printed and ignored. Other names use
     * BluetoothService. Both timers are then created anew, whether or not a connect started.
     */
    public void connectDevice(String str, String str2) {
        String str3 = "" + str;
        if (str2.equals("Bratafen note")) {

            try {
                if (deviceConnection.isReady()) {
                    if (deviceConnection.getConnectedDevice() == null) {
                        deviceConnection.connectTo(str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BluetoothService service = this.bluetoothService;
            service.deviceName = str2;
            service.connect(getApplicationContext(), str);
        }
        this.reconnectTimer = new ReconnectTimer(this, 2000L, 1000L);
        this.deviceTimeoutTimer = new DeviceTimeoutTimer(this, 5000L, 1000L);
    }

    /**
     * Unpairs along the path that the stored name selects. With no name or another name, the
     * BluetoothService link closes, pairing and recognition are cleared, and polling stops. With
     * "Bratafen note", only the DeviceConnection closes and the address is cleared; the name,
     * polling and recognition stay.
     */
    public void resetDeviceState() {
        syncProgress = 0;
        skipKeepAlive = false;
        this.bluetoothService.resetFlag = false;
        // The service's own reconnect timer is cancelled in every branch.
        this.bluetoothService.reconnectTimer.cancel();
        if (this.noteManager.getPairedName() == null) {
            if (bluetoothService.isConnected()) {
                bluetoothService.disconnect();
                noteManager.savePairedAddress(null);
                noteManager.savePairedName(null);
                noteManager.setRecognizing(false);
                this.recordInfo.enabled = false;
            }
            if (deviceTimeoutTimer != null) {
                deviceTimeoutTimer.cancel();
            }
            isPolling = false;
            deviceActive = false;
        } else if (noteManager.getPairedName().equals("Bratafen note")) {
            try {
                if (deviceConnection.isReady()) {
                    if (deviceConnection.getConnectedDevice() != null) {
                        deviceConnection.disconnect();
                        noteManager.savePairedAddress(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (bluetoothService.isConnected()) {
                bluetoothService.disconnect();
                noteManager.savePairedAddress(null);
                noteManager.savePairedName(null);
                noteManager.setRecognizing(false);
                this.recordInfo.enabled = false;
            }
            // Needs deviceTimeoutTimer, which only connectDevice creates.
            deviceTimeoutTimer.cancel();
            isPolling = false;
            deviceActive = false;
        }
    }

    /**
     * Stops ScreenRecordService only when recording was started here; the flag is cleared in any
     * case.
     */
    public void stopScreenRecord() {
        if (this.isScreenRecording) {
            stopService(new Intent(this, ScreenRecordService.class));
        }
        this.isScreenRecording = false;
    }

    /**
     * Opens the pen session: the command-4 frame, then the id frame with command 1, then, when no
     * scan runs, the {4, -5} packet. It then restarts the 5 s deviceTimeoutTimer. The two 200 ms
     * sleeps block the caller for 400 ms.
     */
    public void startDeviceSession() {
        String scanName = this.noteManager.getPairedName();

        try {
            Thread.sleep(200L);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        byte[] protocolData = new byte[20];
        protocolData[0] = 7;
        protocolData[1] = 4;
        protocolData[19] = (byte) (computeChecksum(protocolData) & 255);
        for (byte b : protocolData) {
        }
        sendBytes(protocolData);
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e3) {
            e3.printStackTrace();
        }
        String phone = UserPrefs.getInstance(this).getPhone();
        // Signed out, or without a phone, there is no id: the frame is built on zero digits and not sent.
        String newPhone = "0" + (phone == null || phone.isEmpty() ? "00000000000" : phone);
        newPhone.getBytes();
        byte[] phoneBytes = {1,
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(2, 4))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(4, 6))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(6, 8))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(8, 10))), 16).intValue() & 255),
                (byte) (Integer.valueOf(String.valueOf(Integer.parseInt(newPhone.substring(10, 12))), 16).intValue() & 255)};
        for (byte b : phoneBytes) {
        }
        byte[] protocolFrame = new byte[20];
        protocolFrame[0] = 7;
        protocolFrame[1] = 1;
        for (int j = 0; j < phoneBytes.length; j = j + 1) {
            protocolFrame[j + 2] = (byte) (phoneBytes[j] & 255);
        }
        protocolFrame[19] = (byte) (computeChecksum(protocolFrame) & 255);
        for (byte b : protocolFrame) {
        }
        if (phone != null && !phone.isEmpty()) {
            sendBytes(protocolFrame);
        }
        if (!isScanning) {
            this.noteManager.getPairedName();
        }
        if (!isScanning) {
            // Written directly to the service, so it skips sendBytes's connection check and is
            // held back only by isBusy.
            byte[] m_sendData = {4, -5};
            if (!isBusy) {
                this.bluetoothService.write(m_sendData);
            }
            hasSentInit = true;
        }
        // Cancel then start resets the 5 s countdown even when one is already running.
        this.deviceTimeoutTimer.cancel();
        this.deviceTimeoutTimer.start();
    }

    /**
     * Two-byte frame of 9 plus its checksum: the sum is 9 and 9 XOR 255 is 246, so the bytes are 9
     * and -10. It is sent only with a link and while skipKeepAlive is false.
     */
    public void sendKeepAlive() {
        if (bluetoothService.isConnected() && !skipKeepAlive) {
            byte[] m_sendData = new byte[2];
            m_sendData[0] = 9;
            m_sendData[1] = (byte) (computeChecksum(m_sendData) & 255);
            this.bluetoothService.write(m_sendData);
        }
    }

    /**
     * Replays NoteSyncData.txt. Each line is decoded by writeHexLine and pushed to the service in
     * file order. A missing file does nothing, and an error stops the replay at that line.
     */
    public void loadSyncDataFile() {
        String receiveData = "";
        File cardDir = Environment.getExternalStorageDirectory();

        File noteFile = new File(cardDir, "NoteSyncData.txt");
        if (noteFile.exists()) {
            try {
                FileReader fileReader = new FileReader(noteFile);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                for (String lineText = bufferedReader.readLine(); lineText != null; lineText = bufferedReader.readLine()) {
                    receiveData = receiveData + lineText + "\n";
                    writeHexLine(lineText);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Lines shorter than 40 characters are padded on the right with 0 up to 40, so 0704 becomes 07
     * 04 followed by 18 zero bytes. Longer lines give length/2 bytes, and an odd final character
     * is dropped.
     */
    public void writeHexLine(String str) {
        this.packetBuffer = new byte[20];
        if (str.length() < 40) {
            int padCount = 40 - str.length();
            for (int i = 0; i < padCount; i++) {
                str = str + "0";
            }
        }
        int length = str.length();
        byte[] bArr = new byte[(length / 2)];
        for (int i2 = 0; i2 + 1 < length; i2 += 2) {
            // High nibble from the first character, low from the second: f4 gives 15 × 16 + 4 =
            // 244, stored as -12.
            bArr[i2 / 2] = (byte) ((Character.digit(str.charAt(i2), 16) << 4) + Character.digit(str.charAt(i2 + 1), 16));
        }
        this.packetBuffer = bArr;
        // Queued straight on pendingRequests with no check of the link or the online mode, unlike
        // flushPendingWrites.
        this.bluetoothService.pendingRequests.onNext(this.packetBuffer);
    }

    /**
     * The "Bratafen note" pen syncs through its own startSyncOffLineNote. Other pens reset the
     * counters and raise isSyncing, so DeviceSyncThread drives the exchange after one empty
     * packet. getPairedName must not be null, since it is read outside the try.
     */
    public void startSyncOrOffline() {
        if (noteManager.getPairedName().equals("Bratafen note")) {

            try {
                if (this.deviceConnection.isReady() && this.deviceConnection.getConnectedDevice() != null) {
                    this.deviceConnection.startSyncOffLineNote();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        BluetoothService service = this.bluetoothService;
        if (service != null) {
            this.sendIndex = 0;
            this.tickCount = 0;
            this.awaitingAck = false;
            isSyncing = true;
            service.write(new byte[]{});
        }

    }

    /**
     * Two lowercase hex digits per byte, with no separator. A negative byte is lifted by 129 + 127
     * = 256 to its unsigned value, so -12 becomes 244 and prints f4. Values below 16 get a leading
     * 0, so 7 prints 07. For whole frames the output reverses writeHexLine.
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            int intValue = Integer.valueOf(b);
            if (intValue < 0) {
                intValue += 129;
                intValue += 127;
            }
            if (intValue < 0 || intValue >= 16) {
                String hexString = Integer.toHexString(intValue);
                sb.append(hexString);
            } else {
                String hexString2 = "0" + Integer.toHexString(intValue);
                sb.append(hexString2);
            }
            sb.append("");
        }
        return sb.toString();
    }


    /**
     * True switches the repository's background flags on; false resets that state instead of
     * passing false.
     */
    public void setSyncEnabled(boolean z) {
        if (z) {
            noteManager.setBackgroundFlags(z);
        } else {
            noteManager.resetBackgroundState();
        }
    }

    /**
     * Both pops go through onBackPressed and its loading and exit rules.
     */
    public void goBackTwice() {
        onBackPressed();
        onBackPressed();
    }

    public void backTwice() {
        onBackPressed();
        onBackPressed();
    }

    /**
     * Changes the mode that DeviceSyncThread, onStart and onStop read; the thread picks it up on
     * its next pass.
     */
    public void setOnlineState(boolean isOnlines) {
        isOnline = isOnlines;
        String isOn = "" + isOnline;
    }

    /**
     * Only a fully connected Wi-Fi network counts; one still connecting does not.
     */
    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isConnected();
    }

    /** Covers the window with the loading overlay, or takes it away. */
    public void showLoading(boolean show) {
        // Adds the dialog's view straight to its window manager, and only once. A repeat call with
        // the same value changes nothing.
        if (show && loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.windowManager.addView(loadingDialog.view, loadingDialog.layoutParams);
        } else if (!show && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void showLoginPage() {
        logout();
    }

    /** The register page's two links: 1 the register page, 2 the password reset. */
    public void switchPage(int page) {
        // Any other value does nothing.
        if (page == 1) {
            openRegister();
        } else if (page == 2) {
            openForgetPassword();
        }
    }

    /** Hides the main tabs while a page is in selection mode. */
    public void hideBadge(boolean hide) {
        ((View) this.binding.menuBar.primaryButton.getParent()).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Types 0 and 1 are mobile and Wi-Fi. Either one connected or still connecting counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
        boolean is3g = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        boolean isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        System.out.println(is3g + " net " + isWifi);
        return is3g || isWifi;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the repository's loadingState is true; that value must be set, or
        // the unboxing throws.
        if (noteManager.loadingState.getValue().booleanValue()) {
            return;
        }
        // Non-list pages, and any state with a nonzero AppUtil.lastTime, get the normal back
        // behaviour.
        if (!isOnMainPage || (AppUtil.lastTime != null && AppUtil.lastTime.longValue() != 0L)) {
            super.onBackPressed();
            return;
        }
        // On a list page, the first press raises backKeyPressedFlag and shows the exit toast. A
        // second press while it is set clears notifications and goes back normally. Every press
        // here also posts a BackTimer for 2 s later.
        if (this.backKeyPressedFlag) {
            stopAllNotifications();
            super.onBackPressed();
        }
        if (!this.backKeyPressedFlag) {
            this.backKeyPressedFlag = true;
            Toast.makeText(this, getString(R.string.app_exit), Toast.LENGTH_SHORT).show();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new BackTimer(this), 2000L);
    }

    /**
     * Drops the packet when the service has no link; nothing is queued.
     */
    public void sendBytes(byte[] bArr) {
        if (bluetoothService.isConnected()) {
            bluetoothService.write(bArr);
        }
    }

    // One's complement of the low byte of the byte sum.
    public int computeChecksum(byte[] bArr) {
        // Signed bytes can be summed directly, since only the low 8 bits are kept. A frame of 7, 4
        // and 18 zeros sums to 11, and (11 & 255) ^ 255 = 244.
        int sum = 0;
        for (byte b : bArr) {
            sum += b;
        }
        return (sum & 255) ^ 255;
    }

    public void setKeepScreenOn(boolean z) {
        String str = " " + z;
        // 128 is FLAG_KEEP_SCREEN_ON; true adds it and false clears it.
        if (z) {
            getWindow().addFlags(128);
            return;
        }
        getWindow().clearFlags(128);
    }

    public void deleteRecursivelyIfPresent(File folder) {
        deleteRecursively(folder);
    }

    /**
     * Scales by 0.7, the factor also applied to stroke widths in addInterpolatedPoints.
     */
    public final float scaleWidth(float value) {
        return value * 0.7F;
    }
}
