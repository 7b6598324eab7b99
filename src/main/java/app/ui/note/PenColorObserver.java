package app.ui.note;

import b.o.s;

/**
 * The view model's pen colour is the page's ink colour.
 */
public class PenColorObserver implements s {
    public final NoteEditFragment fragment;

    public PenColorObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        Integer value = (Integer) obj;
        if (value != null) {
            fragment.mainBinding.noteView.setPenColor(value);
        }
    }
}
