/*
 * Backs the note editor: it holds the note's strokes in notes and notesLive, fed from the
 * repository's stroke pages, and its placed pictures in pages, and keeps an undo history of up to
 * 30 snapshots with a matching redo stack. Stroke edits run as tasks on the repository's disk
 * executor. Picture edits change a copy of pages and pass it to setPages, which can record a
 * snapshot and starts image loading. The pen connection comes from the activity through
 * initPrinterManager, and saveAll writes strokes, pictures and background back. Each push, pop or
 * clear on the stacks is followed by a setValue of the same stack so observers hear of it.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;

import app.databinding.ApiService;
import app.AppInitializer;
import app.databinding.NoteRepository;
import app.QueuedTask;
import app.SaveImagesTask;
import app.databinding.SaveNoteTask;
import app.SavePagesTask;
import app.SelectPenTask;
import app.StrokeDeleteTask;
import app.StrokeInsertTask;
import app.StrokeMoveTask;
import app.notes.main.db.dao.ImageDaoImpl;
import app.notes.entity.ImageData;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.device.DeviceConnection;
import app.device.PrinterDevice;
import app.bluetooth.BluetoothService;
import app.bluetooth.SchedulerCallback;
import app.model.ParcelableRecord;
import app.model.RecordInfo;
import app.model.SyncProgress;
import app.pen.note.ui.NoteSessionListener;
import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;
import app.ui.NoteCallback;
import app.ui.note.NoteListFragment;
import app.util.NoteConverter;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.NoteView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Extends AndroidViewModel so that getApplication() can give the repository a context in
 * recognizeTextLive, getPdfLive and getExportFileLive.
 */
public class NoteViewModel extends AndroidViewModel {
    public static final String TAG = "";
    /**
     * The note being edited; every use of its id casts it to NoteRecord, so it must be one.
     */
    public final RecordInfo note;
    /**
     * Receives the repository's stroke pages for the note through NotesObserver, and is also set
     * directly by undo, redo and reloadCurrent to redraw a chosen state.
     */
    public final MediatorLiveData<List<PageItem>> notesLive;
    /**
     * Name of the page background; the constructor falls back to "paper01" when the record has no
     * paper set.
     */
    public String paperId;
    public final NoteRepository repository;
    public BluetoothService jobScheduler;
    /**
     * Current strokes, set through setNotes and by undo and redo. getNoteCount, removeStrokes and
     * offsetStrokes read it without a null check, so it must be set before they run.
     */
    public List<PageItem> notes;
    /**
     * Current pictures, null until the first setPages; setPages keeps the passed list itself, not
     * a copy.
     */
    public List<ImageData> pages;
    /**
     * Set true by commitImageMove and through setModified; isLocked and isModified report it.
     */
    public boolean modified;
    public int mode;
    public float startX;
    public float startY;
    public float scale;
    public float zoom;
    public PrinterDevice connectedDevice;
    public CountDownTimer longPressTimer;
    public final MutableLiveData<Boolean> busy;
    public final MutableLiveData<MotionEvent> touchEvent;
    public final MutableLiveData<StrokePoint> selectedItem;
    public final MutableLiveData<Integer> penColor;
    public final MutableLiveData<List<CanvasLayer>> stickers;
    /**
     * History of editor states with the current state on top; setPages keeps it at most 30 deep,
     * and undo never pops the last entry, which serves as the base state.
     */
    public final MutableLiveData<Stack<Snapshot>> undoStack;
    /**
     * States taken back by undo; redo pushes them back, and setPages with an undo step or any
     * stroke edit leaves it empty.
     */
    public final MutableLiveData<Stack<Snapshot>> redoStack;
    /**
     * Every picture ever passed to setPages, handed to SaveImagesTask along with the current
     * pages; as a HashSet it holds equal items once.
     */
    public Set<ImageData> seenItems;
    public boolean dirty;
    public int pendingCount;
    public int tick;
    public MutableLiveData<String> statusText;
    public MutableLiveData<String> errorText;
    public ApiService apiService;
    public DeviceConnection printerManager;
    public SchedulerCallback syncCallback;
    public NoteCallback deviceCallback;
    /**
     * Starts false; nothing in this class changes it.
     */
    public final MutableLiveData<Boolean> connectivity = new MutableLiveData<>(false);
    public final MutableLiveData<String> conversionEvent = new MutableLiveData<>();
    public final MutableLiveData<String> translationEvent = new MutableLiveData<>();
    public final MutableLiveData<List<String>> translations = new MutableLiveData<>();
    public final MutableLiveData<String> partialConversion = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> noteState = new MutableLiveData<>();
    public boolean autoSave = true;
    public boolean drawingEnabled = true;
    public boolean penDown;

    /**
     * The application must be a BratafenNoteApp and the note a NoteRecord, since both are cast
     * here; AppInitializer.initialize runs before the app's manager is fetched.
     */
    public NoteViewModel(Application app, NoteRepository repository, RecordInfo note, NoteDeviceCallback callback) {
        super(app);
        this.scale = 0;
        this.undoStack = new MutableLiveData<>();
        this.redoStack = new MutableLiveData<>();
        this.dirty = false;
        this.pendingCount = 0;
        this.tick = 0;
        this.deviceCallback = new NoteDeviceCallback(this);
        this.syncCallback = new NoteSyncCallback(this);
        this.repository = repository;
        AppInitializer.initialize();
        this.apiService = ((BratafenNoteApp)app).getAppManager();
        this.note = note;
        NoteRecord record = (NoteRecord) this.note;
        // A null or empty paper name both give "paper01", since TextUtils.isEmpty treats them
        // alike.
        this.paperId = TextUtils.isEmpty(record.paper) ? "paper01" : record.paper;
        this.notesLive = new MediatorLiveData<>();
        this.notesLive.setValue(null);
        // Both stacks start empty; the first setPages with an undo step pushes the base snapshot.
        this.undoStack.setValue(new Stack<>());
        this.redoStack.setValue(new Stack<>());
        // The repository's stroke pages for this note id reach notesLive through NotesObserver
        // while the mediator has an active observer.
        this.notesLive.addSource(this.repository.getPagesLiveData(((NoteRecord) this.note).id), new NotesObserver(this));
        this.busy = new MutableLiveData<>();
        // Busy starts true; renderNote sets it false after drawing.
        this.postLoading(true);
        this.touchEvent = new MutableLiveData<>();
        this.touchEvent.setValue(null);
        this.selectedItem = new MutableLiveData<>();
        this.selectedItem.setValue(null);
        this.penColor = new MutableLiveData<>();
        this.penColor.setValue(Color.BLACK);
        this.stickers = new MutableLiveData<>();
        this.stickers.setValue(null);
        this.seenItems = new HashSet<>();
        this.statusText = new MutableLiveData<>();
        this.statusText.setValue(null);
        this.errorText = new MutableLiveData<>();
        this.errorText.setValue(null);
        this.longPressTimer = new LongPressTimer(this, 200L, 100L);
    }

    // Static accessors used by the helper classes of this view model.
    public static void refreshConnectedDevice(NoteViewModel vm) {
        vm.updateConnectedDevice();
    }

    public static MutableLiveData touchEventOf(NoteViewModel vm) {
        return vm.touchEvent;
    }

    public static List notesOf(NoteViewModel vm) {
        return vm.notes;
    }

    public static MutableLiveData undoStackOf(NoteViewModel vm) {
        return vm.undoStack;
    }

    public static List pagesOf(NoteViewModel vm) {
        return vm.pages;
    }

    public static MediatorLiveData notesLiveOf(NoteViewModel vm) {
        return vm.notesLive;
    }

    public static PrinterDevice connectedDeviceOf(NoteViewModel vm) {
        return vm.connectedDevice;
    }

    public static RecordInfo noteOf(NoteViewModel vm) {
        return vm.note;
    }

    public static MutableLiveData statusTextOf(NoteViewModel vm) {
        return vm.statusText;
    }

    public static MutableLiveData busyOf(NoteViewModel vm) {
        return vm.busy;
    }

    public static MutableLiveData stickersOf(NoteViewModel vm) {
        return vm.stickers;
    }

    public static NoteRepository repositoryOf(NoteViewModel vm) {
        return vm.repository;
    }

    public static BluetoothService jobSchedulerOf(NoteViewModel vm) {
        return vm.jobScheduler;
    }

    public static MutableLiveData errorTextOf(NoteViewModel vm) {
        return vm.errorText;
    }

    public static int modeOf(NoteViewModel vm) {
        return vm.mode;
    }

    public static boolean isModified(NoteViewModel vm) {
        return vm.modified;
    }

    public static MutableLiveData penColorOf(NoteViewModel vm) {
        return vm.penColor;
    }

    /**
     * Returns the value it stores, so a helper can assign and use it in one expression.
     */
    public static List setNotes(NoteViewModel vm, List notes) {
        vm.notes = notes;
        return notes;
    }

    public static boolean setModified(NoteViewModel vm, boolean modified) {
        vm.modified = modified;
        return modified;
    }

    public static boolean compareNotes(NoteViewModel vm, List first, List second) {
        return vm.isSameNotes(first, second);
    }

    public static int colorForIndex(NoteViewModel vm, int v) {
        return vm.penColorFor(v);
    }

    /**
     * Returns its argument unchanged; the view model is not touched.
     */
    public static boolean passFlag(NoteViewModel vm, boolean v) {
        return v;
    }

    /**
     * Maps a pen color index to an ARGB int: indexes 1 to 7 each have their own color, while 0 and
     * any index outside 0 to 7, such as 9 or -1, give black.
     */
    public final int penColorFor(int v) {
        int r;
        switch (v) {
            case 0:
                r = Color.BLACK;
                break;
            case 1:
                r = -2340539;
                break;
            case 2:
                r = -1265086;
                break;
            case 3:
                r = -1322963;
                break;
            case 4:
                r = -14772400;
                break;
            case 5:
                r = -16777011;
                break;
            case 6:
                r = -15241040;
                break;
            case 7:
                r = -6264414;
                break;
            default:
                r  = Color.BLACK;
                break;
        }
        return r;
    }

    /**
     * Takes the shared BluetoothService and registers syncCallback on it with 1; until this runs,
     * getJobScheduler and jobSchedulerOf return null.
     */
    public void initJobScheduler() {
        jobScheduler = BluetoothService.getInstance();
        jobScheduler.setListener(syncCallback,      1);
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers of getBusyLive see each
     * change.
     */
    public void postLoading(boolean v) {
        this.busy.setValue(v);
    }

    /**
     * True while pages is still null or holds 10 or more pictures, e.g. 9 gives false and 10 gives
     * true.
     */
    public boolean isPageFull() {
        return this.pages == null || this.pages.size() >= 10;
    }

    public boolean isBackgroundEnabled() {
        return this.repository.backgroundEnabled;
    }

    /**
     * Only ever sets the shared MainActivity.hasNotes to true, never false, so a zero count here
     * returns whatever the flag already held.
     */
    public boolean hasNotes() {
        if (this.getNoteCount() > 0) {
            MainActivity.hasNotes = true;
        }
        return MainActivity.hasNotes;
    }


    /**
     * Inserts just the first record of the list, cast to NoteRecord, through the repository; the
     * list must hold at least one record, or get(0) throws.
     */
    public void addNotes(List<? extends RecordInfo> notes) {
        List<NoteRecord> tmp = new ArrayList<>();
        NoteRecord tmpNode = (NoteRecord) notes.get(0);
        tmp.add(tmpNode);

        repository.insertNotes(tmp);

    }


    /**
     * Makes v the shown picture list and starts loading its images. With undoStep it first empties
     * the redo stack and records v: a copy goes into the base snapshot while pages is still null,
     * or else into a new snapshot with the current notes. A null v does nothing.
     */
    public final void setPages(List<ImageData> v, boolean undoStep) {
        if(null == v) return;

        if(undoStep) {
            this.redoStack.getValue().clear();
            this.redoStack.setValue(this.redoStack.getValue());
            // On the first picture load after a base snapshot exists, the pictures join that
            // bottom entry, get(0), instead of adding a step that undo could go back past.
            if(null == this.pages && !this.undoStack.getValue().isEmpty()){
                (this.undoStack.getValue().get(0)).pages = this.copyPages(v);
            }
            else {
                Snapshot s = new Snapshot();
                s.notes = this.notes;
                s.pages = this.copyPages(v);
                // Below 30 entries the snapshot is pushed; at 30 the oldest entry, index 0 at the
                // bottom, is dropped first, so 30 becomes 29 and then 30 again.
                if(this.undoStack.getValue().size() < 30) {
                    this.undoStack.getValue().push(s);
                    this.undoStack.setValue(this.undoStack.getValue());
                }
                else {
                    this.undoStack.getValue().remove(0);
                    this.undoStack.getValue().push(s);
                    this.undoStack.setValue(this.undoStack.getValue());
                }
            }
        }

        { this.seenItems.addAll(v); }
        { this.pages = v; }
        // An empty list clears the stickers at once and leaves busy as it was; otherwise busy
        // turns on and LoadImagesTask runs with v on the disk executor.
        if(this.pages.isEmpty()){
            this.stickers.setValue(new ArrayList<>());
        }
        else {
            this.postLoading(true);
            this.repository.executors.diskExecutor.execute(new LoadImagesTask(this, v));
        }
    }
    /**
     * Returns a new list holding a new ImageData made from each item by its copy constructor; a
     * null list gives null. The item editing methods change these new objects and pass the new
     * list on.
     */
    public final List<ImageData> copyPages(List<ImageData> src) {
        if(null == src) return null;
        List<ImageData> temp = new ArrayList<>();
        for(ImageData it : src){
            temp.add(new ImageData(it));
        }
        return temp;
    }

    /**
     * Grows the picture's copy by a tenth of its size on each side through a negative inset, e.g.
     * 200x100 becomes 240x120, while a width of 9 grows by 0 through integer division. It does
     * nothing once width passes 1080 or height passes 1750. The copy is found by indexOf, which
     * compares with equals, and the change is not an undo step.
     */
    public void enlargeItem(ImageData item) {
        if(null == item) return;
        List<ImageData> list = this.copyPages(this.pages);
        int index = list.indexOf(item);
        Rect old = list.get(index).getBounds();
        int dx = old.width();
        int dy = old.height();
        if(dx > 1080) return;
        if(dy > 1750) return;
        old.inset(-dx / 10, -dy / 10);
        list.get(index).setBounds(old);
        this.replacePages(list);
    }

    /**
     * Shrinks by a tenth per side, e.g. 100x80 becomes 80x64; it does nothing when width or height
     * is under 64.
     */
    public void shrinkItem(ImageData item) {
        if(null == item) return;
        List<ImageData> list = this.copyPages(this.pages);
        int index = list.indexOf(item);
        Rect old = list.get(index).getBounds();
        int dx = old.width();
        int dy = old.height();
        if(dx < 64) return;
        if(dy < 64) return;
        old.inset(dx / 10, dy / 10);
        list.get(index).setBounds(old);
        this.replacePages(list);
    }

    /**
     * Adds 90 degrees and wraps with % 360, e.g. 270 becomes 0.
     */
    public void rotateItem(ImageData item) {
        if(null == item) return;
        List<ImageData> list = this.copyPages(this.pages);
        int index = list.indexOf(item);
        list.get(index).rotation = (list.get(index).rotation + 90.0f) % 360.0f;
        this.replacePages(list);
    }

    /**
     * Removes the first item in the copy equal to item; if none is equal, the list passes through
     * unchanged.
     */
    public void removeItem(ImageData item) {
        if(null == item) return;
        List<ImageData> list = this.copyPages(this.pages);
        list.remove(item);
        this.replacePages(list);
    }



    /**
     * Also queues the background change for this note in the repository; setPaperIdAlias only sets
     * the field.
     */
    public void setPaperId(String s) {
        this.paperId = s;
        this.repository.queuePageBackground(((NoteRecord) this.note).id, s);
    }

    public String getPaperId() {
        return this.paperId;
    }

    public void setMode(int v) {
        this.mode = v;
    }

    public int getMode() {
        return this.mode;
    }

    public void setPaperIdAlias(String v) { this.paperId = v; }


    public void setDirty(boolean v) { this.dirty = v; }

    public void setSyncEnabled(boolean v) {
        this.repository.setBackgroundFlags(v);
    }

    /**
     * Does nothing in mode 4, so the pen color stays as it was.
     */
    public void setPenColor(int color) {
        if (this.getMode() != 4) {
            this.penColor.setValue(color);
        }
    }

    /**
     * The editor uses the activity's pen connection, whose listener hands the pen's reports on to
     * this view model's callback.
     */
    public void initPrinterManager(Context context) {
        // The context must be the MainActivity, as it is cast.
        MainActivity activity = (MainActivity) context;
        printerManager = MainActivity.getDeviceConnection(activity);
        ((NoteSessionListener) activity.sessionCallback).editor = this.deviceCallback;
        // Reads the connection state now so connectedDevice is current before the first stroke is
        // sent.
        updateConnectedDevice();
    }

    /**
     * Any exception while asking, including one from a printerManager left null by
     * disconnectPrinter, counts as no device, so null means not connected or not known.
     */
    public final void updateConnectedDevice() {
        try{
            if(this.printerManager.isConnected())
                this.connectedDevice =  this.printerManager.getConnectedDevice();
            else
                this.connectedDevice = null;
        }
        catch(Exception e) {
            e.printStackTrace();
            this.connectedDevice = null;
        }
    }

    public void saveNote() {
        repository.updateRecordInfo(this.note);
    }

    public void saveAll(Context context, boolean contentOnly) {
        // With contentOnly only the encoded strokes and stickers are written through
        // saveNoteContent. Otherwise it also queues the background, starts SavePagesTask and
        // SaveImagesTask on the disk executor with the seen pictures, and marks the note list for
        // refresh.
        if (!contentOnly) {
            this.repository.queuePageBackground(((NoteRecord) this.note).id, this.paperId);
            this.repository.executors.diskExecutor.execute(new SavePagesTask(this.repository, ((NoteRecord) this.note).id, this.notes));
            this.repository.executors.diskExecutor.execute(new SaveImagesTask(this.repository, ((NoteRecord) this.note).id, this.pages, this.seenItems));
            this.repository.saveNoteContent(context, ((NoteRecord) this.note).id, NoteConverter.encodePages(this.notes), NoteConverter.encodeContent(this.notes, this.stickers.getValue(), false));
            NoteListFragment.needsRefresh = true;
        } else {
            this.repository.saveNoteContent(context, ((NoteRecord) this.note).id, NoteConverter.encodePages(this.notes), NoteConverter.encodeContent(this.notes, this.stickers.getValue(), false));
        }
    }

    /**
     * Looks the transparent paper drawable up by name at run time and merges src with it through
     * the repository; getIdentifier gives 0 when no such drawable exists.
     */
    public Bitmap composeWithPaper(Context context, Bitmap src) {
        int id = context.getResources().getIdentifier("paper01_transparent", "drawable", context.getPackageName());
        Bitmap paper = repository.createDrawableBitmap(context, id);
        return repository.mergeBitmaps(src, paper);
    }

    /** The pen connection is the activity's: the editor only lets go of it. */
    public void disconnectPrinter() {
        // connectedDevice keeps its value until updateConnectedDevice runs, which then finds no
        // manager and sets it to null.
        this.printerManager = null;
    }

    /**
     * Does nothing when no strokes are shown; otherwise busy turns on. With redo steps pending it
     * empties the redo stack and queues a RemoveStrokesTask through QueuedTask, else it runs
     * StrokeDeleteTask for the note directly; both go to the disk executor.
     */
    public void removeStrokes(List<StrokePoint> strokes) {
        if (this.notes.isEmpty()) {
            return;
        }
        this.postLoading(true);
        if (!this.redoStack.getValue().isEmpty()) {
            this.redoStack.getValue().clear();
            this.redoStack.setValue(this.redoStack.getValue());
            RemoveStrokesTask task = new RemoveStrokesTask(this, strokes);
            this.repository.executors.diskExecutor.execute(new QueuedTask(this.repository, task));
        } else {
            this.repository.executors.diskExecutor.execute(new StrokeDeleteTask(this.repository, ((NoteRecord) this.note).id, strokes));
        }
    }

    /**
     * Same two paths as removeStrokes, with AddStrokesTask or StrokeInsertTask, but it neither
     * checks for existing strokes nor turns busy on.
     */
    public void addStrokes(List<StrokePoint> strokes, int color, int width, int type) {
        if (!this.redoStack.getValue().isEmpty()) {
            this.redoStack.getValue().clear();
            this.redoStack.setValue(this.redoStack.getValue());
            AddStrokesTask task = new AddStrokesTask(this, strokes, color, width, type);
            this.repository.executors.diskExecutor.execute(new QueuedTask(this.repository, task));
        } else {
            this.repository.executors.diskExecutor.execute(new StrokeInsertTask(this.repository, ((NoteRecord) this.note).id, strokes, color, width, type));
        }
    }

    /**
     * Same as removeStrokes with OffsetStrokesTask or StrokeMoveTask, moving the strokes by dx and
     * dy.
     */
    public void offsetStrokes(List<StrokePoint> strokes, float dx, float dy) {
        if (this.notes.isEmpty()) {
            return;
        }
        this.postLoading(true);
        if (!this.redoStack.getValue().isEmpty()) {
            this.redoStack.getValue().clear();
            this.redoStack.setValue(this.redoStack.getValue());
            OffsetStrokesTask task = new OffsetStrokesTask(this, strokes, dx, dy);
            this.repository.executors.diskExecutor.execute(new QueuedTask(this.repository, task));
        } else {
            this.repository.executors.diskExecutor.execute(new StrokeMoveTask(this.repository, ((NoteRecord) this.note).id, strokes, dx, dy));
        }
    }


    /**
     * Shows pages without an undo step; commitImageMove is what records one.
     */
    public void replacePages(List<ImageData> pages) {
        this.setPages(pages, false);
    }

    /**
     * Sets a copy of the current pictures, which runs image loading again; with pages still null
     * it does nothing.
     */
    public void reloadPages() {
        List<ImageData> temp = this.copyPages(this.pages);
        this.replacePages(temp);
    }

    /**
     * Needs at least two entries, since the top is the current state and the one below is what
     * undo returns to. E.g. [A, B, C] moves C to redo and applies B: its strokes go to notesLive
     * and notes, and a copy of its pictures to setPages without an undo step. A null part in the
     * snapshot leaves that part as shown.
     */
    public void undo() {
        if(this.undoStack.getValue().size() <= 1) {
            return;
        }
        this.postLoading(true);
        this.redoStack.getValue().push(this.undoStack.getValue().pop());
        this.undoStack.setValue(this.undoStack.getValue());
        this.redoStack.setValue(this.redoStack.getValue());
        Snapshot s = this.undoStack.getValue().peek();
        if(s.notes != null) {
            this.notesLive.setValue(s.notes);
            this.notes = s.notes;
        }
        if(s.pages != null) {
            this.setPages(this.copyPages(s.pages), false);
        }
    }
    /**
     * Sends the current strokes to notesLive again so observers redraw; it does nothing before any
     * snapshot exists.
     */
    public void reloadCurrent() {
        if(this.undoStack.getValue().isEmpty()) {
            return;
        }
        this.postLoading(true);
        this.notesLive.setValue(this.notes);
    }
    /**
     * Moves the top of redo back onto undo and applies it like undo does; its picture list is
     * passed to setPages as is.
     */
    public void redo() {
        if(this.redoStack.getValue().isEmpty()) {
            return;
        }
        this.postLoading(true);
        this.undoStack.getValue().push(this.redoStack.getValue().pop());
        this.redoStack.setValue(this.redoStack.getValue());
        this.undoStack.setValue(this.undoStack.getValue());
        Snapshot s = this.undoStack.getValue().peek();
        if(null != s.notes) {
            this.notesLive.setValue(s.notes);
            this.notes = s.notes;
        }
        if(null != s.pages) {
            this.setPages(s.pages, false);
        }
    }

    /**
     * Keyed by the note id as decimal text, e.g. id 42 gives "42"; cacheThumbnail, renderNote and
     * getCurrentBitmap use the same key in thumbnailCache.
     */
    public void cacheBitmap(Bitmap bitmap) {
        String k = new StringBuilder("").append(((NoteRecord) this.note).id).toString();
        this.repository.bitmapCache.put(k, bitmap);
    }

    public void cacheThumbnail(Bitmap bitmap) {
        String k = new StringBuilder("").append(((NoteRecord) this.note).id).toString();
        this.repository.thumbnailCache.put(k, bitmap);
    }

    /**
     * Runs RenderTask for the given view and strokes on the disk executor.
     */
    public void renderAsync(NoteView view, List<PageItem> notes) {
        this.repository.executors.diskExecutor.execute(new RenderTask(this, view, notes));
    }

    public void releaseResources() {
        this.repository.clear();
    }

    /**
     * Redraws the strokes from scratch, stores the view's bitmap as the note's thumbnail, then
     * clears busy with setValue, so it must run on the main thread.
     */
    public void renderNote(NoteView noteView, List<PageItem> notes) {
        noteView.clear();
        noteView.drawStrokes(notes);
        String k = new StringBuilder("").append(((NoteRecord) this.note).id).toString();
        Bitmap bmp = noteView.getBitmap();
        this.repository.thumbnailCache.put(k, bmp);
        this.postLoading(false);
    }

    public LiveData<Integer> countRecordsLive(Context context, List<? extends RecordInfo> targets, int n) {
        return this.repository.countRecords(context, (List<? extends ParcelableRecord>) targets, n);
    }


    public LiveData<Boolean> loadRecordsLive(Context context, List<? extends RecordInfo> targets, int n) {
        return this.repository.loadRecords(context, (List<? extends ParcelableRecord>) targets, n);
    }

    public LiveData<String> recognizeTextLive() {
        return this.repository.recognizeTextLive(this.getApplication(), (ParcelableRecord) this.note);
    }

    public LiveData<File> getPdfLive(String n) {
        return this.repository.exportFileAsync(this.getApplication(), (ParcelableRecord) this.note, n);
    }

    public LiveData<File> getExportFileLive(String s) {
        return this.repository.exportFile(this.getApplication(), (ParcelableRecord) this.note, s);
    }

    public String getBackgroundDirPath(Context context) {
        return this.repository.getBackgroundDirPath(context);
    }

    public LiveData<ResponseBody<List<BackgroundDownloadResponse>>> getBackgroundsLive() {
        return this.apiService.getBackgrounds();
    }

    public LiveData<ResponseBody<BackgroundDownloadResponse>> getBackgroundLive(int id) {
        return this.apiService.getBackground(id);
    }

    public LiveData<Boolean> getSyncRunningLive() {
        return this.repository.syncStatus.running;
    }

    public LiveData<SyncProgress> getSyncProgressLive() {
        return this.repository.syncStatus.progress;
    }

    /**
     * Reads the pictures straight from the image DAO, which must be an ImageDaoImpl.
     */
    public LiveData<List<ImageData>> getPageListLive() {
        return ((ImageDaoImpl)this.repository.database.getImageDao()).getByNoteId(((NoteRecord) this.note).id);
    }

    public LiveData<List<PageItem>> getNotesLive() {
        return  this.notesLive;
    }

    public LiveData<Boolean> getBusyLive() {
        return this.busy;
    }

    public LiveData<MotionEvent> getTouchEventLive() {
        return this.touchEvent;
    }

    public LiveData<StrokePoint> getSelectedItemLive() {
        return this.selectedItem;
    }

    public LiveData<Integer> getPenColorLive() {
        return this.penColor;
    }


    public LiveData<List<CanvasLayer>> getStickersLive() {
        return this.stickers;
    }

    public LiveData<String> getStatusTextLive() {
        return this.statusText;
    }

    public LiveData<String> getErrorTextLive() {
        return this.errorText;
    }


    public LiveData<Stack<Snapshot>> getUndoStackLive() {
        return this.undoStack;
    }

    public LiveData<Stack<Snapshot>> getRedoStackLive() {
        return this.redoStack;
    }

    public BluetoothService getJobScheduler() {
        return this.jobScheduler;
    }

    public int getNoteCount() {
        return this.notes.size();
    }


    /**
     * Returns the thumbnail cached by renderNote or cacheThumbnail, not the bitmap from
     * cacheBitmap.
     */
    public Bitmap getCurrentBitmap() {
        String k = new StringBuilder("").append(((NoteRecord) this.note).id).toString();
        return this.repository.thumbnailCache.get(k);
    }


    public void updateNoteTitle(String title, String lang) {
        this.repository.executors.diskExecutor.execute(new SaveNoteTask(this.repository, ((NoteRecord) this.note).id, title, lang));
    }


    public void selectPen(int penType) {
        this.repository.executors.diskExecutor.execute(new SelectPenTask(this.repository, penType));
    }

    /**
     * Null on either side gives false, even when both are null. Equal lists give true; otherwise
     * lists of the same size match when each position holds the same id, so pages whose other
     * contents differ still count as the same.
     */
    public final boolean isSameNotes(List<PageItem> first, List<PageItem> second) {
        if (first != null && second != null) {
            if (first.equals(second)) {
                return true;
            }
            if (first.size() != second.size()) {
                return false;
            }
            for (int i = 0; i < first.size(); i++) {
                if (first.get(i).id != second.get(i).id) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    public LiveData<Boolean> getConnectivityLive() {
        return this.connectivity;
    }

    /** The editor joins its activity's pen SDK connection with this view model's callback. */
    public void attachContext(Activity activity) {
        this.initPrinterManager(activity);
    }

    /** Whether the strokes were changed since the note was opened. */
    public boolean isLocked() {
        return this.modified;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public MutableLiveData<String> getConversionEvent() {
        return this.conversionEvent;
    }

    public MutableLiveData<String> getTranslationEvent() {
        return this.translationEvent;
    }

    public MutableLiveData<List<String>> getTranslations() {
        return this.translations;
    }

    public MutableLiveData<String> getPartialConversion() {
        return this.partialConversion;
    }

    public MutableLiveData<Boolean> getExpanded() {
        return this.expanded;
    }

    public MutableLiveData<Integer> getNoteState() {
        return this.noteState;
    }

    /** Stores the notes as new notes of the folder; the result turns true when they are stored. */
    public LiveData<Boolean> saveNotes(Context context, List<NoteRecord> records, int folderId) {
        // Runs on the disk executor and reports with postValue; the result only ever becomes true,
        // and the passed records are changed in place.
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        this.repository.executors.diskExecutor.execute(() -> {
            for (NoteRecord record : records) {
                // Each record is kept as a new note, here and in the cloud.
                record.id = 0;
                record.cloundId = 0;
                record.groupId = folderId;
                record.isCloundUpdateNote = !record.isPrivate;
                // The row id from the insert is cast to int and kept on the record.
                record.id = (int) this.repository.database.getNoteDao().insertNote(record);
            }
            saved.postValue(true);
        });
        return saved;
    }

    /** A picture moved on the page becomes an undo step and is stored with the note. */
    public void commitImageMove() {
        // Passing a copy makes pages a new list; setPages copies it once more for the snapshot.
        this.modified = true;
        this.setPages(this.copyPages(this.pages), true);
    }

    /** While drawing is off, the pen's points are not drawn. */
    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
    }

    /** The note's strokes as stored, to draw again what an undo took back. */
    public MutableLiveData<List<PageItem>> getRestoreData() {
        // Returns a new LiveData on each call; the note id is read on the calling thread and the
        // stored pages are posted from the disk executor.
        MutableLiveData<List<PageItem>> restored = new MutableLiveData<>();
        int id = ((NoteRecord) this.note).id;
        this.repository.executors.diskExecutor.execute(() -> restored.postValue(this.repository.database.getPathDao().getPagesByNote(id)));
        return restored;
    }

    /** Saves the note as it is shown; the undo history then starts from it. */
    public void clearStrokeStack(Context context, boolean contentOnly) {
        this.saveAll(context, contentOnly);
        // Keeps only the top snapshot, the state just saved, so undo, which needs two entries,
        // cannot go back past it; e.g. [A, B, C] becomes [C].
        Stack<Snapshot> undo = this.undoStack.getValue();
        if (!undo.isEmpty()) {
            Snapshot top = undo.peek();
            undo.clear();
            undo.push(top);
            this.undoStack.setValue(undo);
        }
        this.redoStack.getValue().clear();
        this.redoStack.setValue(this.redoStack.getValue());
    }

    /** The strokes shown, in the format NoteJson.parseDrawing reads. */
    public String getStrokeData() {
        return NoteConverter.encodePages(this.notes);
    }

    public void onSelectionCleared() {
        this.selectedItem.setValue(null);
    }

    /**
     * One undo state: notes refers to the same strokes list that was shown when it was taken,
     * while pages is a copy made by copyPages.
     */
    public static class Snapshot {
        public List<PageItem> notes;
        public List<ImageData> pages;
    }

    /**
     * Builds one repository per factory through the application, which must be a BratafenNoteApp;
     * create ignores modelClass and always returns a NoteViewModel, passing null as the callback.
     */
    public static class NoteViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;
        public final RecordInfo note;
        public final NoteRepository mRepository;

        public NoteViewModelFactory(Application app, RecordInfo note) {
            this.application = app;
            this.note = note;
            this.mRepository = ((BratafenNoteApp)app).createRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NoteViewModel(this.application, mRepository, note, null);
        }
    }


    /**
     * Queues SendStrokeTask with x, y, p, e and time t on the disk executor only while the last
     * updateConnectedDevice found a device; otherwise the point is dropped.
     */
    public static void sendPenStroke(NoteViewModel vm, long t, int x, int y, int p, byte e) {
        if (vm.connectedDevice != null) {
            vm.repository.executors.diskExecutor.execute(new SendStrokeTask(vm, x, y, p, e, t));
        }
    }
}
