package app.notes.core.ui.note;

import android.widget.PopupWindow;

import app.ui.note.NoteEditFragment;

/**
 * Drawing, turned off while the tool popup is open, comes back when it closes.
 */
public class ToolPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment fragment;

    public ToolPopupDismissListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.noteViewModel.setDrawingEnabled(true);
    }
}
