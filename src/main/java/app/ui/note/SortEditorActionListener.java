/*
 * On the keyboard's done action, stores the field's text as the note list's keyword, closes the
 * sort popup and reloads the list.
 */
package app.ui.note;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The sort popup's name field: done (6) keeps the notes whose title holds the text. */
public class SortEditorActionListener implements TextView.OnEditorActionListener {
    public final NoteListFragment fragment;

    public SortEditorActionListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so the text view handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        String text = view.getText().toString();
        // An empty field clears the filter by storing null instead of an empty keyword.
        fragment.keyword = text.isEmpty() ? null : text;
        fragment.sortPopup.dismiss();
        fragment.refreshNotes();
        return true;
    }
}
