/*
 * Sets up app-wide services and wires the note data to the database chosen by the saved phone.
 * onCreate creates a low-importance notification channel on API 26 and up, then the shared
 * AppStore and the static appContext, so it must run before initDataSources, createRepository or
 * getInstance are used. initDataSources attaches the repository's LiveData lists to DAO queries
 * and sizes its bitmap and thumbnail caches. clearLoginData removes the stored sign-in keys,
 * clears userProfile and runs initDataSources again. getEngine creates a single Engine from
 * certificate bytes on first use and shares it.
 */
package com.pelvafen.benminote;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evtatec.certificate.MyCertificate;
import com.evtatec.iink.Engine;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.network.Model.TokenResponse;

import app.databinding.ApiService;
import app.notes.main.AppStore;
import app.notes.main.BitmapCache;
import app.databinding.FoldersObserver;
import app.databinding.TagFoldersObserver;
import app.databinding.NoteListObserver;
import app.databinding.NoteRepository;
import app.databinding.FolderItemsObserver;
import app.databinding.SearchObserver;
import app.databinding.NotesObserver;
import app.notes.main.ThumbnailCache;
import app.notes.db.NoteDaoImpl;
import app.notes.main.db.dao.TagDaoImpl;
import bratafen.note.render.UserPrefs;

public class BratafenNoteApp extends Application {

    public static Activity gActivity;
    /**
     * Assigned in onCreate from getApplicationContext; getInstance casts it back to this class, so
     * both stay unusable until onCreate has run.
     */
    public static Context appContext;
    public static Engine engine;
    public AppStore appStore;

    /**
     * Synchronized so two threads calling at once on first use cannot create two engines; later
     * calls return the cached one. If create returns null or throws, engine stays null and the
     * next call tries again.
     */
    public static synchronized Engine getEngine() {
        if (BratafenNoteApp.engine == null) {
            BratafenNoteApp.engine = Engine.create(MyCertificate.BYTES);
        }
        return BratafenNoteApp.engine;
    }

    /**
     * Can run more than once, as clearLoginData does. It calls LiveData.setValue, so it must run
     * on the main thread.
     */
    public void initDataSources() {
        NoteRepository repository = createRepository();
        // The phone picks the database file: AppDatabase.getInstance closes the old instance when
        // the phone changed, so repository.database is replaced here rather than kept.
        String phone = getSettings().getPhone();
        repository.database = AppDatabase.getInstance(this, appStore, phone);


        // Set to null before the new source is attached, so observers see null rather than the
        // previous list until the query delivers.
        repository.noteListLiveData.setValue(null);//notes
        // noteListLiveData and notesLiveData both observe the notes query, while folderItemsLiveData
        // and folderListLiveData both observe the folders query, each with its own observer.
        repository.noteListLiveData.addSource(((NoteDaoImpl) repository.database.getNoteDao()).getActiveNotes(), new NoteListObserver(repository));

        repository.folderItemsLiveData.addSource(((TagDaoImpl) repository.database.getTagDao()).getAllFolders(), new FolderItemsObserver(repository));

        repository.notesLiveData.setValue(null);//notes
        repository.notesLiveData.addSource(((NoteDaoImpl) repository.database.getNoteDao()).getActiveNotes(), new NotesObserver(repository));

        repository.folderListLiveData.setValue(null);
        repository.folderListLiveData.addSource(((TagDaoImpl) repository.database.getTagDao()).getAllFolders(), new FoldersObserver(repository));
        // searchResultsLiveData and tagFoldersLiveData get fresh instances on every call. The other lists keep
        // their existing objects.
        repository.searchResultsLiveData = new MediatorLiveData<>();
        repository.searchResultsLiveData.addSource(((NoteDaoImpl) repository.database.getNoteDao()).getAllNotes(), new SearchObserver(repository));

        repository.tagFoldersLiveData = new MediatorLiveData<>();
        repository.tagFoldersLiveData.addSource(((TagDaoImpl) repository.database.getTagDao()).getTagFolders(), new TagFoldersObserver(repository));

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        // cacheSize is in kilobytes of the maximum heap: a 256 MiB heap gives 268435456 / 1024 =
        // 262144, then / 8 = 32768. Both caches are given the same figure.
        repository.bitmapCache = new BitmapCache(repository, cacheSize);
        repository.thumbnailCache = new ThumbnailCache(repository, cacheSize);

    }

    public UserPrefs getSettings() {
        return UserPrefs.getInstance(this);
    }

    /**
     * Looks up the database for the saved phone before passing it, with appStore and settings, to
     * NoteRepository.getInstance; appStore is null if onCreate has not run.
     */
    public NoteRepository createRepository() {
        String phone = getSettings().getPhone();
        return NoteRepository.getInstance(
                AppDatabase.getInstance(this, appStore, phone),
                this.appStore, getSettings());
    }

    public ApiService getAppManager() {
        return ApiService.getInstance(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            String channelId = "BratafenWriteNotificationChannel";
            String channelName = "BratafenWriteNotificationService";
            // Low importance means notifications posted to this channel make no sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.canBypassDnd();
            channel.setBypassDnd(true);//可否绕过，请勿打扰模式
            channel.canShowBadge();///桌面launcher消息角标
            channel.enableVibration(false);//震动
            // Notifications in this channel are hidden on the secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setDescription("BratafenWrite Notification Service.");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel with an existing ID on later launches is allowed; the system
            // keeps settings the user has changed.
            notificationManager.createNotificationChannel(channel);
        }

        // createRepository and initDataSources pass appStore on to the database and the
        // repository, so they depend on this line.
        this.appStore = new AppStore();
        appContext = getApplicationContext();
        // Lets vector drawables be used from resources inside other drawables on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Returns an empty string if the package cannot be found.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            version = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns 0 if the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            version = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /** The signed-in account's details, as the last sign-in gave them. */
    public final MutableLiveData<TokenResponse> userProfile = new MutableLiveData<>();

    /** The running app, or null while another Application class runs. */
    public static BratafenNoteApp getInstance() {
        return appContext instanceof BratafenNoteApp ? (BratafenNoteApp) appContext : null;
    }

    public MutableLiveData<TokenResponse> getUserProfile() {
        return userProfile;
    }

    /** Forgets the signed-in account and goes back to the data kept without an account. */
    public void clearLoginData() {
        // All keys are removed in one edit. apply updates the in-memory preferences at once and
        // writes to disk in the background, so reads made right after this line no longer see the
        // keys.
        getSettings().prefs.edit().remove("access_token").remove("access_token_expired_at").remove("uid")
                .remove("phone").remove("email").remove("nickname").remove("avatar").remove("is_wechat_bound")
                .remove("is_qq_bound").remove("binding_id").apply();
        // setValue must run on the main thread, so clearLoginData must be called there too.
        userProfile.setValue(null);
        initDataSources();
    }
}
