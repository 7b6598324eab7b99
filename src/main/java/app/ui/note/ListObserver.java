/*
 * Observes a list for ReplayNoteFragment. The first time a non-null list arrives, it sets the
 * replay seek bar's max to the list size.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import java.util.List;

public class ListObserver implements Observer {
    public final ReplayNoteFragment owner;

    public ListObserver(ReplayNoteFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            // Once the flag is set, later emissions leave the max alone even if the list size
            // changes.
            if (!ReplayNoteFragment.isMaxSet(owner)) {
                ReplayNoteFragment.getBinding(owner).seekBar.setMax(list.size());
                ReplayNoteFragment.setMaxSet(owner, true);
            }
        }
    }
}
