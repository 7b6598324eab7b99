/*
 * Shows the text from its arguments with two spinners over one shared language list, and restores
 * the last source and target choices from UserPrefs. The spinner listeners write the choices back
 * through the static helpers and saveSelection; the listener classes use the static accessors to
 * reach the fragment's fields. A TextToSpeech engine is created in onCreateView and shut down in
 * onDestroy.
 */
package app.ui.note;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.viewmodel.NoteViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.databinding2.TranslationFragmentBinding;

import app.model.ParcelableRecord;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import bratafen.note.render.UserPrefs;

/** The translation page of a recognised text (MainActivity.openTranslation, openTranslationNote). */
public class TranslationFragment extends Fragment implements ScreenConfig {
    public String text;
    /**
     * The code passed in, used as the source default when no choice is stored.
     */
    public String languageCode;
    public ParcelableRecord note;
    public boolean fromNote;
    public TranslationFragmentBinding binding;
    /** The recognition languages offered for the text and for its translation. */
    public List<String> languageList = Arrays.asList("zh_CN", "zh_TW", "en_US");
    /**
     * Both choices start from preferences in onCreateView and are changed later by the spinner
     * listeners.
     */
    public String selectedLanguage;
    public String targetLanguage;
    /**
     * Derived from selectedLanguage by refreshLanguage; isLanguageAvailable checks this value.
     */
    public Locale speechLocale;
    public TextToSpeech textToSpeech;

    public static TranslationFragmentBinding getBinding(TranslationFragment owner) {
        return owner.binding;
    }

    public static List<String> getLanguageList(TranslationFragment owner) {
        return owner.languageList;
    }

    public static TextToSpeech getTextToSpeech(TranslationFragment owner) {
        return owner.textToSpeech;
    }

    public static void applyLanguage(TranslationFragment owner, String language) {
        owner.selectedLanguage = language;
    }

    public static void applyTargetLanguage(TranslationFragment owner, String language) {
        owner.targetLanguage = language;
    }

    /** Keeps the two choices for the next visit. */
    public static void saveSelection(TranslationFragment owner) {
        UserPrefs.getInstance(owner.getContext()).prefs.edit()
                .putString("translation_source_language", owner.selectedLanguage)
                .putString("translation_target_language", owner.targetLanguage).apply();
    }

    /** The reading voice follows the chosen language of the text ("zh_TW" reads as zh-TW). */
    public void refreshLanguage() {
        // Splits on the underscore: "en_US" gives Locale("en", "US"), and a code without one gives
        // a language-only locale; selectedLanguage must be set.
        String[] parts = selectedLanguage.split("_");
        speechLocale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * The argument is only checked for null; availability is tested for speechLocale, so
     * refreshLanguage must run first, and any non-negative result (language, country or variant
     * match) counts.
     */
    public boolean isLanguageAvailable(String language) {
        return textToSpeech != null && language != null
                && textToSpeech.isLanguageAvailable(speechLocale) >= TextToSpeech.LANG_AVAILABLE;
    }

    /**
     * Packs the four values under the keys that onCreateView reads back.
     */
    public static Fragment newInstance(String text, String languageCode, ParcelableRecord note, boolean fromNote) {
        TranslationFragment fragment = new TranslationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        bundle.putString("lang", languageCode);
        bundle.putParcelable("note", note);
        bundle.putBoolean("from_note", fromNote);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, the fields keep their defaults: text null, fromNote false.
        if (args != null) {
            text = args.getString("text");
            languageCode = args.getString("lang");
            note = args.getParcelable("note");
            fromNote = args.getBoolean("from_note");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_fragment, container, false);
        binding.contentText.setText(text);
        android.content.SharedPreferences prefs = UserPrefs.getInstance(getContext()).prefs;
        // A stored choice wins; otherwise the passed code is used, and if that is missing too, the
        // first entry "zh_CN".
        selectedLanguage = prefs.getString("translation_source_language", languageCode != null ? languageCode : languageList.get(0));
        // The default target is the last entry, "en_US".
        targetLanguage = prefs.getString("translation_target_language", languageList.get(languageList.size() - 1));
        // One adapter serves both spinners, so both positions index languageList.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, languageList);
        binding.sourceSpinner.setAdapter(adapter);
        binding.targetSpinner.setAdapter(adapter);
        // indexOf gives -1 for a stored code not in the list, and max turns that into the first
        // entry.
        binding.sourceSpinner.setSelection(Math.max(0, languageList.indexOf(selectedLanguage)));
        binding.targetSpinner.setSelection(Math.max(0, languageList.indexOf(targetLanguage)));
        binding.sourceSpinner.setOnItemSelectedListener(new LanguageSelectListener(this));
        binding.targetSpinner.setOnItemSelectedListener(new TargetLanguageSelectListener(this));
        binding.speakButton.setOnClickListener(new SpeechClickListener(this));
        // The engine initialises asynchronously and reports back through TtsInitListener.
        textToSpeech = new TextToSpeech(getContext(), new TtsInitListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            // Releases the engine when the fragment is destroyed.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.translation_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    /** The view model of the note this page shows. */
    public static NoteViewModel getNoteViewModel(TranslationFragment fragment) {
        // The factory receives this page's note; the view model is scoped to the fragment, so
        // later calls return the same instance.
        return ViewModelProviders.of(fragment, new NoteViewModel.NoteViewModelFactory(
                fragment.getActivity().getApplication(), fragment.note)).get(NoteViewModel.class);
    }
}
