package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.model.ParcelableRecord;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The translation page of a recognised text (MainActivity.openTranslation, openTranslationNote). */
public class LanguageConfig extends Fragment implements ScreenConfig {
    public String text;
    public String languageCode;
    public ParcelableRecord note;
    public boolean fromNote;

    public static Fragment newInstance(String text, String languageCode, ParcelableRecord note, boolean fromNote) {
        LanguageConfig fragment = new LanguageConfig();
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
        if (args != null) {
            text = args.getString("text");
            languageCode = args.getString("lang");
            note = args.getParcelable("note");
            fromNote = args.getBoolean("from_note");
        }
        return inflater.inflate(R.layout.translation_fragment, container, false);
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
}
