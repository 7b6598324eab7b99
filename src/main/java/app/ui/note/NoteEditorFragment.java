/*
 * Editor page for a single note passed in the fragment arguments. onCreateView reads the note and
 * the note_list_open flag, inflates the editor binding, and either prepares the language spinner
 * for a new entry or shows the note's saved text. onActivityCreated relies on that note and
 * binding: it builds the view model for the note, applies its bitmap and paper, subscribes the
 * observers and creates the auto-save timer. On detach the typed title is written back, as a new
 * record or as a title update depending on the flag, and the ScreenConfig methods describe which
 * parts of the page exist.
 */
package app.ui.note;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evtatec.iink.Configuration;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import bratafen.note.render.AppUtil;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;
import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;
import app.viewmodel.NoteViewModel;
import app.databinding2.NoteEditBinding;
import app.databinding2.NoteListBinding;

import java.util.ArrayList;
import java.util.List;

public class NoteEditorFragment extends Fragment implements ScreenConfig {
    public static final String TAG = "Ug";
    public NoteViewModel viewModel;

    public final SparseArray<String> cachedStrings = new SparseArray<>();

    public String languageCode;

    /**
     * Set only when note_list_open is true; otherwise it stays null, so in onDetach any title
     * counts as changed.
     */
    public String originalTitle;

    public NoteEditBinding binding;
    public NoteListBinding listBinding;
    public ParcelableRecord note;
    /**
     * Chooses between the two modes: true shows the note's saved text and makes the page editable,
     * false keeps the screen on and starts from the device locale's language.
     */
    public boolean noteListOpen;

    /**
     * Stays null until onActivityCreated creates it; onDetach cancels it and so expects that
     * method to have run.
     */
    public CountDownTimer autoSaveTimer = null;
    public NoteEditorFragment() {}

    /**
     * These static getters return the fields unchanged and are used by the observer and listener
     * classes that receive this fragment.
     */
    public static NoteListBinding getListBinding(NoteEditorFragment fragment) {
        return fragment.listBinding;
    }

    public static NoteViewModel getViewModel(NoteEditorFragment fragment) {
        return fragment.viewModel;
    }

    public static CountDownTimer getAutoSaveTimer(NoteEditorFragment fragment) {
        return fragment.autoSaveTimer;
    }

    public static String getLanguageCode(NoteEditorFragment fragment) {
        return fragment.languageCode;
    }

    public static ParcelableRecord getNote(NoteEditorFragment fragment) {
        return fragment.note;
    }

    public static NoteEditBinding getBinding(NoteEditorFragment fragment) {
        return fragment.binding;
    }

    public static SparseArray getCachedStrings(NoteEditorFragment fragment) {
        return fragment.cachedStrings;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivity activity = ((MainActivity)getActivity());

        activity.applyPageLayout(this);

        // The factory gets the note read in onCreateView, so the view model is created for that
        // note.
        NoteViewModel.NoteViewModelFactory factory =
                new NoteViewModel.NoteViewModelFactory(getActivity().getApplication(),
                        note);
        this.viewModel = ViewModelProviders.of(this, factory).get(NoteViewModel.class);


        // Apply cached bitmap for note background if it exists
        Bitmap bitmap = this.viewModel.getCurrentBitmap();
        if (bitmap != null)
            binding.noteView.setNoteBitmap(bitmap);

        // Apply paper; a note made on the phone has none, and shows the editor's default
        binding.noteView.setPaper(!android.text.TextUtils.isEmpty(note.paper) ? note.paper : "paper01");

        viewModel.getConversionEvent().observe(this, new ConversionObserver(this));

        viewModel.getTranslationEvent().observe(this, new TranslationEventObserver(this));

        viewModel.getTranslations().observe(this, new TranslationsObserver(this));

        viewModel.getPartialConversion().observe(this, new PartialConversionObserver(this));

        viewModel.getExpanded().observe(this, new ToggleObserver(this));

        viewModel.getNoteState().observe(this, new NoteStateObserver(this));

        binding.setLifecycleOwner(this);

        // A 15 s countdown with 1 s ticks; it is only created here, not started.
        autoSaveTimer = new AutoSaveTimer(this, 15000L, 1000L);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retain layout arguments
        Bundle arguments = getArguments();
        note = arguments.getParcelable("note");
        noteListOpen = arguments.getBoolean("note_list_open");

        // Spinner index: stays 0 unless the locale code below is zh_CN (1) or zh_TW (2).
        int type = 0;
        boolean attachToRoot = false;
        binding = DataBindingUtil.inflate(inflater, R.layout.note_edit, container, attachToRoot);
        binding.setNote(this);
        binding.noteView.setMode(0);
        binding.setLevel(note.level);
        binding.setEditable(this.noteListOpen);

        // The cache key joins ownerId and imageUrl, so the same URL under another owner, or a new
        // URL, is fetched again instead of reusing a cached image.
        Glide.with(binding.getRoot().getContext()).load(note.imageUrl)
                .signature(new ObjectKey(this.note.ownerId + "_" + this.note.imageUrl)).into(binding.closeButton);

        binding.noteInput.setOnFocusChangeListener(new TitleFocusListener(this));

        if (!this.noteListOpen) {
            ((MainActivity)getActivity()).setKeepScreenOn(true);
            Configuration configuration = BratafenNoteApp.getEngine().getConfiguration();

            // Both branches take the device locale code, so a new entry starts in the device
            // language whether or not the note has one.
            if (note.lang == null) {
                this.languageCode = AppUtil.getLocaleCode();
            } else {
                this.languageCode = AppUtil.getLocaleCode();
            }

            switch (this.languageCode) {
                case "zh_CN": {
                    type = 1;
                    break;
                }
                case "zh_TW": {
                    type = 2;
                    break;
                }
            }

            binding.typeSpinner.setOnItemSelectedListener(new LanguageSelectedListener(this, configuration));
            binding.typeSpinner.setSelection(type);
        } else {
            binding.noteInput.setText(note.text);

            languageCode = note.lang;
            originalTitle = note.text;
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.autoSaveTimer.cancel();
        String title = binding.noteInput.getText().toString();
        // Save subject to record list
        if (!title.equals(this.originalTitle) && !noteListOpen) {
            // New-entry mode: the record copies the note, appends the page_ref string to its title
            // and takes the typed text, and it is saved only when the input is not empty.
            List<NoteRecord> translationTable = new ArrayList<>();

            NoteRecord record = new NoteRecord(note);

            record.title = note.title+getString(R.string.page_ref);
            record.text = binding.noteInput.getText().toString();
            translationTable.add(record);

            if (!binding.noteInput.getText().toString().isEmpty()) {

                LiveData ld = viewModel.saveNotes(getContext(), translationTable, note.groupId.intValue());
                ld.observe(this, new NoteSaveObserver(this, ld));
            }
        }

        // List mode: only a title that differs from the note's stored text is written back,
        // together with the note's language.
        if (!title.equals(note.text) && noteListOpen) {
            viewModel.updateNoteTitle(title, languageCode);
        }

    }

    public static String setLanguageCode(NoteEditorFragment fragment, String languageCode) {
        fragment.languageCode = languageCode;
        return languageCode;
    }

    /**
     * Sends the typed text, the current language code and the note to the activity's translation
     * screen.
     */
    public void saveNote() {
        ((MainActivity)getActivity()).openTranslation(binding.noteInput.getText().toString(), languageCode, note, false);
    }

    /**
     * Inflates the note_list layout; ToggleObserver writes to listBinding, so this view must exist
     * before the expanded state is first delivered.
     */
    @Override public View createContentView(LayoutInflater inflater, ViewGroup container) {
        boolean attachToRoot = false;
        listBinding = DataBindingUtil.inflate(inflater, R.layout.note_list, container, attachToRoot);
        listBinding.setFragment(this);
        listBinding.setNoteListOpen(noteListOpen);
        return listBinding.getRoot();
    }

    /**
     * The page has no bottom view, side view or menu, and shows the header; the create methods for
     * the absent views return null.
     */
    @Override public boolean hasBottomView() {
        return false;
    }

    @Override public View createBottomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
    @Override public View createSideView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override public boolean showsMenu() {
        return false;
    }

    @Override public boolean showsHeader() {
        return true;
    }

    @Override public boolean hasSideView() {
        return false;
    }

    @Override public String getTitle() {
        return TitleResolver.getTitle(this);
    }
}
