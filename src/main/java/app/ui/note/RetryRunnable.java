/*
 * Reaches the note list fragment through outer.request.owner.fragment and reloads it with that
 * fragment's own current folder and order, so the refreshed list keeps the same selection.
 */
package app.ui.note;

import com.pelvafen.benminote.ui.MainActivity;

// Turns the sync state off, then reloads the note list fragment.
public class RetryRunnable implements Runnable {
    public final RetryTask outer;

    public RetryRunnable(RetryTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        MainActivity parent = (MainActivity) outer.request.owner.fragment.getActivity();
        parent.setSyncEnabled(false);
        NoteListFragment owner = outer.request.owner.fragment;
        NoteListFragment.loadNotes(owner, NoteListFragment.getCurrentFolder(owner), NoteListFragment.getCurrentOrder(outer.request.owner.fragment));
    }
}
