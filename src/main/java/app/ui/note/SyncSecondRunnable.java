package app.ui.note;

import com.pelvafen.benminote.ui.MainActivity;

/** Half a second later the sync switch the list menu turned on goes off again. */
public class SyncSecondRunnable implements Runnable {
    public final PopupCallbacks outer;

    public SyncSecondRunnable(PopupCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.owner.getActivity() != null) {
            ((MainActivity) outer.owner.getActivity()).setSyncEnabled(false);
        }
    }
}
