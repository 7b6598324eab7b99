/*
 * Rebuilds the editor's cached string map from each new list: the map is cleared, then each entry
 * is stored under its list index, so a null list leaves the cache empty.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import java.util.List;

/**
 * Keeps the translations by their place in the list.
 */
public class TranslationsObserver implements Observer {
    public final NoteEditorFragment fragment;

    public TranslationsObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List<String> value = (List<String>) obj;
        // Clearing first drops entries from an earlier, longer list.
        NoteEditorFragment.getCachedStrings(fragment).clear();
        if (value != null) {
            for (int i = 0; i < value.size(); i++) {
                NoteEditorFragment.getCachedStrings(fragment).put(i, value.get(i));
            }
        }
    }
}
