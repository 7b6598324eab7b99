/*
 * Edits one note page. onCreateView inflates the page binding, wires the tool bar buttons and
 * touch listener, and creates the timers. onActivityCreated then builds the view models for the
 * note, registers their observers, chooses the paper, and restores the last tool and colors from
 * UserPrefs; for a downloaded background it also loads strokes from a sidecar text file and may
 * schedule a sync. Pictures from the gallery or camera come back through onActivityResult into
 * showPreview, and saveNoteImage closes that preview and can turn the captured screen into the
 * note's new paper image. Each paper change replaces the note with a NoteRecord copy and sets
 * noteChanged, which onDetach reads to save the note, add it as new, or do neither.
 */
package app.ui.note;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.ui.MainActivity;

import bratafen.note.render.AppUtil;
import bratafen.note.render.StrokeRenderer;
import bratafen.note.render.UserPrefs;

import app.databinding2.BackgroundBinding;
import app.databinding2.BottomBinding;
import app.databinding2.BrushSizeBinding;
import app.databinding2.CardListBinding;
import app.databinding2.NoteEditPageBinding;
import app.databinding2.PenPanelBinding;
import app.databinding2.PopupMenuBinding;
import app.databinding2.PopupGridBinding;
import app.databinding2.PopupSizeBinding;
import app.model.ParcelableRecord;
import app.note.json.NoteJson;
import app.notes.entity.NoteRecord;
import app.ui.ColorPaletteAdapter;
import app.ui.ConfirmDialog;
import app.pen.note.ui.ScreenConfig;
import app.viewmodel.BackgroundDownloadViewModel;
import app.viewmodel.NoteLibraryViewModel;
import app.viewmodel.NoteViewModel;
import app.viewmodel.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

@SuppressWarnings({"ConstantConditions","SpellCheckingInspection","FieldCanBeLocal","ResultOfMethodCallIgnored"})
public class NoteEditFragment extends Fragment implements ScreenConfig {
    // Log tag, assigned once in the static block below; methods only copy it into local variables.
    public static final String TAG;
    // Set to true on every paper change and whenever sidecar strokes are loaded. onDetach saves
    // the note with saveAll when this is true or the view model reports the note locked.
    public boolean undoPending = false;
    public boolean noteChanged = false;
    // Read from the fragment arguments in onCreateView. A new note that is still unchanged when
    // the editor detaches is handed to addNotes instead of being saved with saveAll.
    public boolean isNewNote = false;

    // Inflated in onCreateView; almost every other method reads it, so none of them may run before
    // the view exists.
    public NoteEditPageBinding mainBinding;
    public CardListBinding toolbarBinding;
    // Popups built lazily and reused while their field is non-null. progressPopup is only
    // dismissed in the code shown, so it must be set before onActivityResult runs.
    public PopupWindow colorPopup;
    public PopupWindow sizePopup;
    public PopupWindow progressPopup;
    // Non-null exactly while a picture preview exists: showPreview builds it, saveNoteImage
    // dismisses it and sets it back to null.
    public PopupWindow previewPopup;
    // Shared by two builders: in debug mode onActivityCreated fills it with an info popup, and
    // getGridPopupWindow builds the color grid only when the field is still null, so whichever
    // runs first decides its content.
    public PopupWindow gridPopup;
    public BottomBinding bottomBinding;
    public PenPanelBinding penPanelBinding;
    public PopupMenuBinding penSelectorBinding;
    public BackgroundBinding backgroundBinding;
    // The note being edited, cast to NoteRecord wherever its fields are read. A paper change never
    // edits it in place; it builds a NoteRecord copy with the new paper and assigns that copy
    // here.
    public ParcelableRecord noteItem;
    public NoteViewModel noteViewModel;
    public NoteLibraryViewModel noteLibraryViewModel;
    public BackgroundDownloadViewModel noteData;
    public SettingsStore noteSettings;
    public static boolean secondSharedFlag;
    public static boolean thirdSharedFlag;
    public static boolean fourthSharedFlag;
    public static boolean firstSharedFlag;
    // Static, so a single pair of debug info popup bindings is shared by every instance of this
    // fragment; both use the popup_info layout.
    public static PopupSizeBinding gridPopupBinding;
    public static PopupSizeBinding sizePopupBinding;
    static {
        TAG = "Ae";
        new Random(System.currentTimeMillis());
    }
    // The file shown in the preview; saveNoteImage deletes it when it closes a showing preview.
    public File pendingFile;
    // Always the file most recently made by createImageFile, which sets this field as a side
    // effect; onActivityResult shows it after either request.
    public File cameraFile;
    public boolean penActive = false;
    // Only one tool is used per call, checked in the order brushActive, pencilActive,
    // markerActive, textActive. brushActive selects the marker_pen_color preference and
    // markerSizes, and markerActive selects pen_pen_color and penWidths.
    public boolean pencilActive;
    public boolean markerActive;
    public boolean brushActive;
    public boolean textActive;
    public boolean eraserFlag = false;
    public boolean eraserActive = false;
    // Size tables, indexed by the matching *Index field; a seek bar's progress is that index.
    // penWidths holds 1..20 and pencilSizes holds 4..23, 20 entries each, so pencilSizeIndex 3
    // gives size 7.
    public int[] penWidths = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    public int[] pencilSizes = {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
    // 41 entries from 10 to 50; markerSizeIndex 2 gives a brush size of 12.
    public int[] markerSizes = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50};
    public String[] alphaLabels = new String[]{"FF", "14", "12", "10", "0E", "09", "07", "05", "03", "01"};
    // Same 10..50 table, indexed by penSizeIndex for text; getEraserSizes hands out this same
    // array.
    public int[] penSizes = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50};
    // Path of the sidecar text file beside a downloaded background, built in onActivityCreated.
    public String backgroundDownloadPath;
    // Alpha as hex digits, set through applyAlphaHex. When setPenColor runs with brushActive it is
    // inserted after '#'. It must then hold two hex digits, or Color.parseColor throws
    // IllegalArgumentException.
    public String penColorHex;
    // Both timers are created in onCreateView. hideTimer is started only in debug mode and
    // cancelled on detach; fadeTimer is cancelled on detach.
    public CountDownTimer fadeTimer;
    public CountDownTimer hideTimer;
    // Created with the thread that constructs the fragment; it delays the sync and download tasks
    // by 3000 ms.
    public Handler handler = new Handler();
    // Per-tool colors loaded from UserPrefs in onActivityCreated, each defaulting to Color.BLACK.
    public int markerColor;
    public int pencilColor;
    public int penColor;
    public int pencilSizeIndex;
    public int markerSizeIndex;
    // Scaled and rotated copy of the picked picture, made in showPreview and drawn into the
    // preview image.
    public Bitmap pendingBitmap;
    // Rotation in degrees, 0, 90, 180 or 270: set from EXIF for gallery pictures and reset to 0
    // for camera pictures.
    public int pictureRotation;
    public int brushMode = 0;
    public int penSizeIndex = 1;
    public int penUnit;
    public int penWidthIndex;
    public int strokeCounter;
    public int paperCount;
    public int paperCountValue = 0;
    public int parsedColor = 0;
    public int brushAlpha;
    // Starts at 6. setBrushMode sets it to 1, 4, 2 or 3 for modes 1, 2, 6 and 7 and leaves it as
    // it is for any other mode.
    public int brushType = 6;
    public int markerColorSaved = 0;
    // Replaced in setPenColor by a six-digit "#RRGGBB" string before the alpha is inserted.
    public String hexColor = "#FF000000";
    public float brushSize = 5.0F;
    public int tempColor;

    // Runs after onCreateView, so mainBinding and the timers exist. bottomBinding must already
    // have been made by createContentView, because it is read once the view models exist.
    // Dependencies are built first: the popup bindings, the view models, and the observers. Paper,
    // sidecar strokes, tool and colors are set after them, and the job scheduler is started last.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String TAG = NoteEditFragment.TAG;
        // These three bindings are inflated without attaching them to the page; toolbarBinding
        // later becomes the color popup's content and backgroundBinding the preview popup's.
        toolbarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_toolbar_color, (ViewGroup) mainBinding.getRoot(), false);
        toolbarBinding.setItem(this);
        penPanelBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_panel_background, (ViewGroup) mainBinding.getRoot(), false);
        penPanelBinding.setFragment(this);
        backgroundBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_background_preview, (ViewGroup) mainBinding.getRoot(), false);
        backgroundBinding.setFragment(this);
        ((MainActivity) getActivity()).setKeepScreenOn(true);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // The view models are scoped to this fragment, so a repeated call returns the same
        // instances. The NoteViewModel factory receives noteItem, which ties that model to this
        // note.
        noteViewModel = ViewModelProviders.of(this, new NoteViewModel.NoteViewModelFactory(getActivity().getApplication(), noteItem)).get(NoteViewModel.class);
        noteLibraryViewModel = ViewModelProviders.of(this, new NoteLibraryViewModel.NoteLibraryViewModelFactory(getActivity().getApplication())).get(NoteLibraryViewModel.class);
        noteSettings = ViewModelProviders.of(this).get(SettingsStore.class);
        noteData = ViewModelProviders.of(this, new BackgroundDownloadViewModel.BackgroundDownloadViewModelFactory(getActivity().getApplication(), 2)).get(BackgroundDownloadViewModel.class);
        bottomBinding.setLibraryState(noteLibraryViewModel.getLibraryState());
        // A bitmap the view model already holds is put back on the note view and the loading flag
        // cleared; without one, loading stays as the view model has it.
        Bitmap currentBitmap = noteViewModel.getCurrentBitmap();
        if (currentBitmap != null) {
            mainBinding.noteView.setNoteBitmap(currentBitmap);
            noteViewModel.postLoading(false);
        }
        NoteViewModel vm = noteViewModel;
        // Every observer is bound to this fragment's lifecycle, so it receives values only while
        // the fragment is at least started and is removed when it is destroyed.
        vm.getConnectivityLive().observe(this, new ConnectivityObserver(this));
        vm.getNotesLive().observe(this, new NotesObserver(this));
        vm.getBusyLive().observe(this, new BusyObserver(this));
        vm.getTouchEventLive().observe(this, new TouchEventObserver(this));
        vm.getSelectedItemLive().observe(this, new SelectedItemObserver(this));
        noteViewModel.getPenColorLive().observe(this, new PenColorObserver(this));
        vm.getPageListLive().observe(this, new PageListObserver(this));
        vm.getStickersLive().observe(this, new StickersObserver(this));
        vm.getUndoStackLive().observe(this, new UndoStackObserver(this));
        vm.getRedoStackLive().observe(this, new RedoStackObserver(this));
        noteViewModel.getStatusTextLive().observe(this, new StatusObserver(this));
        noteViewModel.getErrorTextLive().observe(this, new ErrorObserver(this));
        noteViewModel.attachContext(getActivity());
        mainBinding.setViewModel(noteViewModel);
        mainBinding.setLifecycleOwner(this);

        // The paper is chosen in this order: the view model's id, then the note's paper, then
        // "paper01".
        String paperId = noteViewModel.getPaperId();
        if (paperId == null) {
            paperId = !TextUtils.isEmpty(((NoteRecord) noteItem).paper) ? ((NoteRecord) noteItem).paper : "paper01";
        }
        setPaper(paperId);

        // A paper chosen outside the editor overrides the one just set. The flag is cleared and
        // the default reset to "paper01", so the override applies to one opening only.
        if (MainActivity.paperChangePending) {
            NoteRecord item = new NoteRecord(noteItem);
            item.paper = MainActivity.defaultPaperStyle;
            noteItem = item;
            setPaper(((NoteRecord) noteItem).paper);
            MainActivity.paperChangePending = false;
            MainActivity.defaultPaperStyle = "paper01";
            noteChanged = true;
        }

        String paper = noteViewModel.getPaperId();
        String deviceName = MainActivity.deviceName;
        // A paper path containing ".BackgroundDownload" switches the bottom bar into background
        // mode.
        if (paper.contains(".BackgroundDownload")) {
            bottomBinding.setBackgroundMode(true);
        } else {
            bottomBinding.setBackgroundMode(false);
        }
        if (paper.contains(".BackgroundDownload")) {
            // The id sits between the last '/' and the last '.'. For "/d/bg/42.BackgroundDownload"
            // the id is "42" and the sidecar path is "/d/bg/42.txt". The last '.' must come after
            // the last '/', or substring throws StringIndexOutOfBoundsException.
            String idString = paper.substring(paper.lastIndexOf("/") + 1, paper.lastIndexOf("."));
            this.backgroundDownloadPath = paper.substring(0, paper.lastIndexOf("/")) + "/" + idString + ".txt";
            String backgroundDownloadPath = this.backgroundDownloadPath;
            File savFile = new File(backgroundDownloadPath);
            if (savFile.exists()) {
                MainActivity act = (MainActivity) getActivity();
                String sav = MainActivity.readFileText(savFile);
                // The sidecar is one semicolon-separated line. Seven fields with parts[3] "true"
                // carry the stored usn in parts[5] and the page strokes in parts[6]. Four fields
                // with parts[3] "false" are id, name, folder id and the has-data flag, the same
                // layout written back below. An entry matches when parts[0] is its id as written.
                String[] parts = sav.split(";");
                // Runs each time the backgrounds list is posted; only an entry whose id matches
                // the sidecar's first field is acted on.
                noteViewModel.getBackgroundsLive().observe(this, result -> {
                    if (result.isSuccessful()) {
                        for (BackgroundDownloadResponse entry : result.getResult()) {
                            // String.split always yields at least one element, even for an empty
                            // file, so parts[0] exists. The other fields are read only after the
                            // length checks below.
                            if (String.valueOf(entry.getId()).equals(parts[0])) {
                                if (parts.length == 7 && parts[3].equals("true")) {
                                    // A newer server usn schedules BackgroundSyncTask three
                                    // seconds later. Stored usn 7 against server usn 9 triggers
                                    // it; equal or lower values do not. parts[5] must be a decimal
                                    // integer, or parseInt throws NumberFormatException.
                                    if (entry.getUsn() > Integer.parseInt(parts[5])) {
                                        ((MainActivity) getActivity()).setSyncEnabled(true);
                                        Toast.makeText(getContext(), getString(R.string.note_update), Toast.LENGTH_LONG).show();
                                        handler.postDelayed(new BackgroundSyncTask(this, entry, parts), 3000);
                                    }
                                    // Whatever the usn, a matching seven-field entry reloads the
                                    // sidecar strokes, repeating the load done right after this
                                    // observer is registered.
                                    noteChanged = true;
                                    String strokes = parts[6];
                                    List strokeList = NoteJson.parseDrawing(strokes, false);
                                    String strokeInfo = strokes.length() + " - " + strokeList.size();
                                    mainBinding.pageListView.setStrokes(strokeList);
                                    Bitmap rendered = StrokeRenderer.renderToBitmap(strokeList);
                                    String bmpInfo = rendered.getWidth() + " - " + rendered.getHeight();
                                    noteViewModel.cacheThumbnail(rendered);
                                    // Holds the character length of the stroke text, not the
                                    // number of strokes.
                                    paperCountValue = strokes.length();
                                } else if (parts.length == 4 && parts[3].equals("false")) {
                                    // A four-field sidecar whose server entry now has note data
                                    // schedules NoteDownloadTask three seconds later. Otherwise
                                    // the sidecar is rewritten from the server entry in the same
                                    // four-field layout.
                                    if (entry.getHasNoteData()) {
                                        ((MainActivity) getActivity()).setSyncEnabled(true);
                                        Toast.makeText(getContext(), getString(R.string.note_update), Toast.LENGTH_LONG).show();
                                        handler.postDelayed(new NoteDownloadTask(this, entry), 3000);
                                    } else {
                                        String payload = entry.getId() + ";" + entry.getName() + ";" + entry.getFolderId() + ";" + entry.getHasNoteData();
                                        String comparePath = backgroundDownloadPath;
                                        String log = "Save is " + noteSettings.saveToFile(getContext(), comparePath, payload);
                                    }
                                }
                            }
                        }
                    }
                });

                // Strokes stored in a seven-field sidecar are drawn right away, without waiting
                // for the backgrounds list.
                if (parts.length == 7 && parts[3].equals("true")) {
                    noteChanged = true;
                    String strokes = parts[6];
                    List strokeList = NoteJson.parseDrawing(strokes, false);
                    String strokeInfo = strokes.length() + " - " + strokeList.size();
                    mainBinding.pageListView.setStrokes(strokeList);
                    Bitmap rendered = StrokeRenderer.renderToBitmap(strokeList);
                    String bmpInfo = rendered.getWidth() + " - " + rendered.getHeight();
                    noteViewModel.cacheThumbnail(rendered);
                    paperCountValue = strokes.length();
                }
            }
        }

        // Writes true for no_connection_news each time the editor opens.
        UserPrefs.getInstance(getActivity()).prefs.edit().putBoolean("no_connection_news", true).apply();
        if (MainActivity.retryCount != 2) {
            UserPrefs.getInstance(getActivity()).prefs.getBoolean("no_connection_news", false);
        }

        // Restores the last tool by clicking its button, so that button's own listener runs: 0 is
        // pen, 1 pencil, 2 marker. Any other value clicks nothing.
        int lastPenType = UserPrefs.getInstance(getActivity()).prefs.getInt("pen_type", 0);
        switch (lastPenType) {
            case 0:
                mainBinding.toolbar.penButton.performClick();
                break;
            case 1:
                mainBinding.toolbar.pencilButton.performClick();
                break;
            case 2:
                mainBinding.toolbar.markerButton.performClick();
                break;
        }
        markerColor = UserPrefs.getInstance(getActivity()).prefs.getInt("marker_pen_color", Color.BLACK);
        mainBinding.toolbar.markerIcon.setColorFilter(markerColor);
        pencilColor = UserPrefs.getInstance(getActivity()).prefs.getInt("pencil_pen_color", Color.BLACK);
        mainBinding.toolbar.pencilIcon.setColorFilter(pencilColor);
        penColor = UserPrefs.getInstance(getActivity()).prefs.getInt("pen_pen_color", Color.BLACK);
        mainBinding.toolbar.penIcon.setColorFilter(penColor);
        // The view model and both current-tool icons take the color of the active tool; with no
        // tool flag set, the view model's color is left unchanged.
        if (brushActive) {
            noteViewModel.setPenColor(markerColor);
            mainBinding.toolbar.currentIcon.setColorFilter(markerColor);
            toolbarBinding.icon.setColorFilter(markerColor);
        } else if (pencilActive) {
            noteViewModel.setPenColor(pencilColor);
            mainBinding.toolbar.currentIcon.setColorFilter(pencilColor);
            toolbarBinding.icon.setColorFilter(pencilColor);
        } else if (markerActive) {
            noteViewModel.setPenColor(penColor);
            mainBinding.toolbar.currentIcon.setColorFilter(penColor);
            toolbarBinding.icon.setColorFilter(penColor);
        }
        // Debug mode shows two info popups at the top of the page, 110 and 185 px down. Each is
        // 65% of the screen width and 9% of its height, so a 1080 x 2340 screen gives 702 x 210.
        if (MainActivity.debugMode) {
            hideTimer.start();
            if (gridPopup == null) {
                int unit = this.getResources().getDimensionPixelSize(R.dimen.penSelectionSize);
                gridPopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_info, (ViewGroup) mainBinding.getRoot(), false);
                gridPopupBinding.infoText.setText("( 0 , 0 ) 0 - 0\n( 0 , 0 ) 0 - 0");
                gridPopupBinding.dismissButton.setOnClickListener(new DismissClickListener(this));
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                String sizeInfo = width + " - " + height;
                gridPopup = new PopupWindow(mainBinding.getRoot());
                gridPopupBinding.getRoot().measure(0, 0);
                gridPopup.setHeight((int) (height * 0.09));
                gridPopup.setWidth((int) (((double) width) * 0.65));
                gridPopup.setOutsideTouchable(false);
                gridPopup.setContentView(gridPopupBinding.getRoot());
                gridPopup.setOnDismissListener(new SizePopupDismissListener(this));
            }
            gridPopup.showAtLocation(mainBinding.getRoot(), Gravity.TOP, 0, 110);
            if (sizePopup == null) {
                int unit = this.getResources().getDimensionPixelSize(R.dimen.penSelectionSize);
                sizePopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_info, (ViewGroup) mainBinding.getRoot(), false);
                sizePopupBinding.infoText.setText("( 0 , 0 ) 0 - 0");
                sizePopupBinding.dismissButton.setOnClickListener(new BottomSizeDismissClickListener(this));
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                String sizeInfo = width + " - " + height;
                sizePopup = new PopupWindow(mainBinding.getRoot());
                sizePopupBinding.getRoot().measure(0, 0);
                sizePopup.setHeight((int) (height * 0.09));
                sizePopup.setWidth((int) (((double) width) * 0.65));
                sizePopup.setOutsideTouchable(false);
                sizePopup.setContentView(sizePopupBinding.getRoot());
                sizePopup.setOnDismissListener(new BottomSizePopupDismissListener(this));
            }
            sizePopup.showAtLocation(mainBinding.getRoot(), Gravity.TOP, 0, 185);
        }
        // The job scheduler is started only after every observer and the paper are in place.
        noteViewModel.initJobScheduler();
    }

    // Only RESULT_OK is handled. Request 0 is the gallery pick from showImagePicker and request 1
    // the camera capture from launchCamera; any other request code returns without effect.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (progressPopup.isShowing()) {
                progressPopup.dismiss();
            }

            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            switch (requestCode) {
                case 0:
                    // data must be non-null for request 0, since its Uri is read directly.
                    Uri selectedImage = data.getData();

                    try {
                        pictureRotation = 0;
                        if (selectedImage != null) {
                            InputStream inputStream = getContext().getContentResolver().openInputStream(selectedImage);
                            ExifInterface exif = new ExifInterface(inputStream);
                            // EXIF orientation values 3, 6 and 8 turn the preview by 180, 90 and 270
                            // degrees; other values leave it as decoded.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                            switch (orientation) {
                                case 3:
                                    pictureRotation = 180;
                                    break;

                                case 6:
                                    pictureRotation = 90;
                                    break;

                                case 8:
                                    pictureRotation = 270;
                                    break;
                            }
                        }

                        // Below API 29 the picked image is copied by file path into the app's
                        // external files directory and previewed from the copy. From API 29 on it
                        // is decoded through its content Uri, and the app's own empty file stands
                        // for it, so that closing the preview deletes that file, not the picture.
                        if (Build.VERSION.SDK_INT < 29) {
                            // getPathFromUri resolves the MediaStore file path. The bytes are then
                            // copied with FileChannel.transferFrom into the file createImageFile
                            // has just made. If the source path does not exist, the new file stays
                            // empty and is previewed as it is.
                            File source = new File(getPathFromUri(selectedImage));
                            File dest = createImageFile();

                            if (source.exists()) {
                                FileChannel src = new FileInputStream(source).getChannel();
                                FileChannel dst = new FileOutputStream(dest).getChannel();

                                if ((dst != null) && (src != null)) {
                                    dst.transferFrom(src, 0, src.size());
                                }

                                if (src != null) {
                                    src.close();
                                }
                                if (dst != null) {
                                    dst.close();
                                }
                            }

                            showPreview(dest, null);
                        } else {
                            File source = new File(getPathFromUri(selectedImage));
                            File dest = createImageFile();
                            showPreview(dest, selectedImage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;

                // The camera has already written its picture to cameraFile through EXTRA_OUTPUT,
                // so only the rotation is reset.
                case 1:
                    pictureRotation = 0;
                    break;

                default:
                    return;
            }

            // Both request 0 and request 1 reach this line. For request 0, createImageFile has
            // already pointed cameraFile at dest, and previewPopup now exists, so this second
            // showPreview only shows the popup again.
            showPreview(cameraFile, null);
        }
    }

    // Sets the online state, then takes the note from the "note" argument only when no note is
    // held yet. isNewNote is read again on every call. Then it inflates the page, wires each tool
    // button's click and long-click listener and the note view's change and touch listeners, and
    // starts in bar mode 1.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String TAG = NoteEditFragment.TAG;
        ((MainActivity) getActivity()).setOnlineState(true);
        // Back from a page it opened, the editor keeps its note as it had changed it (its paper).
        if (noteItem == null) {
            noteItem = getArguments().getParcelable("note");
        }
        isNewNote = getArguments().getBoolean("isNewNote");
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_edit, container, false);
        mainBinding.toolbar.pencilButton.setOnClickListener(new PencilClickListener(this));
        mainBinding.toolbar.pencilButton.setOnLongClickListener(new PencilLongClickListener(this));
        mainBinding.toolbar.penButton.setOnClickListener(new PenClickListener(this));
        mainBinding.toolbar.penButton.setOnLongClickListener(new PenLongClickListener(this));
        mainBinding.toolbar.markerButton.setOnClickListener(new MarkerClickListener(this));
        mainBinding.toolbar.markerButton.setOnLongClickListener(new MarkerLongClickListener(this));
        mainBinding.toolbar.eraserButton.setOnClickListener(new EraserClickListener(this));
        mainBinding.toolbar.eraserButton.setOnLongClickListener(new EraserLongClickListener(this));
        mainBinding.noteView.setOnNoteViewChangedListener(new NoteViewChangedListener(this));
        mainBinding.setBarMode(1);
        // The tool selector sits under the tool bar and lifts the tool of the bar mode.
        penSelectorBinding = DataBindingUtil.inflate(inflater, R.layout.pan_selector, (ViewGroup) mainBinding.getRoot(), true);
        penSelectorBinding.setViewModel(this);
        penSelectorBinding.setPosition(1);

        mainBinding.setPaperStyle(((NoteRecord) noteItem).paper);
        mainBinding.setFragment(this);
        mainBinding.noteView.setOnTouchListener(new NoteTouchListener(this));
        // HideTimer runs 6000 ms with a tick each 1000 ms; FadeTimer runs 1000 ms with one tick
        // interval of 1000 ms.
        hideTimer = new HideTimer(this, 6000, 1000);
        fadeTimer = new FadeTimer(this, 1000, 1000);
        return mainBinding.getRoot();
    }


    // Stops the timers and restores activity state. It then writes fixed default widths for the
    // next session: pen 2, pencil 2, marker 12, marker transparency 5, eraser 30. The note view's
    // bitmap is cached in the view model before the save decision.
    @Override
    public void onDetach() {
        super.onDetach();
        String TAG = NoteEditFragment.TAG;
        noteViewModel.longPressTimer.onFinish();
        fadeTimer.cancel();
        ((MainActivity) getActivity()).setOnlineState(false);
        ((MainActivity) getActivity()).setKeepScreenOn(false);
        UserPrefs.getInstance(getActivity()).prefs.edit().putInt("pen_pen_width", 2).apply();
        UserPrefs.getInstance(getActivity()).prefs.edit().putInt("pencil_pen_width", 2).apply();
        UserPrefs.getInstance(getActivity()).prefs.edit().putInt("marker_pen_width", 12).apply();
        UserPrefs.getInstance(getActivity()).prefs.edit().putInt("marker_pen_transparent", 5).apply();
        UserPrefs.getInstance(getActivity()).prefs.edit().putInt("eraser_pen_width", 30).apply();
        noteViewModel.postLoading(true);
        noteViewModel.disconnectPrinter();
        mainBinding.noteView.setMode(0);
        noteViewModel.cacheBitmap(mainBinding.noteView.getBitmap());
        // Locked or changed notes are saved with saveAll; a new unchanged note is added as a
        // one-item list; an existing unchanged note is neither saved nor added.
        if (noteViewModel.isLocked() || noteChanged) {
            noteViewModel.saveAll(getActivity().getApplicationContext(), false);
        } else if (isNewNote && !noteChanged) {
            ArrayList<ParcelableRecord> items = new ArrayList<>();
            items.add(noteItem);
            noteViewModel.addNotes(items);
        }
        if (noteViewModel.isLocked() && ((NoteRecord) noteItem).imageFilePath != null) {
            noteViewModel.saveNote();
        }
        // In debug mode both info popups were created together in onActivityCreated, so sizePopup
        // is expected to be non-null whenever gridPopup is.
        if (gridPopup != null && MainActivity.debugMode) {
            gridPopup.dismiss();
            sizePopup.dismiss();
            hideTimer.cancel();
        }

        MainActivity.noteEditorOpen = false;
        ((MainActivity) getActivity()).stopScreenRecord();
    }

    // Built once and then reused. The fourth constructor argument makes it focusable, and
    // toolbarBinding's root becomes its content, so that binding must exist first.
    public final PopupWindow getColorPopupWindow() {
        if (colorPopup == null) {
            colorPopup = new PopupWindow(mainBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            colorPopup.setOutsideTouchable(true);
            colorPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            colorPopup.setContentView(toolbarBinding.getRoot());
            colorPopup.setOnDismissListener(new ColorPopupDismissListener(this));
        }
        return colorPopup;
    }

    public void showImagePicker() {
        // isPageFull caps the number of pictures on a page, and the toast says that cap is 10.
        if (noteViewModel.isPageFull()) {
            Toast.makeText(getContext(), "Reach max image items (max=10)", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});

        // Request code 0 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 0, null);
    }

    // Turns autosave off while the dialog is open. It hides all four size sections and shows only
    // the active tool's, in the same flag order as elsewhere. Each seek bar starts at the tool's
    // current index, and brushSize is read from the matching table; markerSizeIndex 2 gives 12.0.
    @SuppressLint("SetTextI18n")
    public void showBrushSizeDialog() {
        noteViewModel.setAutoSave(false);
        BrushSizeBinding sizeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_size_selection, (ViewGroup) mainBinding.getRoot(), false);
        sizeBinding.setPenVisible(false);
        sizeBinding.setPencilVisible(false);
        sizeBinding.setMarkerVisible(false);
        sizeBinding.setTextVisible(false);

        if (brushActive) {
            tempColor = UserPrefs.getInstance(getActivity()).prefs.getInt("marker_pen_color", Color.BLACK);
            sizeBinding.setMarkerVisible(true);
        } else if (pencilActive) {
            tempColor = UserPrefs.getInstance(getActivity()).prefs.getInt("pencil_pen_color", Color.BLACK);
            sizeBinding.setPencilVisible(true);
        } else if (markerActive) {
            tempColor = UserPrefs.getInstance(getActivity()).prefs.getInt("pen_pen_color", Color.BLACK);
            sizeBinding.setPenVisible(true);
        } else if (textActive) {
            sizeBinding.setTextVisible(true);
            sizeBinding.confirmButton.setText("\u3000\u3000\u3000\u3000" + getString(R.string.label_save));
        }

        if (brushActive) {
            brushSize = (float) markerSizes[markerSizeIndex];
            sizeBinding.markerSeek.setProgress(markerSizeIndex);
            sizeBinding.alphaSeek.setProgress(brushAlpha);
        } else if (pencilActive) {
            brushSize = (float) pencilSizes[pencilSizeIndex];
            sizeBinding.pencilSeek.setProgress(pencilSizeIndex);
        } else if (markerActive) {
            brushSize = (float) penWidths[penWidthIndex];
            sizeBinding.penSeek.setProgress(penWidthIndex);
        } else if (textActive) {
            brushSize = (float) penSizes[penSizeIndex];
            sizeBinding.textSeek.setProgress(penSizeIndex);
        }

        sizeBinding.penSeek.setOnSeekBarChangeListener(new PenWidthSeekListener(this));
        sizeBinding.pencilSeek.setOnSeekBarChangeListener(new PencilWidthSeekListener(this));
        sizeBinding.markerSeek.setOnSeekBarChangeListener(new MarkerWidthListener(this));
        sizeBinding.alphaSeek.setOnSeekBarChangeListener(new PenColorSeekListener(this));
        // The text slider's changes go to EraserWidthSeekListener.
        sizeBinding.textSeek.setOnSeekBarChangeListener(new EraserWidthSeekListener(this));
        int width = mainBinding.getRoot().getMeasuredWidth();
        int unit = getResources().getDimensionPixelSize(R.dimen.penSize);
        // Width is the R.dimen.penSize dimension. Shown centered, the popup is pushed down by a
        // sixth of the screen height, 390 px on a 2340 px screen.
        PopupWindow popup = new PopupWindow(mainBinding.getRoot(), unit, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        sizeBinding.getRoot().measure(0, 0);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setContentView(sizeBinding.getRoot());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int offsetY = metrics.heightPixels / 6;
        popup.showAtLocation(sizeBinding.getRoot(), Gravity.CENTER, 0, offsetY);
        popup.setOnDismissListener(new BrushPopupDismissListener(this));
        // The confirm listener is given the popup window itself.
        sizeBinding.confirmButton.setOnClickListener(new BrushSizeConfirmListener(this, popup));
    }

    // Stops at the page's picture limit and returns silently on devices with no camera. Without
    // the CAMERA permission it shows a ConfirmDialog whose positive button runs ConfirmListener;
    // with it, it launches the camera as request 1.
    public void requestCameraAndCapture() {
        if (noteViewModel.isPageFull()) {
            Toast.makeText(getContext(), "Reach max image items (max=10)", Toast.LENGTH_SHORT).show();
            return;
        }

        PackageManager pm = getContext().getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.setCancelable(true);
            String title = getString(R.string.camera_permission_title);
            dialog.titleView.setText(title);
            String message = getString(R.string.camera_permission_message);
            dialog.messageView.setText(message);
            dialog.setPositiveButton(getString(R.string.budget_grant), 0xFF0076F9, new ConfirmListener(this));
            dialog.show();
        } else {
            int cameraRequestCode = 1;
            launchCamera(cameraRequestCode);
        }
    }

    // The note's page as a picture, handed to the share sheet once it is written.
    public void exportNote() {
        LiveData<File> picture = noteViewModel.getExportFileLive(((NoteRecord) noteItem).title + ".png");
        picture.observe(this, new ShareFileObserver(this, picture));
    }

    // The note as a PDF page, handed on as exportNote hands its picture.
    public void exportPdf() {
        LiveData<File> pdf = noteViewModel.getPdfLive(((NoteRecord) noteItem).title + ".pdf");
        pdf.observe(this, new ShareFileObserver(this, pdf));
    }

    // Asks for the screen capture from the activity as request 3; MainActivity starts the
    // recording with the grant, and stopScreenRecord ends it when the editor closes.
    public void startScreenRecord() {
        MediaProjectionManager projection = (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        getActivity().startActivityForResult(projection.createScreenCaptureIntent(), 3);
    }

    // Keeps three places in step: the page list view, the binding's paper name and the view
    // model's paper id. It does not set noteChanged; callers do that when the change counts as an
    // edit.
    public void setPaper(String paper) {
        mainBinding.pageListView.setPaper(paper);
        mainBinding.setPaperName(paper);
        noteViewModel.setPaperId(paper);
    }

    // Modes 1, 2, 6 and 7 put the note view into mode 1 with brush types 1, 4, 2 and 3. Mode 2
    // additionally resets the view and enables the eraser. Any other mode goes straight to
    // setMode. Every mode is also written to the bar mode and the selector position.
    public void setBrushMode(int mode) {
        switch (mode) {
            case 1:
                brushType = 1;
                mainBinding.noteView.setMode(1);
                mainBinding.noteView.setBrush(brushType);
                break;
            case 2:
                brushType = 4;
                mainBinding.noteView.setBrush(brushType);
                mainBinding.noteView.setMode(1);
                mainBinding.noteView.reset();
                mainBinding.noteView.setEraserEnabled(true);
                break;
            case 6:
                brushType = 2;
                mainBinding.noteView.setMode(1);
                mainBinding.noteView.setBrush(brushType);
                break;
            case 7:
                brushType = 3;
                mainBinding.noteView.setMode(1);
                mainBinding.noteView.setBrush(brushType);
                break;
            default:
                mainBinding.noteView.setMode(mode);
                break;
        }

        mainBinding.setBarMode(mode);
        penSelectorBinding.setPosition(mode);
    }

    public void setPenColor(int color) {
        // With a connected job scheduler, a first launch and a device name other than "YBP1",
        // "null" or empty, isWaitingConnect is cleared.
        if (noteViewModel.getJobScheduler().isConnected() && !MainActivity.deviceName.equals("YBP1") && !MainActivity.deviceName.equals("null") && !MainActivity.deviceName.equals("") && MainActivity.isFirstLaunch) {
            MainActivity.isWaitingConnect = false;
        }
        if (brushActive) {
            // Only the RGB part is kept, as "#RRGGBB". For color 0xFF112233 and penColorHex "80"
            // the string becomes "#112233" and then "#80112233", whose alpha is 0x80. The
            // preference and the marker icon keep the color passed in, without that alpha.
            hexColor = String.format("#%06X", 0xFFFFFF & color);
            StringBuffer parsableColor = new StringBuffer(hexColor);
            StringBuffer hexValue = new StringBuffer(hexColor);
            String hexLength = "" + parsableColor.toString().length();
            String alphaHex = penColorHex;
            String hexSuffix = parsableColor.toString().length() > 7 ? parsableColor.toString().substring(1, 3) : "";
            if (hexValue.toString().length() > 7) {
                hexValue.toString().substring(1, 3);
            }

            // the alpha hex goes right after '#'
            parsableColor.insert(1, alphaHex);
            parsedColor = Color.parseColor(parsableColor.toString());
            String wrappedHex = "" + parsableColor.toString();
            String debugMessage = "Hex: " + hexColor + " / " + parsedColor;
            UserPrefs.getInstance(getActivity()).prefs.edit().putInt("marker_pen_color", color).apply();
            noteViewModel.setPenColor(parsedColor);
            mainBinding.toolbar.markerIcon.setColorFilter(color);
            markerColor = color;
        } else if (pencilActive) {
            UserPrefs.getInstance(getActivity()).prefs.edit().putInt("pencil_pen_color", color).apply();
            // The view model first gets the tool's previous color, and then the new one in the
            // step after this branch, so the new color is the one that remains set.
            noteViewModel.setPenColor(pencilColor);
            mainBinding.toolbar.pencilIcon.setColorFilter(color);
            pencilColor = color;
        } else if (markerActive) {
            UserPrefs.getInstance(getActivity()).prefs.edit().putInt("pen_pen_color", color).apply();
            noteViewModel.setPenColor(penColor);
            mainBinding.toolbar.penIcon.setColorFilter(color);
            penColor = color;
        }

        // With the brush, the view model keeps the alpha-adjusted parsedColor set above rather
        // than the raw color.
        if (!brushActive) {
            noteViewModel.setPenColor(color);
        }

        mainBinding.toolbar.currentIcon.setColorFilter(color);
        toolbarBinding.icon.setColorFilter(color);
        // Calling these getters builds either popup that does not exist yet.
        if (getColorPopupWindow().isShowing() && getGridPopupWindow().isShowing()) {
        }
    }

    // Resets the note's paper to "paper01", deleting the image file unless it is a background
    // download. A picture's preview that is open is closed with saveNoteImage(false). A note made
    // on the phone has no paper, and so no file.
    public void reloadPaper() {
        String paper = ((NoteRecord) noteItem).paper;
        File paperFile = new File(paper == null ? "" : paper);
        // When paper names no existing file, the note and its paper are left as they are.
        if (paperFile.exists()) {
            if (!((NoteRecord) noteItem).paper.contains(".BackgroundDownload")) {
                paperFile.delete();
            }
            NoteRecord item = new NoteRecord(noteItem);
            item.paper = "paper01";
            noteItem = item;
            setPaper(((NoteRecord) noteItem).paper);
            noteChanged = true;
        }
        if (previewPopup != null) {
            saveNoteImage(false);
        }
    }

    // The name is "JPEG_" plus a yyyyMMdd_HHmmss time stamp, and File.createTempFile adds its own
    // unique digits before ".jpg", so repeated calls never clash. The file goes in the app's
    // external files directory and is also stored in cameraFile.
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageFile = File.createTempFile(imageFileName, ".jpg", getContext().getExternalFilesDir(null));
        cameraFile = imageFile;
        String fileUri = "file://" + imageFile.getAbsolutePath();
        return imageFile;
    }

    // Built once and then reused. Six columns share the page width after two side margins. A 1080
    // px page with a 60 px margin gives (1080 - 120) / 6 = 160 px cells and a 960 x 960 grid. The
    // preview cell takes one cell's size.
    public final PopupWindow getGridPopupWindow() {
        if (gridPopup == null) {
            int columnSize = this.getResources().getDimensionPixelSize(R.dimen.penSelectionSize);
            int resolution = mainBinding.getRoot().getMeasuredWidth();
            // six cells share the width left after the side margins
            int calculatedCellSize = (resolution - columnSize * 2) / 6;
            PopupGridBinding gridBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_grid, (ViewGroup) mainBinding.getRoot(), false);
            GridView gridView = gridBinding.gridView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gridView.getLayoutParams();
            params.width = params.height = calculatedCellSize * 6;
            gridView.setLayoutParams(params);
            String cellSizeText = "" + calculatedCellSize;
            FrameLayout.LayoutParams previewParams = (FrameLayout.LayoutParams) gridBinding.previewCell.getLayoutParams();
            previewParams.width = calculatedCellSize;
            previewParams.height = calculatedCellSize;
            ColorPaletteAdapter adapter = new ColorPaletteAdapter(getContext(), calculatedCellSize, new ColorCellClickListener(this, gridBinding, calculatedCellSize));
            gridView.setAdapter(adapter);
            gridPopup = new PopupWindow(mainBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            gridBinding.getRoot().measure(0, 0);
            // -2 is WRAP_CONTENT; the width comes from the content measured just above.
            gridPopup.setHeight(-2);
            gridPopup.setWidth(gridBinding.getRoot().getMeasuredWidth());
            gridPopup.setOutsideTouchable(true);
            gridPopup.setContentView(gridBinding.getRoot());
            gridPopup.setOnDismissListener(new GridPopupDismissListener(this));
        }
        return gridPopup;
    }

    // Reads the MediaStore DATA column of the first row. The query must return a cursor with at
    // least one row. A null path makes the later new File(...) throw NullPointerException, which
    // the catch in onActivityResult prints.
    public final String getPathFromUri(Uri uri) {
        String[] proj = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = getContext().getContentResolver().query(uri, proj, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();
        return path;
    }

    // Runs only when some app can handle image capture. If createImageFile fails, the IOException
    // is swallowed and no camera is launched. Otherwise the camera writes to a FileProvider Uri
    // for that file, and the authority must match the provider declared for the app.
    public final void launchCamera(int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager pm = getContext().getPackageManager();
        if (captureIntent.resolveActivity(pm) != null) {
            File imageFile = null;

            try {
                imageFile = createImageFile();
            } catch (IOException e) {
            }

            if (imageFile != null) {
                String authority = "com.pelvafen.benminote";
                Uri photoUri = FileProvider.getUriForFile(getContext(), authority, imageFile);
                // Both SDK branches put the same EXTRA_OUTPUT Uri.
                if (Build.VERSION.SDK_INT <= 21) {
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                } else {
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }

                startActivityForResult(captureIntent, requestCode, null);
            }
        }
    }

    // Builds the preview popup once and reuses it until saveNoteImage clears previewPopup.
    // While the popup exists, later calls ignore file and uri and only show it again.
    public void showPreview(File file, Uri uri) {
        // Builds the popup at full screen width and height. The note's paper image, or plain white
        // (-1, 0xFFFFFFFF), becomes the background. The paper path must be non-null here, since
        // new File(null) throws NullPointerException, which this catch does not handle.
        if (previewPopup == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            previewPopup = new PopupWindow(mainBinding.getRoot(), widthPixels, ViewGroup.LayoutParams.MATCH_PARENT, true);
            previewPopup.setOutsideTouchable(false);
            previewPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            try {
                File paperFile = new File(((NoteRecord) noteItem).paper);
                if (paperFile.exists()) {
                    Uri paperUri = Uri.fromFile(paperFile);
                    Bitmap paperBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), paperUri);
                    BitmapDrawable paperDrawable = new BitmapDrawable(getResources(), paperBitmap);
                    backgroundBinding.backgroundView.setBackground(paperDrawable);
                } else {
                    backgroundBinding.backgroundView.setBackgroundColor(-1);
                }

                pendingFile = file;
                Uri previewUri = Uri.fromFile(file);
                Bitmap previewBitmap;
                // A content Uri, when given, is decoded instead of the file; the file still
                // becomes pendingFile.
                if (uri == null) {
                    previewBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), previewUri);
                } else {
                    previewBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                }

                int bitmapWidth = previewBitmap.getWidth();
                int bitmapHeight = previewBitmap.getHeight();
                Matrix matrix = new Matrix();
                // Scale is chosen by picture width over screen width. Ratios above 3 scale by 0.2,
                // above 2 by 0.3, above 1 by 0.4, and above 0.6 by 0.5; 0.6 or below keeps full
                // size. A 3000 px picture on a 1080 px screen (about 2.78) is scaled by 0.3.
                double aspectRatio = (double) bitmapWidth / (double) widthPixels;
                if (aspectRatio > 3.0) {
                    matrix.setScale(0.2F, 0.2F);
                } else if (aspectRatio <= 2.0 || aspectRatio > 3.0) {
                    if (aspectRatio <= 1.0 || aspectRatio > 2.0) {
                        if (aspectRatio > 0.6 && aspectRatio <= 1.0) {
                            matrix.setScale(0.5F, 0.5F);
                        }
                    } else {
                        matrix.setScale(0.4F, 0.4F);
                    }
                } else {
                    matrix.setScale(0.3F, 0.3F);
                }
                // A gallery picture is turned upright as its EXIF orientation asks.
                matrix.postRotate(pictureRotation);

                pendingBitmap = Bitmap.createBitmap(
                        previewBitmap,
                        0,
                        0,
                        bitmapWidth,
                        bitmapHeight,
                        matrix,
                        true
                );
                // The Glide signature combines the note's groupId and id, so cached images are
                // keyed per note.
                Glide.with(mainBinding.getRoot().getContext()).load(pendingBitmap).signature(new ObjectKey(((NoteRecord) noteItem).groupId + "_" + ((NoteRecord) noteItem).id)).override(pendingBitmap.getWidth(), pendingBitmap.getHeight()).into(backgroundBinding.previewImage);
            } catch (IOException e) {
                e.printStackTrace();
            }

            previewPopup.setContentView(backgroundBinding.getRoot());
            previewPopup.setOnDismissListener(new PopupDismissListener(this));
        }

        View contentView = previewPopup.getContentView();
        contentView.measure(0, 0);
        int[] location = new int[2];
        mainBinding.toolbar.currentIcon.getLocationOnScreen(location);
        int iconX = location[0];
        int iconY = location[1];
        mainBinding.toolbar.currentIcon.getHeight();
        contentView.getMeasuredHeight();
        DisplayMetrics screenMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        int screenHeight = screenMetrics.heightPixels;
        int screenWidth = screenMetrics.widthPixels;
        int offsetY = screenHeight / 10;
        // Autosave stays off while the preview is open.
        noteViewModel.setAutoSave(false);
        previewPopup.showAtLocation(mainBinding.getRoot(), Gravity.TOP, 0, 0);
    }

    // Closes the preview popup. Only when the popup is showing and flag is true is the screen
    // captured into a new paper image. In every case previewPopup is dismissed and set to null.
    // It must therefore be non-null on entry, and the next showPreview builds a fresh popup.
    public void saveNoteImage(boolean flag) {
        // Draws the popup's whole root view into an ARGB_8888 bitmap of its current size. That
        // view must have a non-zero width and height, or Bitmap.createBitmap throws
        // IllegalArgumentException.
        if (previewPopup.isShowing()) {
            View view = backgroundBinding.backgroundView.getRootView();
            Bitmap rawBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rawBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            if (flag) {
                Bitmap noteBitmap = mainBinding.noteView.getBitmap();
                noteBitmap.getWidth();
                noteBitmap.getHeight();

                try {
                    File oldFile = new File(((NoteRecord) noteItem).paper);
                    // The previous paper image is deleted unless it is a downloaded background,
                    // which stays on disk.
                    if (oldFile.exists() && !((NoteRecord) noteItem).paper.contains(".BackgroundDownload")) {
                        oldFile.delete();
                    }

                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    // The image is named after the note, so saving the same note again reuses the
                    // same file name in the directory from getBackgroundDirPath.
                    String backgroundFileName = ((NoteRecord) noteItem).title + ".jpg";
                    File parentDir = new File(noteViewModel.getBackgroundDirPath(getContext()));
                    File backgroundFile = new File(parentDir, backgroundFileName);
                    // createNewFile leaves an existing file as it is; its contents are overwritten
                    // below.
                    backgroundFile.createNewFile();

                    NoteRecord record = new NoteRecord(noteItem);
                    record.paper = backgroundFile.getPath();
                    noteItem = record;
                    noteViewModel.setPaperIdAlias(backgroundFile.getPath());

                    noteChanged = true;
                    String debugInfo = timeStamp + "-" + backgroundFileName + "-" + backgroundFile.getPath();

                    int topOffset = (int) getResources().getDimension(R.dimen.main_toolbar_size);
                    int bottomOffset = (int) getResources().getDimension(R.dimen.main_pen_size);
                    // Cuts the tool bar height from the top and the pen bar height from the
                    // bottom. A 2340 px capture with 168 and 147 px bars keeps rows 168 to 2192, a
                    // height of 2025.
                    int totalCrop = topOffset + bottomOffset;

                    // cut the toolbar and pen bar off the captured screen
                    Bitmap croppedBitmap = Bitmap.createBitmap(
                            rawBitmap,
                            0,
                            topOffset,
                            rawBitmap.getWidth(),
                            rawBitmap.getHeight() - totalCrop,
                            null,
                            false
                    );

                    Bitmap renderedWithPaper = noteViewModel.composeWithPaper(getContext(), croppedBitmap);
                    BitmapDrawable renderedDrawable = new BitmapDrawable(getResources(), renderedWithPaper);
                    mainBinding.noteView.setBackground(renderedDrawable);

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // The composed page is written at JPEG quality 100 over the background file.
                    renderedWithPaper.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    byte[] imageBytes = outputStream.toByteArray();

                    FileOutputStream fileOutputStream = new FileOutputStream(backgroundFile);
                    fileOutputStream.write(imageBytes);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Whether or not an image was saved, the preview background goes back to white and the
            // temporary picture file is removed.
            backgroundBinding.backgroundView.setBackgroundColor(-1);
            if (pendingFile.exists()) {
                pendingFile.delete();
            }
        }

        previewPopup.dismiss();
        previewPopup = null;
        noteViewModel.releaseResources();
    }

    // Like setPaper, except that it sets the paper on the note view instead of the page list view
    // and marks the note changed.
    public void setPaperAndMark(String paper) {
        mainBinding.noteView.setPaper(paper);
        mainBinding.setPaperName(paper);
        noteViewModel.setPaperId(paper);
        noteChanged = true;
    }


    // Builds the bottom bar bound to this fragment, with its flag set to the debug mode, its count
    // from AppUtil.defaultZero, and the current eraser flag. onActivityCreated later binds the
    // library state and background mode on it.
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        bottomBinding = DataBindingUtil.inflate(inflater, R.layout.view_toolbar_bottom, container, false);
        bottomBinding.setFragment(this);
        bottomBinding.setFlag(MainActivity.debugMode);
        bottomBinding.setCount(AppUtil.defaultZero);
        bottomBinding.setEraserFlag(eraserFlag);
        return bottomBinding.getRoot();
    }

    // The page declares no bottom or side view, header or menu; its only content comes from
    // createContentView.
    @Override
    public boolean hasBottomView() {
        return false;
    }

    @Override
    public boolean hasSideView() {
        return false;
    }

    @Override
    public View createBottomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View createSideView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public boolean showsMenu() {
        return false;
    }


    // The tool popup that the pen selector's third button opens (PopupMenuBinding).
    public PopupWindow toolPopupWindow;

    // Static accessors taking the fragment as argument, so other classes can read or set these
    // fields through an instance.
    public static NoteViewModel getNoteViewModel(NoteEditFragment f) {
        return f.noteViewModel;
    }

    public static NoteEditPageBinding getMainBinding(NoteEditFragment f) {
        return f.mainBinding;
    }

    public static NoteEditPageBinding getBinding(NoteEditFragment f) {
        return f.mainBinding;
    }

    // The eraser slider steps through the same 10..50 table as the text size.
    public static int[] getEraserSizes(NoteEditFragment f) {
        return f.penSizes;
    }

    public static int[] getMarkerSizes(NoteEditFragment f) {
        return f.markerSizes;
    }

    // Stores the alpha hex string that setPenColor inserts after '#' when the brush is active.
    public static void applyAlphaHex(NoteEditFragment f, String alphaHex) {
        f.penColorHex = alphaHex;
    }

    public static SettingsStore getNoteSettings(NoteEditFragment f) {
        return f.noteSettings;
    }

    public static String getBackgroundDownloadPath(NoteEditFragment f) {
        return f.backgroundDownloadPath;
    }

    public static void setNoteChanged(NoteEditFragment f, boolean changed) {
        f.noteChanged = changed;
    }

    // Returns the field as it is, possibly null, without building the grid the way
    // getGridPopupWindow does.
    public static PopupWindow getGridPopup(NoteEditFragment f) {
        return f.gridPopup;
    }
}
