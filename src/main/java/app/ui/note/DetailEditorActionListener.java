package app.ui.note;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvafen.benminote.ui.MainActivity;

/** The done key of a picture's number in edit mode: hides the keyboard and leaves the field. */
public class DetailEditorActionListener implements TextView.OnEditorActionListener {
    public final NoteDetailFragment fragment;

    public DetailEditorActionListener(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        ((MainActivity) fragment.getActivity()).hideSoftKeyboardView(view);
        view.clearFocus();
        return true;
    }
}
