/*
 * Handles the keyboard's Done key for the tag field: a non-blank name goes to the TagsView's
 * listener through onTagAdd.
 */
package app.note.main.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvafen.benminote.ui.TagsView;

/**
 * Done on the keyboard hands the typed tag to the owner and empties the field.
 */
public class TagInputEditorActionListener implements TextView.OnEditorActionListener {
    public final TagsView tagsView;

    public TagInputEditorActionListener(TagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for other actions leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Trimming means a name of only spaces counts as empty and is not added.
        String name = view.getText().toString().trim();
        TagListener listener = TagsView.getTagListener(tagsView);
        if (!name.isEmpty() && listener != null) {
            listener.onTagAdd(name);
        }
        // The field is emptied even when nothing was added, and returning true consumes the Done
        // action.
        view.setText("");
        return true;
    }
}
