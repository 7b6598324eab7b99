package app.viewmodel;

import app.notes.entity.PageItem;

import java.util.List;

public class NoteListObserver implements b.o.s {
    public final NoteDetailViewModel detail;

    public NoteListObserver(NoteDetailViewModel detail) {
        this.detail = detail;
    }

    @Override
    public void a(Object o) {
        List<PageItem> pageItems = (List<PageItem>) o;
        this.detail.notes = pageItems;
        this.detail.notesLive.b(pageItems);
    }
}
