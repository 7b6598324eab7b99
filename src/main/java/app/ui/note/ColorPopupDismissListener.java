package app.ui.note;

import android.widget.PopupWindow;

/**
 * When the colour popup closes, its closing timer stops.
 */
public class ColorPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment fragment;

    public ColorPopupDismissListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.fadeTimer.cancel();
    }
}
