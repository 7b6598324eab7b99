package app.ui.note;

/** A second after the list menu's sync: the list is shown again. */
public class SyncFirstRunnable implements Runnable {
    public final PopupCallbacks outer;

    public SyncFirstRunnable(PopupCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.owner.isAdded()) {
            outer.owner.refreshNotes();
        }
    }
}
