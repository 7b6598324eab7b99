/*
 * Stores the target spinner's chosen language on the translation page and then saves both choices
 * to preferences.
 */
package app.ui.note;

import android.view.View;
import android.widget.AdapterView;

public class TargetLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final TranslationFragment owner;

    public TargetLanguageSelectListener(TranslationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Same as language selection, but applied through applyTargetLanguage; an empty list is
        // skipped.
        if (!TranslationFragment.getLanguageList(owner).isEmpty()) {
            // The spinner's adapter is built over this same list, so position maps directly to a
            // language code.
            String language = TranslationFragment.getLanguageList(owner).get(position);
            TranslationFragment.applyTargetLanguage(owner, language);
            // Both choices are written each time, so the stored pair matches the current fields.
            TranslationFragment.saveSelection(owner);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
