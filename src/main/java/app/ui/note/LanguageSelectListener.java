package app.ui.note;

import android.view.View;
import android.widget.AdapterView;

public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final LanguageConfig owner;

    public LanguageSelectListener(LanguageConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skips an empty list; position must index this same list.
        if (!LanguageConfig.getLanguageList(owner).isEmpty()) {
            String str = (String) LanguageConfig.getLanguageList(owner).get(position);
            LanguageConfig.applyLanguage(owner, str);
            // The selection is saved right after it is applied.
            LanguageConfig.saveSelection(owner);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
