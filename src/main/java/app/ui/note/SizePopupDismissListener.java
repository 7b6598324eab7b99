package app.ui.note;

import android.widget.PopupWindow;

/**
 * When the first debug popup closes, its timer stops.
 */
public class SizePopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment fragment;

    public SizePopupDismissListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.hideTimer.cancel();
    }
}
