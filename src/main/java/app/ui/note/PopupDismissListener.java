package app.ui.note;

import android.widget.PopupWindow;

// popup window close
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteEditFragment host;

    public PopupDismissListener(NoteEditFragment _host) {
        this.host = _host;
    }

    @Override
    public void onDismiss() {
        // Saves only if the preview popup is still showing when this dismiss fires. Resources are
        // released on every dismiss.
        if (this.host.previewPopup.isShowing()) {
            this.host.saveNoteImage(false);
        }
        NoteEditFragment.getNoteViewModel(this.host).releaseResources();
    }
}
