package app.ui.note;

import android.widget.PopupWindow;

/**
 * Auto-save, off while the size popup is open, comes back when it closes.
 */
public class BrushPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment fragment;

    public BrushPopupDismissListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.noteViewModel.setAutoSave(true);
    }
}
