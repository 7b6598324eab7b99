/*
 * Arguments from newInstance are read in onCreateView, where the adapter, buttons and timers are
 * set up; onActivityCreated then gets the view model and calls loadNotes. loadNotes observes the
 * active notes and all folders, and each change reruns showItems, which filters to this folder's
 * subfolders and the visible notes (or the keyword matches) and gives them to the adapter.
 * Selection actions go through changeSelection, which updates notes on the disk executor. The
 * update download runs on the network executor and reports to DownloadHandler with messages 0, 1,
 * 2 and -1, and the static accessors give the package's helper classes the fragment's state.
 */
package app.ui.note;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.NoteRepository;
import app.databinding2.NoteListFragmentBinding;
import app.databinding2.NoteListTopMenuBinding;
import app.databinding2.PopupContentBinding;
import app.databinding2.SortDialogBinding;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.pen.note.ui.ActivityCallback;
import app.pen.note.ui.ScreenConfig;
import app.ui.ConfirmDialog;
import app.viewmodel.NoteActionViewModel;
import bratafen.note.render.UserPrefs;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.ScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The home page of the main screen: the notes and folders of one folder, also used for a
 * keyword search and for another list (MainActivity.openNoteList, openSearchKeyword,
 * openAnotherList). It sorts by the saved order, renames in place, selects by long press, syncs
 * edited and deleted notes to the cloud, and checks for and downloads an app update.
 */
public class NoteListFragment extends Fragment implements ScreenConfig, ActivityCallback {
    /**
     * Static, so these flags are shared by every instance of this page and outlive it.
     */
    public static boolean keepSelection;
    public static boolean keepScroll;
    public static boolean needsRefresh;
    public static boolean skipReload;
    public static boolean isRefreshing;
    public static boolean appUpdateChecked;

    public int listType;
    public int folderId;
    /**
     * newInstance stores a null value as 0, so after reading arguments this is never null.
     */
    public Long upperCreateTime;
    public String folderName;
    public boolean pickMode;
    public String keyword;

    public NoteListFragmentBinding binding;
    public NoteListTopMenuBinding headerBinding;
    public SortDialogBinding sortBinding;
    public PopupWindow sortPopup;
    /**
     * One of the adapter's orders 0, 1 or 2; showItems copies it into the adapter before each
     * rebuild.
     */
    public int sortOrder;
    public boolean ascending = true;
    public NoteListAdapter noteAdapter;
    public NoteActionViewModel viewModel;
    public NoteRepository repository;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GestureDetector gestureDetector;
    public Animator loadingAnimation;
    public CountDownTimer refreshTimer;
    public PopupWindow ratePopup;
    public PopupCallbacks menu;
    /**
     * Start empty so showItems works even if one of the two lists has not arrived yet.
     */
    public List<FolderItem> folders = new ArrayList<>();
    public List<NoteRecord> notes = new ArrayList<>();
    /**
     * Kept so that a later loadNotes can remove the observers it added before.
     */
    public LiveData<List<NoteRecord>> notesLive;
    public LiveData<List<FolderItem>> foldersLive;

    // Cloud upload of a new note (NoteSyncObserver, NoteCountDownTimer).
    public boolean uploading;
    public boolean connected;
    public CountDownTimer uploadTimer;
    /**
     * A note still to be uploaded: uploadPending clears it before sending and sets it again when
     * the server answers with a failure.
     */
    public NoteRecord pendingNote;
    public File pendingFile;

    // App update (ApkUpdateTimer, DownloadHandler).
    public int apkVersionCode;
    public String apkUrl;
    public Dialog progressDialog;
    public PopupContentBinding progressBinding;
    /**
     * Bytes written so far; the network thread adds to it and DownloadHandler reads it through the
     * getter.
     */
    public int downloadedSize;
    /**
     * Content length cast to int; OkHttp reports -1 when the length is unknown.
     */
    public int totalSize;
    public double speedKb;
    public double speedMb;
    public long elapsedSeconds;
    public long startTime;
    public long currentTime;
    public DownloadHandler downloadHandler;

    /**
     * Packs the arguments into a Bundle, which also survives the fragment being recreated; a null
     * upperCreateTime is stored as 0.
     */
    public static Fragment newInstance(int listType, int folderId, Long upperCreateTime, String folderName,
            boolean pickMode, String keyword) {
        NoteListFragment fragment = new NoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("list_type", listType);
        bundle.putInt("folder_id", folderId);
        bundle.putLong("uppercreatetime_id", upperCreateTime == null ? 0L : upperCreateTime);
        bundle.putString("folder_name", folderName);
        bundle.putBoolean("pick_mode", pickMode);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments every field keeps its default: folder 0, no name and no keyword.
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("list_type");
            folderId = args.getInt("folder_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
            folderName = args.getString("folder_name");
            pickMode = args.getBoolean("pick_mode");
            keyword = args.getString("keyword");
        }
        BratafenNoteApp app = (BratafenNoteApp) requireActivity().getApplication();
        repository = app.createRepository();
        // The saved order is applied both here and to the adapter below, before any data arrives.
        sortOrder = UserPrefs.getInstance(requireContext()).getNotelistSortType();
        binding = DataBindingUtil.inflate(inflater, R.layout.note_list_fragment, container, false);
        noteAdapter = new NoteListAdapter(new NoteItemCallback(this), new RenameEditorActionListener(this));
        noteAdapter.sortType = sortOrder;
        binding.noteList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.noteList.setAdapter(noteAdapter);
        binding.saveButton.setOnClickListener(new SaveClickListener(this));
        // Delete only marks the notes with the cloud-delete flag through changeSelection; they are
        // not removed from the store here.
        binding.deleteButton.setOnClickListener(v -> changeSelection(null, note -> note.isCloundDeleteNote = true));
        binding.moveButton.setOnClickListener(v -> chooseFolder());
        binding.favoriteButton.setOnClickListener(v -> changeSelection("收藏成功", note -> note.isCollected = true));
        // Any data change refreshes the title, so the selected count stays current in selection
        // mode.
        noteAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showSelectionCount();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                showSelectionCount();
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        binding.getRoot().setOnTouchListener(new ScreenTouchListener(this));
        // A 300 ms fade of the list from 0.4 to full alpha, started by prepareRefresh.
        loadingAnimation = ObjectAnimator.ofFloat(binding.noteList, "alpha", 0.4f, 1f).setDuration(300);
        // A one-shot one-second delay whose end reruns showItems.
        refreshTimer = new CountDownTimer(1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                refreshNotes();
            }
        };
        // Waits two seconds before the upload step in NoteCountDownTimer.
        uploadTimer = new NoteCountDownTimer(this, 2000L, 1000L);
        downloadHandler = new DownloadHandler(this);
        menu = new PopupCallbacks(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // The list is the main page again when it shows after the page above it is popped.
        MainActivity.isOnMainPage = true;
        ((MainActivity) getActivity()).hideBadge(false);
        // The factory builds NoteActionViewModel with the application and 0; it is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, new NoteActionViewModel.NoteActionViewModelFactory(
                requireActivity().getApplication(), 0)).get(NoteActionViewModel.class);
        // Starts watching the notes and folders before the sync observer is added on the same view
        // lifecycle.
        loadNotes(this, folderId, sortOrder);
        repository.database.getNoteDao().getAllNotes().observe(getViewLifecycleOwner(), new NoteSyncObserver(this));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.note_list_top_menu, parent, false);
        // The title shows the folder name, or the keyword when there is no name.
        headerBinding.titleText.setText(folderName != null ? folderName : keyword);
        headerBinding.titleText.setOnClickListener(new ToolbarClickListener(this));
        headerBinding.searchButton.setOnClickListener(new OpenSettingsClickListener(this));
        headerBinding.sortAnchor.setOnClickListener(v -> menu.onSortClick());
        headerBinding.refreshButton.setOnClickListener(v -> menu.onRefreshClick());
        headerBinding.syncButton.setOnClickListener(v -> menu.onSyncClick());
        headerBinding.deviceButton.setOnClickListener(v -> menu.onDeviceClick());
        headerBinding.mineButton.setOnClickListener(v -> menu.onMineClick());
        // Started from the activity with request code 2, so the scan result goes to the activity,
        // not to this fragment.
        headerBinding.scanButton.setOnClickListener(v -> requireActivity().startActivityForResult(new Intent(getActivity(), ScanActivity.class), 2));
        headerBinding.rateButton.setOnClickListener(new RateAppClickListener(this));
        return headerBinding.getRoot();
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public boolean showsMenu() {
        return true;
    }

    /** The empty list's item: starts a new note. */
    @Override
    public void onItemClick() {
        ((MainActivity) getActivity()).openAddNote(folderId, upperCreateTime, false);
    }

    /** Watches the store's notes and folders and shows those of the folder, in the order. */
    public static void loadNotes(NoteListFragment f, int folder, int order) {
        // The folder and order are stored first because showItems reads them on each change.
        f.folderId = folder;
        f.sortOrder = order;
        // Both live lists are set together, so checking one is enough; without removing them each
        // change would run showItems twice over.
        if (f.notesLive != null) {
            f.notesLive.removeObservers(f.getViewLifecycleOwner());
            f.foldersLive.removeObservers(f.getViewLifecycleOwner());
        }
        // Notes are not filtered by folder here; the adapter places each note by its groupId.
        f.notesLive = f.repository.database.getNoteDao().getActiveNotes();
        f.foldersLive = f.repository.database.getTagDao().getAllFolders();
        // Each emission replaces the stored list and rebuilds the rows; a null list counts as
        // empty.
        f.notesLive.observe(f.getViewLifecycleOwner(), list -> {
            f.notes = list == null ? new ArrayList<>() : list;
            f.showItems();
        });
        f.foldersLive.observe(f.getViewLifecycleOwner(), list -> {
            f.folders = list == null ? new ArrayList<>() : list;
            f.showItems();
        });
    }

    /** Puts the folder's own folders and notes (a keyword keeps the notes whose title has it) into the list. */
    public void showItems() {
        List<FolderItem> shownFolders = new ArrayList<>();
        List<NoteRecord> shownNotes = new ArrayList<>();
        // In a keyword search no folders are shown, only matching notes.
        if (keyword == null) {
            for (FolderItem folder : folders) {
                // A missing parent counts as 0, so on folder 0 both root folders with a null
                // parent and those with parent 0 appear.
                long upper = folder.upperFolderId == null ? 0L : folder.upperFolderId;
                if (upper == folderId) {
                    shownFolders.add(folder);
                }
            }
        }
        for (NoteRecord note : notes) {
            // Private notes are never listed here.
            if (note.isPrivate) {
                continue;
            }
            // String.contains is case-sensitive, and a note with no title never matches a keyword.
            if (keyword != null && (note.title == null || !note.title.contains(keyword))) {
                continue;
            }
            shownNotes.add(note);
        }
        // The order and direction go to the adapter before setItems, since setItems sorts with
        // them.
        noteAdapter.sortType = sortOrder;
        noteAdapter.ascending = ascending;
        noteAdapter.setItems(shownFolders, shownNotes);
        // A static flag on MainActivity that is true when at least one note is shown.
        MainActivity.hasNotes = !shownNotes.isEmpty();
    }

    /** In selection mode the title counts the selected rows. */
    public void showSelectionCount() {
        if (headerBinding != null) {
            // In selection mode the title is the count of selected rows followed by a fixed
            // suffix, so 3 rows show 3 and then that suffix.
            headerBinding.titleText.setText(noteAdapter.selectionMode
                    ? noteAdapter.selectedPositions.size() + "项已选定" : folderName != null ? folderName : keyword);
        }
    }

    /** The selection bar's move: the selected notes go into the folder picked from the list. */
    public void chooseFolder() {
        // The names are in the order of the folders list, so the dialog's index picks the same
        // folder below.
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).name;
        }
        new AlertDialog.Builder(requireContext()).setItems(names, (dialog, which) -> {
            int target = folders.get(which).id;
            // Moving sets each selected note's groupId to the chosen folder through
            // changeSelection.
            changeSelection(null, note -> note.groupId = target);
        }).show();
    }

    /** Changes the selected notes in the store (delete marks them deleted), then leaves selection mode. */
    public void changeSelection(String message, java.util.function.Consumer<NoteRecord> change) {
        // Only the selected notes are returned; selected folder rows are not changed by these
        // actions.
        List<NoteRecord> picked = noteAdapter.collectSelection(true);
        // The updates and the change itself run on the disk executor, off the main thread; the
        // store's observers then rebuild the list.
        repository.executors.diskExecutor.execute(() -> {
            for (NoteRecord note : picked) {
                change.accept(note);
                // Each changed note gets a new change time and the cloud-update flag before it is
                // written.
                note.updateTime = new java.util.Date();
                note.isCloundUpdateNote = true;
                repository.database.getNoteDao().updateNote(note);
            }
        });
        // The selection is cleared on the main thread right away, without waiting for the disk
        // work.
        noteAdapter.setSelectionMode(false);
        binding.setMultiSelect(false);
        resetSelection(this);
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshNotes() {
        showItems();
    }

    public void refresh() {
        refreshNotes();
    }

    public void enterSelection() {
        noteAdapter.setSelectionMode(true);
        binding.setMultiSelect(true);
    }

    /** Offers the downloaded app version; confirming downloads it with a progress popup. */
    public void showUpdatePrompt() {
        // Set as soon as the prompt shows, so a dismissed prompt still counts as checked.
        appUpdateChecked = true;
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setCancelable(true);
        dialog.messageView.setText("发现新版本，是否更新？");
        dialog.confirmListener = v -> downloadUpdate();
        dialog.show();
    }

    public void downloadUpdate() {
        progressBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.update_down, null, false);
        progressDialog = new Dialog(requireContext());
        progressDialog.setContentView(progressBinding.getRoot());
        // The progress popup cannot be dismissed by the user; it waits for the handler's messages.
        progressDialog.setCancelable(false);
        progressDialog.show();
        MainActivity.isCheckingUpdate = true;
        ((MainActivity) getActivity()).setSyncEnabled(true);
        // The file is written as a .part file and renamed at the end, so the full name appears
        // only after a complete download.
        File target = new File(viewModel.getDownloadDir(requireContext()), "bratafen.apk");
        String url = apkUrl;
        repository.executors.networkExecutor.execute(() -> {
            // The try closes the response on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-success status or no body becomes an exception, which the catch turns
                    // into message -1.
                    throw new java.io.IOException("HTTP " + response.code());
                }
                totalSize = (int) response.body().contentLength();
                // Message 0 follows the length, 1 follows every chunk, 2 follows the rename, and
                // -1 follows any failure.
                downloadHandler.sendEmptyMessage(0);
                File part = new File(target.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    // With an 8 KB buffer a 1 MB file sends about 128 progress messages, or more
                    // when reads return less.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        // The count adds to its current value; onDownloadFailed resets it to 0.
                        downloadedSize += read;
                        downloadHandler.sendEmptyMessage(1);
                    }
                }
                // renameTo returns false on failure, which is turned into an exception and message
                // -1.
                if (!part.renameTo(target)) {
                    throw new java.io.IOException("rename");
                }
                downloadHandler.sendEmptyMessage(2);
            } catch (Exception e) {
                downloadHandler.sendEmptyMessage(-1);
            }
        });
    }

    /** Sends a note that is waiting for its upload; a file, when given, is its data. */
    public void uploadPending(NoteRecord note, File file) {
        // The note's backupJson is the default data; a readable file replaces it.
        String data = note.backupJson;
        try {
            if (file != null) {
                data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // If the file cannot be read nothing is sent and the pending note and file stay as
            // they were.
            return;
        }
        // Cleared before sending; only the note is restored on failure, the file is not.
        pendingNote = null;
        pendingFile = null;
        // uploading stays true until the server answers.
        setUploading(this, true);
        ((BratafenNoteApp) requireActivity().getApplication()).getAppManager().uploadNote(note, data)
                .observe(this, (ResponseBody<CloundNoteInfo> response) -> {
                    setUploading(this, false);
                    if (response.isSuccessful()) {
                        NoteUploader.stored(this, note, response.getResult());
                    } else {
                        pendingNote = note;
                    }
                });
    }

    /**
     * These three getters return the same adapter.
     */
    public static NoteListAdapter getAdapter(NoteListFragment f) {
        return f.noteAdapter;
    }

    public static NoteListAdapter getNoteListAdapter(NoteListFragment f) {
        return f.noteAdapter;
    }

    public static NoteListAdapter getNoteAdapter(NoteListFragment f) {
        return f.noteAdapter;
    }

    public static PopupWindow getSortPopup(NoteListFragment f) {
        return f.sortPopup;
    }

    public static SortDialogBinding getSortBinding(NoteListFragment f) {
        return f.sortBinding;
    }

    public static Animator getLoadingAnimation(NoteListFragment f) {
        return f.loadingAnimation;
    }

    public static List<Object> getNoteItems(NoteListFragment f) {
        return f.noteAdapter.items;
    }

    /** Re-orders the rows by the order (0, 1 or 2) and remembers it. */
    public static void sortNotes(NoteListFragment f, List<Object> rows, int order) {
        // showItems copies sortOrder into the adapter, so the new order also holds after the next
        // rebuild.
        f.sortOrder = order;
        NoteListAdapter.sort(rows, order, f.ascending);
        f.noteAdapter.notifyDataSetChanged();
    }

    public static NoteActionViewModel getViewModel(NoteListFragment f) {
        return f.viewModel;
    }

    public static CountDownTimer getRefreshTimer(NoteListFragment f) {
        return f.refreshTimer;
    }

    /** The rating popup, made on first use. */
    public static PopupWindow getRatePopup(NoteListFragment f) {
        // Made on first use and reused after; it holds a single text view.
        if (f.ratePopup == null) {
            TextView text = new TextView(f.getContext());
            text.setText("喜欢这个应用吗？请给我们评分");
            // The last argument makes the popup focusable, so it takes touches and back presses
            // while shown.
            f.ratePopup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        return f.ratePopup;
    }

    public static NoteListFragmentBinding getRootBinding(NoteListFragment f) {
        return f.binding;
    }

    public static NoteListFragmentBinding getBinding(NoteListFragment f) {
        return f.binding;
    }

    /**
     * True while the adapter is in selection mode.
     */
    public static boolean isEditing(NoteListFragment f) {
        return f.noteAdapter.selectionMode;
    }

    public static int getGroupType(NoteListFragment f) {
        return f.listType;
    }

    /**
     * Returns the fragment itself.
     */
    public static NoteListFragment getRefresher(NoteListFragment f) {
        return f;
    }

    public static int getCurrentFolder(NoteListFragment f) {
        return f.folderId;
    }

    public static int getCurrentOrder(NoteListFragment f) {
        return f.sortOrder;
    }

    public static void prepareRefresh(NoteListFragment f) {
        f.loadingAnimation.start();
    }

    public static void setRefreshing(NoteListFragment f, boolean refreshing) {
        // The flag is static, so the fragment argument is not used.
        isRefreshing = refreshing;
    }

    public static Handler getHandler(NoteListFragment f) {
        return f.handler;
    }

    public static NoteRepository getNoteRepository(NoteListFragment f) {
        return f.repository;
    }

    /**
     * Empties the adapter's selection and resets the static keepSelection flag; the activity's
     * hideBadge is then called with false.
     */
    public static void resetSelection(NoteListFragment f) {
        f.noteAdapter.clearSelection();
        keepSelection = false;
        ((MainActivity) f.getActivity()).hideBadge(false);
    }

    public static GestureDetector getGestureDetector(NoteListFragment f) {
        return f.gestureDetector;
    }

    /** A tap on the title goes back to the top of the list. */
    public static void onToolbarClicked(NoteListFragment f) {
        // Jumps without animation to the first row.
        f.binding.noteList.scrollToPosition(0);
    }

    public static boolean isUploading(NoteListFragment f) {
        return f.uploading;
    }

    public static void setUploading(NoteListFragment f, boolean uploading) {
        f.uploading = uploading;
    }

    public static CountDownTimer getUploadTimer(NoteListFragment f) {
        return f.uploadTimer;
    }

    public static boolean hasPendingUpload(NoteListFragment f) {
        // True while a note is waiting for its upload.
        return f.pendingNote != null;
    }

    public static boolean isConnected(NoteListFragment f) {
        return f.connected;
    }

    public static NoteRecord getPendingNote(NoteListFragment f) {
        return f.pendingNote;
    }

    public static File getPendingFile(NoteListFragment f) {
        return f.pendingFile;
    }

    public static Dialog getProgressDialog(NoteListFragment f) {
        return f.progressDialog;
    }

    public static PopupContentBinding getProgressBinding(NoteListFragment f) {
        return f.progressBinding;
    }

    public static int getDownloadedSize(NoteListFragment f) {
        return f.downloadedSize;
    }

    public static void setDownloadedSize(NoteListFragment f, int size) {
        f.downloadedSize = size;
    }

    public static int getTotalSize(NoteListFragment f) {
        return f.totalSize;
    }

    public static double getSpeedKb(NoteListFragment f) {
        return f.speedKb;
    }

    public static void setSpeedKb(NoteListFragment f, double speed) {
        f.speedKb = speed;
    }

    public static double getSpeedMb(NoteListFragment f) {
        return f.speedMb;
    }

    public static void setSpeedMb(NoteListFragment f, double speed) {
        f.speedMb = speed;
    }

    /** A failed download leaves a partial file behind, which goes. */
    public static void onDownloadFailed(NoteListFragment f) {
        // Deletes the partial file by the same name the download uses; the delete result is not
        // checked, and the byte count goes back to 0 for the next attempt.
        new File(f.viewModel.getDownloadDir(f.requireContext()), "bratafen.apk.part").delete();
        f.downloadedSize = 0;
    }
}
