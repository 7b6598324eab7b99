package app.ui.note;

import androidx.lifecycle.Observer;

/**
 * The view model's pen colour is the page's ink colour.
 */
public class PenColorObserver implements Observer {
    public final NoteEditFragment fragment;

    public PenColorObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Integer value = (Integer) obj;
        if (value != null) {
            fragment.mainBinding.noteView.setPenColor(value);
        }
    }
}
