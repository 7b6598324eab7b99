package app.note.main.view;

import android.view.KeyEvent;

import com.pelvafen.benminote.ui.InterceptImeEditText;
import com.pelvafen.benminote.ui.TagsView;

/**
 * The back key ends tag input: the field loses its focus, and the keyboard still closes.
 */
public class TagInputPreImeListener implements InterceptImeEditText.OnPreImeListener {
    public final TagsView tagsView;
    public final InterceptImeEditText editText;

    public TagInputPreImeListener(TagsView tagsView, InterceptImeEditText editText) {
        this.tagsView = tagsView;
        this.editText = editText;
    }

    @Override
    public boolean onPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            editText.clearFocus();
        }
        return false;
    }
}
