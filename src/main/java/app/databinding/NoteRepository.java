/*
 * Serves as the app's single data hub: it wraps the database DAOs, the disk and network executors,
 * user preferences and two bitmap LRU caches behind one lazily built instance. Database queries
 * reach the UI through MediatorLiveData fields fed by observer objects. Write, export and load
 * methods mostly hand a task to an executor and return a fresh LiveData that the task posts its
 * result into. Per-user files live under the app's external files directory in a hidden folder
 * named after the user id, created on demand by the path getters. Thumbnails join the editor's
 * cached page bitmap with the note's paper, and text recognition replays stored strokes into the
 * ink engine as pointer events.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evtatec.iink.ContentPackage;
import com.evtatec.iink.ContentPart;
import com.evtatec.iink.Editor;
import com.evtatec.iink.Engine;
import com.evtatec.iink.MimeType;
import com.evtatec.iink.PointerEvent;
import com.evtatec.iink.Renderer;
import com.evtatec.iink.uireferenceimplementation.FontMetricsProvider;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.db.AppDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.locationtech.jts.geom.util.AffineTransformation;

import app.notes.main.AppStore;
import app.notes.main.BitmapCache;
import app.notes.main.ThumbnailCache;
import app.notes.entity.FolderItem;
import app.notes.entity.ImageData;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.databinding.engine.EngineHolder;
import app.model.ExtendedRecord;
import app.model.ParcelableRecord;
import app.model.RecordInfo;
import app.model.SyncProgress;
import bratafen.note.render.AppUtil;
import bratafen.note.render.StrokeRenderer;
import bratafen.note.render.UserPrefs;
import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;

public class NoteRepository {
    public static final String TAG = "Ja";

    /**
     * Null until getInstance first runs; later calls return this object and ignore their
     * arguments.
     */
    public static NoteRepository instance;

    /**
     * The disk executor takes database and file work; setRecognizing, updateRecordInfo and
     * resetPageBackground go to the network executor instead.
     */
    public final AppStore executors;
    public final EngineHolder engineHolder;

    public AppDatabase database;

    /**
     * These flags get their first values in the constructor with setValue, so the repository must
     * be built on the main thread; readyState and fullscreenState start true, the others false.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> savingState;
    public final MutableLiveData<Boolean> readyState;
    public final MutableLiveData<Boolean> refreshState;
    public final MutableLiveData<Boolean> selectState;
    public final MutableLiveData<Boolean> deleteState;
    public final MutableLiveData<Boolean> fullscreenState;
    public final MutableLiveData<Boolean> syncState;
    /**
     * Starts at 0; setProgress uses postValue, so it may be called from any thread, and several
     * posts made before the main thread runs keep only the last.
     */
    public final MutableLiveData<Integer> countLiveData;
    /**
     * Starts with a null value rather than no value, so an observer added later is called once
     * with null.
     */
    public MediatorLiveData<List<? extends ParcelableRecord>> recordsLiveData;
    public MediatorLiveData<List<NoteRecord>> notesLiveData;
    public MediatorLiveData<List<FolderItem>> folderListLiveData;
    public MediatorLiveData<List<NoteRecord>> noteListLiveData;
    public MediatorLiveData<List<FolderItem>> folderItemsLiveData;
    public MediatorLiveData<List<NoteRecord>> searchResultsLiveData;
    public MediatorLiveData<List<FolderItem>> tagFoldersLiveData;
    
    public final UserPrefs userPrefs;
    public MediatorLiveData<List<FolderItem>> folderSelectionLiveData;
    /**
     * Capacity 100: put blocks while it is full, and enqueueRecognition empties it whenever a put
     * brings it to 100.
     */
    public BlockingQueue<ParcelableRecord> recognitionQueue = new ArrayBlockingQueue<>(100);
    public boolean loading = false;
    public List<PageItem> pageList;
    public boolean pending = false;
    public boolean useDefaultPaper = false;
    public int selectedPage;
    public int currentPage;
    
    public List<Integer> pageNumbers;

    /**
     * Holds the editor's page bitmap under the plain note id, which saveNoteContent reads, and,
     * under "bn-" plus the id, the background bitmap saveThumbnail receives.
     */
    public LruCache<String, Bitmap> bitmapCache;
    /**
     * saveThumbnail reads its "bn-" plus id entry as an extra layer over file-based papers.
     */
    public LruCache<String, Bitmap> thumbnailCache;
    public boolean backgroundEnabled;
    public final MutableLiveData<Boolean> aboutVisible = new MutableLiveData<>();
    public final SyncStatus syncStatus = new SyncStatus();
    /** The ids of the new notes the home list is sending now (NoteUploader); a sync pass leaves them to it. */
    public final java.util.Set<Integer> sending = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Whether a cloud sync pass runs, and how far it has come. */
    public static class SyncStatus {
        /**
         * Starts false; progress has no value until a sync pass posts one.
         */
        public final MutableLiveData<Boolean> running = new MutableLiveData<>(false);
        public final MutableLiveData<SyncProgress> progress = new MutableLiveData<>();
    }

    public NoteRepository(AppDatabase database, AppStore executors, UserPrefs prefs) {
        this.database = database;
        this.executors = executors;
        this.engineHolder = EngineHolder.getInstance();
        this.userPrefs = prefs;

        // maxMemory is in bytes, so dividing by 1024 gives KiB and by 8 an eighth of that: a 256
        // MiB heap yields 262144 / 8 = 32768. Each cache gets this same figure, so if they count
        // entry sizes in KiB, the two together may take a quarter of the heap.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        this.bitmapCache = new BitmapCache(this, cacheSize);
        this.thumbnailCache = new ThumbnailCache(this, cacheSize);

        ((BratafenNoteApp) BratafenNoteApp.appContext).getAppManager();
        notesLiveData = new MediatorLiveData<>();
        folderListLiveData = new MediatorLiveData<>();
        folderItemsLiveData = new MediatorLiveData<>();
        // Initialize note list live data.
        noteListLiveData = new MediatorLiveData<>();
        // notesLiveData below observes the same query through a second DAO call; a
        // MediatorLiveData only watches its sources while it has an active observer, so these
        // observers run only while the UI listens.
        noteListLiveData.addSource(database.getNoteDao().getActiveNotes(), new NoteListObserver(this));
        // Initialize folder items live data.
        folderItemsLiveData.addSource(database.getTagDao().getAllFolders(), new FolderItemsObserver(this));
        
        notesLiveData.addSource(database.getNoteDao().getActiveNotes(), new NotesObserver(this));
        folderListLiveData.addSource(database.getTagDao().getAllFolders(), new FoldersObserver(this));
        
        // Initialize search results live data.
        searchResultsLiveData = new MediatorLiveData<>();
        // Unlike the two note lists above, search results start from every note, not only the
        // active ones.
        searchResultsLiveData.addSource(database.getNoteDao().getAllNotes(), new SearchObserver(this));
         // Initialize tag folders live data.
        tagFoldersLiveData = new MediatorLiveData<>();
        tagFoldersLiveData.addSource(database.getTagDao().getTagFolders(), new TagFoldersObserver(this));
        

        loadingState = new MutableLiveData<>();
        loadingState.setValue(false);
        savingState = new MutableLiveData<>();
        savingState.setValue(false);
        readyState = new MutableLiveData<>();
        readyState.setValue(true);
        refreshState = new MutableLiveData<>();
        refreshState.setValue(false);
        selectState = new MutableLiveData<>();
        selectState.setValue(false);
        deleteState = new MutableLiveData<>();
        deleteState.setValue(false);
        fullscreenState = new MutableLiveData<>();
        fullscreenState.setValue(true);
        syncState = new MutableLiveData<>();
        syncState.setValue(false);

    
        // recordsLiveData and folderSelectionLiveData get no source here; they are set directly
        // and start at null.
        recordsLiveData = new MediatorLiveData<>();
        recordsLiveData.setValue(null);
        folderSelectionLiveData = new MediatorLiveData<>();
        folderSelectionLiveData.setValue(null);
        countLiveData = new MutableLiveData<>();
        countLiveData.setValue(0);
    }

    /**
     * Returns the path of backgroundSearch.txt in the user's hidden folder, creating the folder
     * and the file on first use; a new file holds the text "null". For user id 42 this is
     * <external files>/.42/backgroundSearch.txt. The path is returned even when creating the file
     * failed.
     */
    public String getBackgroundSearchPath(Context context) {
		
		String str =  userPrefs.getUid() + "/";
		String path = context.getExternalFilesDir(null) + "/." +str;
		File file = new File(path);
		// mkdir makes one level only; that is enough here because getExternalFilesDir creates the
		// base directory itself.
		if (!file.exists()) 
			file.mkdir();
		String path1 = context.getExternalFilesDir(null).getPath() + "/." +str + "backgroundSearch.txt";
		File file1 = new File(path1);
		if (!file1.exists()) {
            try {
				file1.createNewFile();
			FileOutputStream out = new FileOutputStream(file1);
			try {
				out.write("null".getBytes());
			} finally {
				out.close();
			}
		} catch (IOException ex) {
            ex.printStackTrace();
        }}
        return path1;
	}
	
		/**
		 * Follows the same steps as getBackgroundSearchPath, for backgroundSetting.txt, whose
		 * first content is "0"; writeBackgroundSetting later replaces it.
		 */
		public String getBackgroundSettingPath(Context context) {
		
		String str =  userPrefs.getUid() + "/";
		String path = context.getExternalFilesDir(null) + "/." +str;
		File file = new File(path);
		if (!file.exists()) 
			file.mkdir();
		String path1 = context.getExternalFilesDir(null).getPath() + "/." +str + "backgroundSetting.txt";
		File file1 = new File(path1);
		if (!file1.exists()){ 
		
            try {
				file1.createNewFile();
			FileOutputStream out = new FileOutputStream(file1);
			try {
				out.write("0".getBytes());
			} finally {
				out.close();
			}
		} catch (IOException ex) {
            ex.printStackTrace();
        }}
		
        return path1;
	}

	public String getBackgroundDirPath(Context context) {

		String str = userPrefs.getUid() + "/";
		// The path joins "/." + uid + "/" with "/.Background", giving a double slash that File
		// treats as one, e.g. <external files>/.42/.Background; mkdirs below also makes the user
		// folder if it is missing.
		String path = context.getExternalFilesDir(null).getPath() + "/." +str+ "/.Background";
		File file = new File(path);
        if (!file.exists()) 
           file.mkdirs();
        return path;
    }

    /**
     * The same hidden user folder the settings files sit in; saveThumbnail writes
     * bn-thumb-<id>.png here.
     */
    public File getBackgroundFolder(Context context){
		String str = userPrefs.getUid() + "/";
		String path = context.getExternalFilesDir(null) + "/." +str;
		File file = new File(path);
        if (!file.exists()) 
            file.mkdir();
        return file;
    }

    /**
     * Shared by all users, unlike the folders above, which carry the user id.
     */
    public String getRecognitionDirPath(Context context) {
        String path = context.getExternalFilesDir(null).getPath() + "/.Recognition";
        File file = new File(path);
        if (!file.exists()) 
            file.mkdir();
        return path;
    }

    /**
     * Also not per user, and not hidden, since its name has no leading dot.
     */
    public File getRecordingsDir(Context context){
        String path = context.getExternalFilesDir(null).getPath() + "/Recordings";
        File file = new File(path);
        if (!file.exists()) 
            file.mkdir();
        return file;
    }

    /**
     * Replaces backgroundSetting.txt with str. The old file is deleted first so that createNewFile
     * reports a fresh file, and the result is createNewFile's answer: true means a new file was
     * made and written. If the delete fails the file still exists, so nothing is written and false
     * comes back; an IOException is printed and also gives false.
     */
    public boolean writeBackgroundSetting(Context context,String str) {
	
		String userid =  userPrefs.getUid() + "/";
		String path = context.getExternalFilesDir(null) + "/." +userid;
		File file2 = new File(path);
		if (!file2.exists()) 
			file2.mkdir();
		
		String path1 = context.getExternalFilesDir(null).getPath() + "/." +userid + "backgroundSetting.txt";

        File file = new File(path1);
        if (file.exists()) {
            file.delete();}
        if (!file.exists()){
			try {
				boolean isCreated = file.createNewFile();
				FileOutputStream out = new FileOutputStream(file);
				try {
					out.write(str.getBytes());

            }
            finally {
            out.close();
            }
		    return isCreated;
            } catch (IOException ex) {
            ex.printStackTrace();
        }
             }
        return false;
	}

    /**
     * Uses the same delete-then-create steps and return rule as writeBackgroundSetting, for
     * backgroundSearch.txt.
     */
    public boolean writeBackgroundSearch(Context context, String str) {

        String userid = userPrefs.getUid() + "/";
        String path = context.getExternalFilesDir(null) + "/." + userid;
        File file2 = new File(path);
        if (!file2.exists())
            file2.mkdir();

        String path1 = context.getExternalFilesDir(null).getPath() + "/." + userid + "backgroundSearch.txt";

        File file = new File(path1);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                boolean isCreated = file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(str.getBytes());
                } finally {
                    out.close();
                }
                return isCreated;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns a new mutable ARGB_8888 copy of backBitmap with frontBitmap drawn over it; neither
     * input is changed. A null or recycled input on either side gives null, and saveThumbnail then
     * falls back to the strokes alone.
     */
    public Bitmap mergeBitmaps(Bitmap backBitmap, Bitmap frontBitmap) {
        if (backBitmap == null || backBitmap.isRecycled()
                || frontBitmap == null || frontBitmap.isRecycled()) {
			return null;
        }
        Bitmap bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, backBitmap.getWidth(), backBitmap.getHeight());
        Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The source rect covers all of frontBitmap and the target rect all of the copy, so a
        // 540×875 front on a 1080×1750 back is drawn at twice its size; the draw filter adds
        // anti-aliasing and bitmap filtering to that scaling.
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        return bitmap;
    }

    /**
     * Renders drawable resource id into a bitmap at its intrinsic size. An id of 0, as
     * getIdentifier returns for an unknown name, makes ContextCompat.getDrawable throw
     * Resources.NotFoundException, and a drawable without an intrinsic size (-1) makes
     * createBitmap throw.
     */
    public Bitmap createDrawableBitmap(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Every API level from GINGERBREAD_MR1 up gets ARGB_8888; RGB_565 is only for older
        // devices.
        Bitmap.Config config = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        config);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes bitmap to file, replacing any content, and returns what compress reports. The quality
     * of 100 matters only for lossy formats; PNG ignores it. Any exception while opening or
     * compressing is printed and gives false, and the stream is closed either way.
     */
    public final boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format ) {

        boolean isSaved = false;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file,false);
            isSaved = bitmap.compress(format, 100, out);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return isSaved;
    }

    /**
     * Returns true once writeTo has finished, even if closing the stream fails afterward; an open
     * or write error is printed and gives false. The PdfDocument itself is not closed here.
     */
    public final boolean writePdf(PdfDocument pdfDocument, File file) {
        boolean isSaved = false;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            pdfDocument.writeTo(out);
            isSaved = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return isSaved;
    }

    /**
     * Replaces list.txt in .BackgroundDownload with the default entry "0;Default;9;false,"
     * followed by str. The folder must already exist, as getBackgroundDownloadDirPath makes it;
     * otherwise createNewFile throws and false is returned. The return value follows the same rule
     * as writeBackgroundSetting.
     */
    public boolean writeBackgroundList(Context context,String filePath,String str) {
        String path = context.getExternalFilesDir(null).getPath() + "/.BackgroundDownload/list.txt";

        File file = new File(path);
        if (file.exists()) {
            file.delete();}
        if (!file.exists()) 
        try {
			boolean isCreated = file.createNewFile();
            String def = "0;Default;9;"+ "false,";
            String entry = def + str;
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(entry.getBytes());
            }
            finally {
            out.close();
            }
		    return isCreated;
            } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
	}

    public void savePairedName(String name) {
        // apply writes the preferences file in the background, while the new value is visible to
        // getPairedName at once.
        userPrefs.prefs.edit().putString("paired_name", name).apply();
    }

    public void savePairedAddress(String address) {
        userPrefs.prefs.edit().putString("paired_addr", address).apply();
    }

    public String getPairedName() {
        return userPrefs.prefs.getString("paired_name", null);
    }

    /**
     * Both getters return null until the matching save method has run.
     */
    public String getPairedAddress() {
        return userPrefs.prefs.getString("paired_addr", null);
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the second
     * check keeps two racing first callers from each building one.
     */
    public static NoteRepository getInstance(AppDatabase database, AppStore executors, UserPrefs prefs) {
        if (instance == null) {
            synchronized (NoteRepository.class) {
                if (instance == null) {
                    instance = new NoteRepository(database, executors, prefs);
                }
            }
        }
        return instance;
    }

    /** Adds the note on the disk executor and posts its new id. */
    public LiveData<Integer> insertNote(NoteRecord note) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // The DAO returns a long row id, cast to int here; postValue lets the disk thread hand the
        // id to main-thread observers.
        executors.diskExecutor.execute(() -> liveData.postValue((int) database.getNoteDao().insertNote(note)));
        return liveData;
    }

    /**
     * Each inserted note gets its new id written back into the caller's object on the disk thread;
     * nothing signals completion, so the ids are not there yet when this method returns.
     */
    public void insertNotes(List<NoteRecord> notes) {
        executors.diskExecutor.execute(() -> {
            for (NoteRecord note : notes) {
                note.id = (int) database.getNoteDao().insertNote(note);
            }
        });
    }

    /**
     * Keeps the note's content (its strokes and pictures, as the cloud takes them) with the note,
     * waiting to be sent.
     */
    public void saveNoteContent(Context context, int id, String pages, String content) {
        executors.diskExecutor.execute(() -> {
            NoteRecord note = database.getNoteDao().getNote(id);
            if (note != null) {
                note.backupJson = content;
                // Private notes are stored with isCloundUpdateNote false, and all others with
                // true.
                note.isCloundUpdateNote = !note.isPrivate;
                database.getNoteDao().updateNote(note);
                // The page as the editor left it (NoteViewModel.cacheBitmap) becomes the list thumbnail.
                Bitmap page = bitmapCache.get("" + id);
                if (page != null) {
                    // The same bitmap serves as background and strokes. With keepModified false, a
                    // written PNG makes saveThumbnail set updateTime and set isCloundUpdateNote to
                    // true on the row it reloads, a private note included.
                    saveThumbnail(context, id, page, page, false);
                }
            }
        });
    }

    /** Drops the cached page bitmaps and thumbnails. */
    public void clear() {
        bitmapCache.evictAll();
        thumbnailCache.evictAll();
    }

    /** The progress, in percent, of the pen's offline notes coming in. */
    public void setProgress(int progress) {
        countLiveData.postValue(progress);
    }

    public void saveThumbnailAsync(Context context, int id, Bitmap bitmap, Bitmap strokeBitmap) {
        // Returns at once; saveThumbnail itself blocks on the database and the PNG write.
        executors.diskExecutor.execute(new SaveThumbnailTask(this, context, id, bitmap, strokeBitmap));
    }

    /**
     * Builds and stores the list thumbnail for note id: background plus strokes, shrunk to screen
     * width, then rotated. The database row is updated only when the PNG is written. keepModified
     * leaves updateTime and isCloundUpdateNote as they were.
     */
    public void saveThumbnail(Context context, int id, Bitmap bitmap, Bitmap strokeBitmap, boolean keepModified) {
        // Cached in bitmapCache, while the overlay read below for file papers comes from
        // thumbnailCache under the same key.
        bitmapCache.put("bn-" + id, bitmap);
        NoteRecord noteRecord = database.getNoteDao().getNote(id);
        // A null paper falls back to the drawable named paper01.
        String background = noteRecord.paper;
        if (background == null) {
            background = "paper01";
        }
        if (useDefaultPaper) {
            // useDefaultPaper is a one-shot switch: the next thumbnail uses paper01 and the flag
            // clears itself.
            useDefaultPaper = false;
            background = "paper01";
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        Bitmap thumbnail;
        // Short values name a drawable resource, longer ones are file paths.
        if (background.length() < 20) {
            // paper01, for example, has 7 characters and is looked up as a drawable. A value of
            // exactly 20 characters goes to the file branch instead but misses the overlay step
            // below, which needs more than 20.
            thumbnail = mergeBitmaps(createDrawableBitmap(context,
                    context.getResources().getIdentifier(background, "drawable", context.getPackageName())), strokeBitmap);
        } else {
            thumbnail = mergeBitmaps(BitmapFactory.decodeFile(background), strokeBitmap);
        }
        // A background file that is missing or cannot be decoded leaves the strokes alone.
        if (thumbnail == null) {
            thumbnail = strokeBitmap;
        }
        // For file papers, the bitmap cached in thumbnailCache under "bn-" plus the id is laid
        // over the merged result, stretched to its size.
        if (background.length() > 20) {
            if (thumbnailCache.get("bn-" + id) != null) {
                thumbnail = mergeBitmaps(thumbnail, thumbnailCache.get("bn-" + id));
            }
        }
        int width = thumbnail.getWidth();
        int height = thumbnail.getHeight();
        // Example: a thumbnail 2160 pixels wide on a 1080-pixel screen gives a scale of 0.5 and
        // becomes 1080 wide with its height halved; one 720 wide gives 1.5 and is kept as it is.
        float scale = (float) screenWidth / width;
        // Only shrink to the screen width, never enlarge.
        if (!(scale >= 1.0F)) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, width, height, matrix, false);
        }
        int rotation = noteRecord.rotation;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // createBitmap with a rotating matrix enlarges the result to fit the turned image, so
            // 90 or 270 degrees swaps width and height.
            thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
        }
        File folder = getBackgroundFolder(context);
        File file = new File(folder, "bn-thumb-" + id + ".png");
        // On failure the row is left untouched and the earlier imageFilePath stays.
        if (saveBitmap(thumbnail, file, Bitmap.CompressFormat.PNG)) {
            // Stored as a file: URI string built from the file's path.
            noteRecord.imageFilePath = Uri.fromFile(file).toString();
            if (!keepModified) {
                noteRecord.updateTime = new Date();
                noteRecord.isCloundUpdateNote = true;
            }
            database.getNoteDao().updateNote(noteRecord);
        }
    }

    public void savePageStrokes(int noteId, List<PageItem> pages, List<StrokePoint> outline) {
        // clipStrokes gives the stroke list to keep, and replacePage then rewrites every stored
        // page of the note from it. This runs on the calling thread, along with all of its
        // database calls.
        List<PageItem> list = StrokeRenderer.clipStrokes(pages, outline);
        replacePage(noteId, list);
    }

    public void addPage(int noteId, List<StrokePoint> points, int color, int thickness, int style) {
        // Appends one stroke after the note's last stored one: if the last has order 7, the new
        // one gets 8, and a note with no pages starts at 1. The points are kept both as a list and
        // as path text from StrokeRenderer.
        PageItem lastPage = database.getPathDao().getLastPage(noteId);
        int order = lastPage != null ? 1 + lastPage.order : 1;
        PageItem pageItem = new PageItem();
        pageItem.noteId = noteId;
        pageItem.pathData = StrokeRenderer.toPathData(points);
        pageItem.points = points;
        pageItem.color = color;
        pageItem.penType = style;
        pageItem.order = order;
        pageItem.thickness = thickness;
        database.getPathDao().insertPages(Collections.singletonList(pageItem));
    }

    /**
     * Deletes every stored page of the note, then inserts list. An empty list leaves the note with
     * no pages.
     */
    public void replacePage(int noteId, List<PageItem> list) {
        database.getPathDao().deletePagesByNote(noteId);
        // Strokes cut by the eraser or the lasso are new items: they take the note, their place and
        // their points as stored text.
        for (int k = 0; k < list.size(); k++) {
            // Order is renumbered from 1 with no gaps, whatever the items held before, so list
            // order decides the stored order.
            list.get(k).noteId = noteId;
            list.get(k).order = k + 1;
            list.get(k).pathData = StrokeRenderer.toPathData(list.get(k).points);
        }
        // The delete and the insert are two separate DAO calls, both run on the caller's thread.
        database.getPathDao().insertPages(list);
    }

    public void setBackgroundFlagAt(int i, boolean flag) {
        // This and the task-posting methods after it hand their arguments to a task and return at
        // once, without a result.
        executors.diskExecutor.execute(new SetBackgroundFlagTask(this, i, flag));
    }

    public void updateNoteFlag(int id, boolean flag) {
        executors.diskExecutor.execute(new UpdateNoteFlagTask(this, id, flag));
    }

    public void setBackgroundFlags(boolean flag) {
        // setValue only works on the main thread. loadingState always turns true here, while
        // savingState takes flag; resetBackgroundState sets both back to false.
        loadingState.setValue(true);
        savingState.setValue(flag);
    }

    public void setRecognizing(boolean flag) {
    	executors.networkExecutor.execute(new SetRecognitionTask(this, flag));
	}

    public void updateRecordInfo(RecordInfo info) {
        executors.networkExecutor.execute(new UpdateRecordInfoTask(this, info));
    }
	
	/**
	 * Creates .BackgroundDownload and its 0 subfolder, parent first since mkdir makes one level,
	 * then makes sure backgroundSetting.txt and list.txt exist. The method returns the
	 * .BackgroundDownload path, not the subfolder.
	 */
	public String getBackgroundDownloadDirPath(Context context) {
        String path =context.getExternalFilesDir(null).getPath() + "/.BackgroundDownload";
    	File file = new File(path);
        if (!file.exists()) 
        	file.mkdir();
		String path1 =context.getExternalFilesDir(null).getPath() + "/.BackgroundDownload/0";
    	File file1 = new File(path1);
        if (!file1.exists()) 
        	file1.mkdir();
		getBackgroundSettingPath(context);
		getBackgroundListPath(context);
        return path;
    }
	
	public String getExternalStoragePath(Context context){
		return context.getExternalFilesDir(null).getPath();
	}
	
	/**
	 * Creates list.txt holding the single entry "0;Default;9" when it is missing. The folder must
	 * exist first; otherwise the IOException is printed and the path is still returned, for a file
	 * that is not there.
	 */
	public String getBackgroundListPath(Context context) {
		String path = context.getExternalFilesDir(null).getPath() + "/.BackgroundDownload/list.txt";
		File file = new File(path);
		if (!file.exists()) {
			try {
				file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(("0;Default;9").getBytes());
			} finally {
				out.close();
			}
		} catch (IOException ex) {
            ex.printStackTrace();
        }
        }
        return path;
	}

    public void resetBackgroundState() {
        // Must run on the main thread, as both fields use setValue.
        loadingState.setValue(false);
        savingState.setValue(false);
    }

    public void resetPageBackground(int i) {
        executors.networkExecutor.execute(new ResetPageTask(this, i));
    }
	
	public void queuePageBackground(int noteId, String paper) {
		executors.diskExecutor.execute(new UpdatePageBackgroundTask(this, noteId, paper ));
    }
	
	/**
	 * Notes marked isPrivate are never flagged for sync; all others are. queuePageBackground posts
	 * this to the disk executor.
	 */
	public static void updatePageBackground(NoteRepository noteRepository, int noteId,String paper) {
		NoteRecord noteRecord = noteRepository.database.getNoteDao().getNote(noteId);
		noteRecord.paper = paper;
		if (!noteRecord.isPrivate) 
			noteRecord.isCloundUpdateNote = true;
		else
			noteRecord.isCloundUpdateNote = false;
		noteRepository.database.getNoteDao().updateNote(noteRecord);
	}
    
    public MutableLiveData<NoteRecord> loadNote(int i) {
        MutableLiveData<NoteRecord> liveData = new MutableLiveData();
        // The task receives the LiveData and fills it; until then it holds no value and observers
        // are not called.
        executors.diskExecutor.execute(new LoadNoteTask(this, i, liveData));
        return liveData;
    }

    public LiveData<List<PageItem>> getPagesLiveData(int i) {
        // Returned straight from the DAO with no executor step, so any refresh comes from the
        // query object itself.
        return this.database.getPathDao().getPagesLive(i);
    }

    public MutableLiveData<List<List<PageItem>>> loadPagesFor(List<NoteRecord> list) {
        MutableLiveData<List<List<PageItem>>> liveData = new MutableLiveData<List<List<PageItem>>>();
        executors.diskExecutor.execute(new LoadPageItemsTask(this, list, liveData));
        return liveData;
    }

    public void partitionPageStrokes(int noteId, List<PageItem> pages, List<StrokePoint> outline, float dx, float dy) {
        // Only the list is copied. partitionStrokes can reorder or resize it without touching
        // pages, but the PageItem objects are shared.
        ArrayList<PageItem> list = new ArrayList<>(pages);
        StrokeRenderer.partitionStrokes(list, outline, dx, dy);
        replacePage(noteId, list);
    }

    /**
     * Replaces the file at filePath with str, using the same delete-then-create steps and return
     * rule as writeBackgroundSetting. The parent folder must already exist.
     */
    public boolean writeFileContent(Context context, String filePath, String str) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                boolean isCreated = file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(str.getBytes());
                } finally {
                    out.close();
                }
                return isCreated;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public LiveData<Boolean> updatePageCount(int id, int cloudId, int usn) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Like the other LiveData-returning methods below, it sets null on the calling thread
        // first, so it must be called on the main thread, and observers see null until the task
        // posts its answer.
        liveData.setValue(null);
        executors.diskExecutor.execute(new UpdatePageCountTask(this, id, cloudId, usn, liveData));
        return liveData;
	}

    public LiveData<Boolean> savePagesAsync(Context context, List<NoteRecord> newNotes, List<NoteRecord> changedNotes, List<List<PageItem>> pages) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new SavePagesTask(this, newNotes, changedNotes, pages, context, liveData));
        return liveData;
    }

    public void moveRecord(int id, int sourceId, Long targetId, boolean isFolder) {
        // The note task takes id, sourceId and targetId in that order, while the folder task takes
        // targetId before id and is not given sourceId. targetId is a boxed Long and may be null.
        if (!isFolder) {
            executors.diskExecutor.execute(new MoveNoteTask(this, id, sourceId, targetId));
        } else {
            executors.diskExecutor.execute(new MoveFolderTask(this, targetId, id));
        }
    }

    public LiveData<Integer> updateFolder(FolderItem folder, boolean flag) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        executors.diskExecutor.execute(new UpdateFolderTask(this, folder, flag, liveData));
        return liveData;
    }
    
    public LiveData<List<FolderItem>> searchFoldersIn(long parentId, String keyword) {
        // The % wrapping gives substring matching under LIKE. A % or _ inside keyword also acts as a
        // wildcard, and an empty keyword matches every non-null value.
        String str = "%" + keyword + "%";
        LiveData<List<FolderItem>> liveData = this.database.getTagDao().searchFoldersInParent(parentId, str);
        return liveData;
    }


    public LiveData<List<NoteRecord>> searchNotes(String keyword) {
        String str = "%" + keyword + "%";
        LiveData<List<NoteRecord>> liveData = this.database.getNoteDao().searchNotes(str);
        return liveData;
    }


    public LiveData<List<NoteRecord>> searchNotesByName(String keyword) {
        String str = "%" + keyword + "%";
        LiveData<List<NoteRecord>> liveData = this.database.getNoteDao().searchNotesByName(str);
        return liveData;
    }

    public LiveData<List<ExtendedRecord>> searchRecords(long folderId, String keyword) {
        String str = "%" + keyword + "%";
        // AppUtil.searchInFolderOnly is read once per call, so a returned LiveData keeps the query
        // chosen then, even if the flag changes later.
        LiveData<List<ExtendedRecord>> liveData = AppUtil.searchInFolderOnly ? this.database.getNoteDao().searchNotesInFolder(folderId, str) : this.database.getNoteDao().searchNotesInFolderAll(folderId, str);
        return liveData;
    }

    public LiveData<List<FolderItem>> searchFolders(String keyword) {
        String str = "%" + keyword + "%";
        LiveData<List<FolderItem>> liveData = this.database.getTagDao().searchFolders(str);
        return liveData;
    }

    public LiveData<File> exportFile(Context context, ParcelableRecord parcelableRecord, String str) {
        MutableLiveData<File> liveData = new MutableLiveData<>();
        liveData.setValue(null);

        executors.diskExecutor.execute(new WriteFileTask(this, context, parcelableRecord, str, liveData));
        return liveData;
    }
	
	
    public void exportRecords(Context context, List<? extends ParcelableRecord> list) {
        // A list with zero or one record is ignored; only two or more start ExportTask.
        if (list.size() < 2)
           return; 
            executors.diskExecutor.execute(new ExportTask(this, list, context));
    }
    
    public void removeRecords(List<? extends ParcelableRecord> list) {
        // An empty list returns before any task is posted; removeRecords runs DeleteListTask,
        // while deleteRecords below runs DeleteRecordsTask.
        if (list.isEmpty())
            return;
        executors.diskExecutor.execute(new DeleteListTask(this, list));
    }

    public void deleteRecords(List<? extends ParcelableRecord> list) {
        if (list.isEmpty())
            return;
        executors.diskExecutor.execute(new DeleteRecordsTask(this, list));
    }

    public LiveData<File> exportFileAsync(Context context, ParcelableRecord parcelableRecord, String str) {
        MutableLiveData<File> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new ExportFileTask(this, context, parcelableRecord, str, liveData));
        return liveData;
    }

    public LiveData<ArrayList<Uri>> shareRecords(Context context, List<? extends ParcelableRecord> list, String str) {
        MutableLiveData<ArrayList<Uri>> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new ShareTask(this, context, str, list, liveData));
        return liveData;
    }


    public LiveData<Boolean> saveStrokes(Context context, List<? extends ParcelableRecord> list, List<List<PageItem>> pages) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        
        liveData.setValue(null);
        executors.diskExecutor.execute(new SaveStrokesTask(this, list, pages, context, liveData));
        return liveData;
    }

    public LiveData<Boolean> saveRecordPages(Context context, ParcelableRecord parcelableRecord, List<PageItem> list, int i) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new SaveRecordsTask(this, list, i, parcelableRecord,context, liveData));
        return liveData;
    }
    
    public LiveData<Boolean> loadRecords(Context context, List<? extends ParcelableRecord> list, int i) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new LoadRecordsTask(this, list, i, context, liveData));
        return liveData;
    }

    public LiveData<Boolean> processRecords(Context context, List<? extends ParcelableRecord> list, int i) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new ProcessRecordsTask(this, list, i, context, liveData));
        return liveData;
    }

    public LiveData<Integer> countRecords(Context context, List<? extends ParcelableRecord> list, int i) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        executors.diskExecutor.execute(new CountRecordsTask(this, list, i, context, liveData));
        return liveData;
    }

    public LiveData<Integer> countPages(NoteRecord noteRecord) {
        // Unlike its neighbours, this one starts with no value, so observers get nothing until the
        // task posts a count.
        MutableLiveData<Integer> liveData = new MutableLiveData();

        executors.diskExecutor.execute(new CountPagesTask(this, noteRecord, liveData));
        return liveData;
    }

    public LiveData<String> recognizeTextLive(Context context, ParcelableRecord parcelableRecord) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.setValue(null);

        executors.diskExecutor.execute(new RecognizeTask(this, liveData, context, parcelableRecord));
        return liveData;
    }

    public void enqueueRecognition(ParcelableRecord parcelableRecord) {
        try {
            // put blocks while 100 records wait. When this put makes the size 100, the whole queue
            // is cleared, the new record included: with 99 waiting, the next call leaves it empty.
            recognitionQueue.put(parcelableRecord);
            // Drop the whole backlog once the queue is full.
            if (recognitionQueue.size() == 100) {
                recognitionQueue.clear();
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the strokes stored for the note into text with the ink engine. A renderer at the
     * screen's dpi and an editor with a font provider over an empty typeface map work on a fresh
     * "Text" part in a package named text.iink. The record must be a NoteRecord, or the casts
     * throw ClassCastException. If the package cannot be created the result is "", and a failed
     * export also leaves "".
     */
    public final String recognizeText(Context context, ParcelableRecord parcelableRecord) {
        String str = "";
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Engine engine = BratafenNoteApp.getEngine();
        Renderer renderer = engine.createRenderer(metrics.xdpi, metrics.ydpi, null);
        Editor editor = engine.createEditor(renderer);
        HashMap<String, Typeface> typefaceMap = new HashMap<String, Typeface>();
        editor.setFontMetricsProvider(new FontMetricsProvider(metrics, typefaceMap));
        ContentPackage contentPackage;
        try {
            contentPackage = engine.createPackage("text.iink");
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        ContentPart contentPart = contentPackage.createPart("Text");

        // Pages are laid out as 1080×1750; notes turned 90 or 270 degrees swap the view to
        // 1750×1080.
        if (((NoteRecord)parcelableRecord).rotation % 180 == 0) {
            editor.setViewSize(1080, 1750);
        } else {
            editor.setViewSize(1750, 1080);
        }
        editor.setPart(contentPart);

        List<PageItem> pages = database.getPathDao().getPagesByNote(((NoteRecord)parcelableRecord).id);
        // Each PageItem holds one stroke, fed as one batch of events; waitForIdle lets the engine
        // finish it before the next one starts.
        for (PageItem page : pages) {
            List<StrokePoint> strokepoints = page.points;
            List<PointerEvent> pointerEvents = new ArrayList<>();

            for (int i = 0; i < strokepoints.size(); i++) {
                StrokePoint point = strokepoints.get(i);
                if (((NoteRecord)parcelableRecord).rotation != 0) {
                    // Rotate the point back into the unrotated page space.
                    int rotation = ((NoteRecord)parcelableRecord).rotation;
                    // Any rotation other than 90, 180 or 270 keeps theta and both offsets at 0,
                    // leaving the point as it is.
                    double theta = 0;
                    double xAdj = 0, yAdj = 0;
                    switch (rotation) {
                    case 90:
                      theta = Math.PI / 2;
                      xAdj = 1080;
                      break;
                    case 180: 
                      theta = Math.PI;
                      xAdj = 1080;
                      yAdj = 1750;
                      break;
                    case 270:
                      theta = 3 * Math.PI / 2;
                      yAdj = 1750;
                      break;
                    }
                    // rotationInstance maps (x, y) to (x cos θ − y sin θ, x sin θ + y cos θ), and
                    // translate then adds the offset. For 90, (100, 200) becomes (−200, 100) and
                    // then (880, 100). For 180 a point goes to (1080 − x, 1750 − y), and for 270
                    // to (y, 1750 − x), so (100, 200) becomes (200, 1650).
                    org.locationtech.jts.geom.util.AffineTransformation trans = AffineTransformation.rotationInstance(theta);
                    trans.translate(xAdj, yAdj);
                    // Source and target are the same object, so the StrokePoint in the loaded page
                    // is changed in place; nothing here writes it back to the database.
                    trans.transform(point, point);
                }

                // Each stroke becomes one down event, a move for every inner point and one up
                // event. A two-point stroke is just down then up, and a one-point stroke is a down
                // and an up at the same place.
                if (i == 0) {
                    pointerEvents.add(new PointerEvent().down((float) point.x, (float) point.y));
                    if (strokepoints.size() == 1) {
                        pointerEvents.add(new PointerEvent().up((float) point.x, (float) point.y));
                    }
                } else if (i < strokepoints.size() - 1) {
                    pointerEvents.add(new PointerEvent().move((float) point.x, (float) point.y));
                } else {
                    pointerEvents.add(new PointerEvent().up((float) point.x, (float) point.y));
                }
            }
            editor.pointerEvents(pointerEvents.toArray(new PointerEvent[]{}), false);

            editor.waitForIdle();
        }
        try {
            // Exporting the root block as plain text gathers the result of every stroke fed above
            // in one string.
            str = editor.export_(editor.getRootBlock(), MimeType.TEXT);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Clean-up runs after the export: the part goes first, then the editor is cleared, and
        // then renderer, editor and package are closed.
        contentPart.close();
        editor.clear();
        renderer.close();
        editor.close();
        contentPackage.close();
        return str;
    }

    /**
     * A missing file is ignored, and the result of delete is not checked, so a failed delete
     * passes silently.
     */
    public final void deleteFile(String str) {
        File file = new File(str);
        if (file.exists())
            file.delete();
    }

    /**
     * A missing source returns without touching target. Otherwise target is created or cut to zero
     * length, and the source bytes are copied in with one transferFrom call starting at position
     * 0. If target cannot be opened, the finally block still closes the source channel and the
     * IOException reaches the caller.
     */
    public final void copyFile(File source, File target) throws IOException {
        if (!source.exists())
            return;
        FileChannel fileChannel = new FileInputStream(source).getChannel();
        FileChannel fileChannel2 = null;
        try {
            fileChannel2 = new FileOutputStream(target).getChannel();
            if (fileChannel2 != null && fileChannel != null) {
                fileChannel2.transferFrom(fileChannel, 0, fileChannel.size());
            }
        } finally {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
        }
    }

  	/**
  	 * Loads the images of the note as canvas layers. An image that fails to load is left out of the
  	 * list.
  	 */
  	public final List<CanvasLayer> loadPageDrawables(Context context, int noteId) {
        // A raw list that holds CanvasDrawable items and is returned as List<CanvasLayer>.
        ArrayList list = new ArrayList();

        List<ImageData> images = database.getImageDao().getImages(noteId);
        WindowManager manager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        // The screen size in pixels is both the size requested from Glide and the reference for
        // the default image sizes below.
        display.getSize(size);

        for (ImageData imageData : images) {
            try {
                RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
                builder.load(imageData.uri);
                // get blocks until the load ends, and Glide throws if it is called on the main
                // thread; the catch below would then leave every image out, so this method must
                // run on a background thread. dontTransform drops any crop or fit transformation.
                Bitmap bitmap = builder.dontTransform()
                        .submit(size.x, size.y)
                        .get();
    
                // An image stored without bounds gets a size here: within half the screen each way
                // it keeps its pixel size, otherwise both sides are halved. On a 1080×1920 screen
                // a 400×600 bitmap stays 400×600, and an 800×600 one becomes 400×300.
                if (imageData.getBounds().width() == 0 || imageData.getBounds().height() == 0) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
					if (width<=size.x/2 && height<=size.y/2) {
						imageData.width = width;
						imageData.height = height;
					} else {
						imageData.width = width/2;
						imageData.height = height/2;
					}
                    
                } 

                    // imageData is passed on with any size set above; nothing here stores that
                    // size back to the database.
                    CanvasLayer canvasLayer = new CanvasDrawable(new BitmapDrawable(context.getResources(), bitmap), imageData);
                    list.add(canvasLayer);

            }catch (Exception e){

            }
        }

        return list;
    }

    /** The home list's sync entry: the chosen notes are marked changed, then one sync pass runs. */
    public void syncNotes(Context context, List<NoteRecord> notes) {
        executors.diskExecutor.execute(() -> {
            for (NoteRecord note : notes) {
                NoteRecord stored = database.getNoteDao().getNote(note.id);
                // Notes gone from the store or marked for cloud deletion are skipped; the flag is
                // set on the stored row, not on the caller's object.
                if (stored != null && !stored.isCloundDeleteNote) {
                    stored.isCloundUpdateNote = true;
                    database.getNoteDao().updateNote(stored);
                }
            }
            // The sync runs on the same disk thread right after the flags are written, so it sees
            // them; the access token is read at that moment.
            new app.SyncTask(this, userPrefs.getAccessToken()).run();
        });
    }

    /** The home list's save: the notes are written to the store as they are. */
    public void submit(List<NoteRecord> notes) {
        // A null list is ignored.
        if (notes == null) {
            return;
        }
        // The list is copied so the caller may change it afterward, but the NoteRecord objects are
        // shared, so changes made to them before the task runs are written too.
        List<NoteRecord> copy = new ArrayList<>(notes);
        executors.diskExecutor.execute(() -> {
            for (NoteRecord note : copy) {
                database.getNoteDao().updateNote(note);
            }
        });
    }
}
