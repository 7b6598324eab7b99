/*
 * Reacts to a language chosen in a TranslationFragment spinner. It looks the position up in the
 * fragment's language list, applies that language and then saves the selection.
 */
package app.ui.note;

import android.view.View;
import android.widget.AdapterView;

public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final TranslationFragment owner;

    public LanguageSelectListener(TranslationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The empty check keeps get(position) from throwing before the list is filled. Spinner
        // positions must follow the list's order.
        if (!TranslationFragment.getLanguageList(owner).isEmpty()) {
            String language = TranslationFragment.getLanguageList(owner).get(position);
            TranslationFragment.applyLanguage(owner, language);
            TranslationFragment.saveSelection(owner);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
