package app.ui.note;

import android.view.View;
import android.widget.AdapterView;

public class GroupSelectListener implements AdapterView.OnItemSelectedListener {
    public final LanguageConfig owner;

    public GroupSelectListener(LanguageConfig fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Same as language selection, but applied through applyGroupLanguage; an empty list is
        // skipped.
        if (!LanguageConfig.getLanguageList(owner).isEmpty()) {
            String str = (String) LanguageConfig.getLanguageList(owner).get(position);
            LanguageConfig.applyGroupLanguage(owner, str);
            LanguageConfig.saveSelection(owner);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
