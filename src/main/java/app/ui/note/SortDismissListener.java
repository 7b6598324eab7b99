package app.ui.note;

import android.widget.PopupWindow;

/** Closing the sort popup ends its name editing. */
public class SortDismissListener implements PopupWindow.OnDismissListener {
    public final NoteListFragment fragment;

    public SortDismissListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.sortBinding.setEditing(false);
    }
}
