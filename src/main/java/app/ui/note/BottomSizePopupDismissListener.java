package app.ui.note;

import android.widget.PopupWindow;

/**
 * When the second debug popup closes, its timer stops.
 */
public class BottomSizePopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment fragment;

    public BottomSizePopupDismissListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.hideTimer.cancel();
    }
}
