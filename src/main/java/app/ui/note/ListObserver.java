package app.ui.note;

import b.o.s;

import java.util.List;

public class ListObserver implements s {
    public final ReplayNoteFragment owner;

    public ListObserver(ReplayNoteFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(Object obj) {
        List o = (List) obj;
        // Null emissions are ignored.
        if (o != null) {
            // Only the first non-null list sets the max; later lists leave the seek range
            // unchanged.
            if (!ReplayNoteFragment.isMaxSet(owner)) {
                ReplayNoteFragment.getBinding(owner).seekBar.setMax(o.size());
                ReplayNoteFragment.setMaxSet(owner, true);
            }
        }
    }
}
