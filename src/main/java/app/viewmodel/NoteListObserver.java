/*
 * Feeds each page-list emission into NoteDetailViewModel, storing it as the cached notes before
 * setting notesLive, so later paging calls see the same list observers received.
 */
package app.viewmodel;

import app.notes.entity.PageItem;

import java.util.List;
import androidx.lifecycle.Observer;

public class NoteListObserver implements Observer {
    public final NoteDetailViewModel detail;

    public NoteListObserver(NoteDetailViewModel detail) {
        this.detail = detail;
    }

    @Override
    public void onChanged(Object o) {
        List<PageItem> pageItems = (List<PageItem>) o;
        this.detail.notes = pageItems;
        this.detail.notesLive.setValue(pageItems);
    }
}
