package app.ui.note;

import android.view.View;
import android.widget.AdapterView;
import com.evtatec.iink.Configuration;

import app.viewmodel.NoteViewModel;

/**
 * The recognition language chosen in the spinner (0 en_US, 1 zh_CN, 2 zh_TW) is set on the engine,
 * and the note is recognised in it: the text comes to the editor as its conversion.
 */
public class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public static final String[] CODES = {"en_US", "zh_CN", "zh_TW"};
    public final NoteEditorFragment fragment;
    public final Configuration configuration;

    public LanguageSelectedListener(NoteEditorFragment fragment, Configuration configuration) {
        this.fragment = fragment;
        this.configuration = configuration;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < CODES.length) {
            configuration.setString("lang", CODES[position]);
            NoteEditorFragment.setLanguageCode(fragment, CODES[position]);
            NoteViewModel viewModel = NoteEditorFragment.getViewModel(fragment);
            if (viewModel != null) {
                viewModel.recognizeTextLive().observe(fragment, text -> viewModel.getConversionEvent().setValue(text));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
