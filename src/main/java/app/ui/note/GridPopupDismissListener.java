/*
 * Turns drawing back on in the note's view model whenever the colour grid closes, whether a cell
 * click dismissed it or something else.
 */
package app.ui.note;

import android.widget.PopupWindow;

/**
 * Drawing comes back when the colour grid closes.
 */
public class GridPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment fragment;

    public GridPopupDismissListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.noteViewModel.setDrawingEnabled(true);
    }
}
