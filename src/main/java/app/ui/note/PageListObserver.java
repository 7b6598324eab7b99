package app.ui.note;

import androidx.lifecycle.Observer;
import app.notes.entity.ImageData;
import java.util.List;

/**
 * The pictures stored with the note: the view model takes them to show, and the bar their number.
 */
public class PageListObserver implements Observer {
    public final NoteEditFragment fragment;

    public PageListObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List<ImageData> value = (List<ImageData>) obj;
        fragment.bottomBinding.setCount(value == null ? 0 : value.size());
        fragment.noteViewModel.setPages(value, false);
    }
}
