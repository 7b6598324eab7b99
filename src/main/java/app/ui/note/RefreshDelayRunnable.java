package app.ui.note;

/** The list menu's refresh, run half a second after it was asked for. */
public class RefreshDelayRunnable implements Runnable {
    public final PopupCallbacks outer;

    public RefreshDelayRunnable(PopupCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.owner.refreshNotes();
        NoteListFragment.setRefreshing(outer.owner, false);
    }
}
