/*
 * Shows the resources of one note, passed in the "note" argument, as a two-column grid, opens a
 * popup for a single resource, downloads note records and extracts zip archives. onCreate reads
 * the note; onCreateView builds one NoteRecord per resource from the note's cover string and hands
 * them to NoteAdapter; the ScreenConfig methods inflate a header and side view, and
 * onActivityCreated passes the fragment to MainActivity.applyPageLayout and creates the view
 * models. Work that finishes on another thread, such as ZipExtractRunnable and the download
 * observer, reports back through postMessage, which queues numbered messages for messageHandler.
 * Static getters and setters expose the state to the listener, handler and timer classes that work
 * with this fragment.
 */
package app.ui.note;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.NoteRecord;
import app.databinding2.MainBinding;
import app.databinding2.NoteDetailBinding;
import app.databinding2.NoteItemBinding;
import app.databinding2.PopupBinding;
import app.databinding2.PopupContentBinding;
import app.model.ParcelableRecord;
import app.ui.AdapterListener;
import app.ui.ItemViewModel;
import app.ui.NoteAdapter;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;
import app.viewmodel.AccountViewModel;
import app.viewmodel.BackgroundDownloadViewModel;
import app.viewmodel.SettingsStore;
import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class NoteDetailFragment extends Fragment implements ScreenConfig {

    /**
     * Side view binding; stays null until createSideView runs.
     */
    public NoteDetailBinding binding;
    public MainBinding mainBinding;
    public NoteItemBinding headerBinding;
    /**
     * Built on the first showDetailPopup call and reused by every later call.
     */
    public PopupBinding popupView;
    public PopupContentBinding popupBinding;

    public BackgroundDownloadViewModel viewModel;

    public NoteAdapter adapter;
    public SettingsStore settings;

    /**
     * Cast to NoteRecord throughout, so the parcelable in the arguments has to be a NoteRecord.
     */
    public ParcelableRecord note;
    /**
     * Item i sits at position i and has id i; showDetailPopup indexes into this list with the
     * adapter position.
     */
    public List<NoteRecord> items;

    /**
     * showDetailPopup uses a null detailPopup to decide whether the popup still has to be built.
     */
    public PopupWindow editPopup, detailPopup;

    /**
     * Given to both the view model factory and the adapter; it is never changed in this class.
     */
    public int sortMode = 0;
    public boolean editing = false;
    public int pageSize = 1;

    public CountDownTimer countDownTimer = null;


    public AdapterListener adapterListener = new DetailAdapterListener(this);

    public ItemViewModel itemListener = new DetailItemListener(this);

    /**
     * Built at construction, so it handles messages on the constructing thread's looper even when
     * postMessage is called from a worker thread; downloadNote posts codes 2 and 3.
     */
    @SuppressLint({"HandlerLeak", "SetTextI18n"})
    public Handler messageHandler = new DetailMessageHandler(this);


    public TextView.OnEditorActionListener editorActionListener = new DetailEditorActionListener(this);

    public double scale = 0, ratio = 0;
    public int itemCount = 0, currentIndex = 0;
    public long elapsedTime, startTime, endTime;

    /**
     * These static accessors let helper classes in this package reach the fragment's fields.
     */
    public static NoteAdapter getAdapter(NoteDetailFragment fragment) {
        return fragment.adapter;
    }

    public static BackgroundDownloadViewModel getViewModel(NoteDetailFragment fragment) {
        return fragment.viewModel;
    }

    public static PopupContentBinding getPopupBinding(NoteDetailFragment fragment) {
        return fragment.popupBinding;
    }

    public static double getScale(NoteDetailFragment fragment) {
        return fragment.scale;
    }

    public static double getRatio(NoteDetailFragment fragment) {
        return fragment.ratio;
    }

    public static PopupWindow getEditPopup(NoteDetailFragment fragment) {
        return fragment.editPopup;
    }

    public static boolean isEditing(NoteDetailFragment fragment) {
        return fragment.editing;
    }

    public static PopupWindow getDetailPopup(NoteDetailFragment fragment) {
        return fragment.detailPopup;
    }

    public static MainBinding getMainBinding(NoteDetailFragment fragment) {
        return fragment.mainBinding;
    }

    public static NoteDetailBinding getBinding(NoteDetailFragment fragment) {
        return fragment.binding;
    }

    public static ParcelableRecord getNote(NoteDetailFragment fragment) {
        return fragment.note;
    }

    public static SettingsStore getSettings(NoteDetailFragment fragment) {
        return fragment.settings;
    }

    public static int getCurrentIndex(NoteDetailFragment fragment) {
        return fragment.currentIndex;
    }

    public static int getItemCount(NoteDetailFragment fragment) {
        return fragment.itemCount;
    }

    /**
     * Each setter returns the value it wrote, so a call can be used inside an expression.
     */
    public static double setScale(NoteDetailFragment fragment, double scale) {
        fragment.scale = scale;
        return scale;
    }

    public static double setRatio(NoteDetailFragment fragment, double ratio) {
        fragment.ratio = ratio;
        return ratio;
    }

    public static int setCurrentIndex(NoteDetailFragment fragment, int currentIndex) {
        fragment.currentIndex = currentIndex;
        return currentIndex;
    }

    public static boolean unzip(NoteDetailFragment fragment, String pathFile, String filename) {
        return fragment.unzip(pathFile, filename);
    }

    public static void postMessage(NoteDetailFragment fragment, int option) {
        fragment.postMessage(option);
    }

    public static boolean setEditing(NoteDetailFragment fragment, boolean editing) {
        fragment.editing = editing;
        return editing;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.backgroundmanagementview_top_menu, container, false);
        headerBinding.setFragment(this);
        // Relies on note having been set in onCreate, which runs before any view is built.
        headerBinding.tvTitle.setText(((NoteRecord) note).title + getString(R.string.items));

        return headerBinding.getRoot();
    }

    @Override
    public View createSideView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.note_detail, container, false);
        binding.setFragment(this);
        binding.setMode(2);
        binding.setIsGlobal(((NoteRecord) note).isGlobal);
        binding.setItem(itemListener);
        return binding.getRoot();
    }

    @Override
    public View createBottomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public boolean hasBottomView() {
        return false;
    }

    @Override
    public boolean showsMenu() {
        return false;
    }

    @Override
    public boolean hasSideView() {
        return true;
    }

    @Override
    public String getTitle() {
        return TitleResolver.getTitle(this);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity parent = (MainActivity) getActivity();
        parent.applyPageLayout(this);
        // 使用参数实例化 ViewModel。参数通过自定义工厂传递给 ViewModel 构造函数。
        viewModel = ViewModelProviders.of(this, new BackgroundDownloadViewModel.BackgroundDownloadViewModelFactory(getActivity().getApplication(), sortMode)).get(BackgroundDownloadViewModel.class);

        AccountViewModel accountViewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
        // Uses the default factory, scoped to this fragment.
        settings = ViewModelProviders.of(this).get(SettingsStore.class);

        // The view needs focus in touch mode, or DetailBackKeyListener would not receive key
        // events.
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new DetailBackKeyListener(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and hold a "note" entry, or this line throws.
        note = (ParcelableRecord) getArguments().getParcelable("note");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_note, container, false);
        mainBinding.setLifecycleOwner(this);
        mainBinding.setFragment(this);
        mainBinding.setBackVisible(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        mainBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new NoteAdapter(adapterListener, editorActionListener);
        mainBinding.recyclerView.setAdapter(adapter);
        adapter.setSortMode(sortMode);
        items = new ArrayList<>();
        String[] covers;

        // The cover string must hold at least numberOfResources comma-separated parts. In a
        // non-global note each part is "number;text", so "12;a.png,13;b.png" with two resources
        // gives items with text "a.png" and "b.png"; in a global note each part is used as the
        // text unchanged.
        covers = ((NoteRecord) note).cover.split(",");
        for (int i = 0; i < ((NoteRecord) note).numberOfResources; i++) {
            NoteRecord item = new NoteRecord();
            item.id = i;
            if (!((NoteRecord) note).isGlobal) {
                String[] imageInfo = covers[i].split(";");
                String command = imageInfo[0] + " - " + imageInfo[1];
                item.cloundId = Integer.parseInt(imageInfo[0]);
                item.text = imageInfo[1];
            } else {
                item.text = covers[i];
            }
            // Every item ends up with the note's cloud id, replacing the one parsed above;
            // parseInt there still throws if the part before ';' is not a number.
            item.cloundId = ((NoteRecord) note).cloundId;
            // Both dates get the same build-time timestamp, not values from the note.
            long time = System.currentTimeMillis();
            item.createTime = new Date(time);
            item.updateTime = new Date(time);
            items.add(item);
        }

        adapter.setItems(items);

        countDownTimer = new DetailCountDownTimer(this, 10 * 1000, 1000);

        return mainBinding.getRoot();
    }

    // 下载笔记
    public void downloadNote(int noteId, String fromTar, String fileName, int count) {
        // An unsuccessful response ends the download as failed (message 2).
        viewModel.getDownload(noteId).observe(this, body -> {

            // Observes the LiveData with the fragment as lifecycle owner, so results arriving
            // after the fragment is destroyed are dropped.
            if (!body.isSuccessful()) {
                postMessage(2);
            } else {
                BackgroundDownloadResponse data = body.getResult();
                if (data.getHasNoteData()) {
                    String summary = data.getId() + " - " + data.getName() + " - " + data.getUsn()
                            + " - " + data.getModelName() + " - " + data.getHasNoteData()
                            + " - " + data.getNoteData();
                    // Saves the response to fileName as one ';'-joined record: seven fields (id,
                    // name, folderId, hasNoteData, modelName, usn, noteData) when note data is
                    // present, otherwise four (id, name, folderId, hasNoteData).
                    String saveLog = "Save is " + settings.saveText(this.getContext(), fileName,
                            data.getId() + ";" + data.getName() + ";" + data.getFolderId() + ";" +
                                    data.getHasNoteData() + ";" + data.getModelName() + ";" +
                                    data.getUsn() + ";" + data.getNoteData());

                } else {
                    String summary = data.getId() + " - " + data.getName() + " - " + data.getUsn()
                            + " - " + data.getHasNoteData();
                    String saveLog = "Save is " + settings.saveText(this.getContext(), fileName,
                            data.getId() + ";" + data.getName() + ";" + data.getFolderId() + ";" +
                                    data.getHasNoteData());
                }
                // Accepts a name only when its last '.' is after the first character and the
                // suffix is exactly ".txt": "1.txt" passes, while ".txt" and "1.TXT" do not.
                FilenameFilter filterText = (dir, name) -> {
                    int i = name.lastIndexOf('.');
                    if (i > 0) {
                        String ext = name.substring(i);
                        if (ext.equals(".txt")) {
                            return true;
                        }
                    }
                    return false;
                };
                File folder = new File(fromTar);
                File[] fileTxt = folder.listFiles(filterText);
                // Completion (message 3) is posted only when the folder holds exactly count text
                // files; with count 3 and two files saved so far nothing is posted, so only the
                // download that writes the last file ends the batch.
                if (fileTxt.length == count) {
                    postMessage(3);
                    String txtLog = "Txt: " + fileTxt.length;
                }
            }
        });
    }

    public void extractAsync(String fileTar, File cachePath, File fromTar, int count) {
        // Each call starts its own thread for the extraction.
        Thread thread = new Thread(new ZipExtractRunnable(this, fileTar, fromTar, cachePath, count));
        thread.start();
    }

    public void deleteBackgroundZip() {
        // The archive path is the settings cache directory plus "/bg.zip"; nothing happens if the
        // file is absent.
        File file = new File(settings.getCacheDir(getContext()) + "/bg.zip");
        if (file.exists()) {
            file.delete();
        }
    }

    public void handleBack() {
        // In edit mode a back press only leaves edit mode; this path expects detailPopup to exist
        // already.
        if (this.adapter.editable) {

            this.adapter.setEditable(false);
            this.detailPopup.dismiss();
            viewModel.clearDownloads();
        } else {
            getActivity().onBackPressed();
        }
    }

    public static PopupWindow showDetailPopup(NoteDetailFragment fragment, int index) {

        if (fragment.detailPopup == null) {
            ((MainActivity) fragment.getActivity()).setKeepScreenOn(true);
            NoteListFragment.class.getSimpleName();
            int gap = fragment.getResources().getDimensionPixelSize(R.dimen.note_horizontal_margin);
            int width = (fragment.mainBinding.getRoot().getMeasuredWidth() - gap * 2) / 10;
            fragment.popupView = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.popup, (ViewGroup) fragment.mainBinding.getRoot(), false);
            fragment.popupView.setFragment(fragment);
            fragment.popupView.setNote(fragment.note);
            fragment.popupView.setIndex(AppUtils.newBuilder("").append(index + 1).toString());
            // Short content is a drawable name; otherwise a URL or a file path
            if (fragment.items.get(index).text.length() < 20) {
                Resources resources = fragment.popupView.getRoot().getResources();
                String drawableName = fragment.items.get(index).text;
                // Text shorter than 20 characters is looked up as a drawable resource name, such
                // as a 7-character "cover_1". Longer text containing "http" anywhere goes to
                // Glide, and anything else is decoded as a file path.
                int id = AppUtils.getResourceId(fragment.popupView.getRoot(), resources, drawableName, "drawable");
                fragment.popupView.image.setBackgroundResource(id);
            } else {
                if (fragment.items.get(index).text.contains("http")) {
                    try {
                        // Glide loads in the background, so this catch only sees exceptions thrown
                        // while the request is being set up, not failed loads.
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment.getContext()).asBitmap();
                        requestBuilder.load(fragment.items.get(index).text);
                        requestBuilder.into(fragment.popupView.image);
                    } catch (Exception e) {
                        System.out.println("Error " + e.getMessage());
                    }
                } else {
                    // decodeFile returns null when the file cannot be decoded, which leaves the
                    // image with an empty background.
                    Bitmap bitmap = BitmapFactory.decodeFile(fragment.items.get(index).text);
                    BitmapDrawable background = new BitmapDrawable(fragment.getResources(), bitmap);
                    fragment.popupView.image.setBackground(background);
                }

            }

            fragment.detailPopup = new PopupWindow(fragment.popupView.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // measure(0, 0) passes unspecified specs, so the content reports its natural size
            // before the popup is shown.
            fragment.popupView.getRoot().measure(0, 0);
            fragment.detailPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            fragment.detailPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            fragment.detailPopup.setOutsideTouchable(true);
            fragment.detailPopup.setContentView(fragment.popupView.getRoot());
            // Runs on every dismissal, whether caused by a touch outside or by a dismiss() call
            // such as the one in handleBack.
            fragment.detailPopup.setOnDismissListener(new DetailPopupDismissListener(fragment));

        } else {
            // Reuses the existing popupView, so its fragment binding is not set again.
            fragment.popupView.setNote(fragment.note);
            fragment.popupView.setIndex(AppUtils.newBuilder("").append(index + 1).toString());
            if (fragment.items.get(index).text.length() < 20) {
                Resources resources = fragment.popupView.getRoot().getResources();
                String drawableName = fragment.items.get(index).text;
                int id = AppUtils.getResourceId(fragment.popupView.getRoot(), resources, drawableName, "drawable");
                fragment.popupView.image.setBackgroundResource(id);
            } else {
                if (fragment.items.get(index).text.contains("http")) {
                    try {
                        Glide.with(fragment.getContext()).load(fragment.items.get(index).text).into(fragment.popupView.image);
                    } catch (Exception e) {
                        System.out.println("Error " + e.getMessage());
                    }
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(fragment.items.get(index).text);
                    BitmapDrawable background = new BitmapDrawable(fragment.getResources(), bitmap);
                    fragment.popupView.image.setBackground(background);
                }

            }
        }
        return fragment.detailPopup;
    }

    public final void postMessage(int option) {
        // what carries the option code to DetailMessageHandler.
        Message message = new Message();
        message.what = option;
        messageHandler.sendMessage(message);
    }

    /**
     * pathFile is joined to filename and entry names with no separator, so it must end in one.
     * With "/cache/bg/", "bg.zip" and an entry "img/1.png", the code reads "/cache/bg/bg.zip" and
     * writes "/cache/bg/img/1.png".
     */
    public final boolean unzip(String pathFile, String filename) {
        // 读要解压的文件
        try (FileInputStream fis = new FileInputStream(pathFile + filename);
             ZipInputStream zipIs = new ZipInputStream(new BufferedInputStream(fis))) {
            ZipEntry zipEntry = null;
            while ((zipEntry = zipIs.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                // Skip entries that would climb out of the target folder
                if (entryName.contains("../") || entryName.contains("..\\")) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    // 文件夹处理 创建目录
                    String name = pathFile + entryName;
                    File folder = new File(name);
                    folder.mkdirs();
                } else {
                    // The parent folder must already exist; a file entry with no earlier directory
                    // entry throws FileNotFoundException, and the method returns false.
                    try (FileOutputStream outputStream = new FileOutputStream(pathFile + entryName)) {
                        int read;
                        byte[] bytes = new byte[1024];
                        // read returns -1 at the end of the current entry, not at the end of the
                        // archive.
                        while ((read = zipIs.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, read);
                        }
                    }
                    zipIs.closeEntry();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the archive stays on disk, and entries written so far are kept.
            return false;
        }
        // The archive is deleted only after every entry has been read without an IOException.
        String strUri = AppUtils.concatStrings(pathFile, filename);
        File pFile;
        pFile = new File(strUri);
        if (pFile.exists()) {
            pFile.delete();
        }
        return true;
    }
}
