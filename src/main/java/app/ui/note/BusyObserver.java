/*
 * Drives the note view's enabled state and a progress popup, made once on first use, from one
 * boolean live value.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * While the note is busy the page takes no ink and a progress popup shows.
 */
public class BusyObserver implements Observer<Boolean> {
    public final NoteEditFragment fragment;

    public BusyObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // A null value counts as not busy.
        boolean busy = value != null && value;
        fragment.mainBinding.noteView.setEnabled(!busy);
        // The popup is created once and reused: a bare ProgressBar sized to its content.
        if (fragment.progressPopup == null) {
            fragment.progressPopup = new PopupWindow(new ProgressBar(fragment.getContext()),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View root = fragment.mainBinding.getRoot();
        // Showing needs the root attached to a window. A busy value before then still disables the
        // view, but no popup appears until the next busy value.
        if (busy && root.getWindowToken() != null) {
            fragment.progressPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        } else if (!busy) {
            fragment.progressPopup.dismiss();
        }
    }
}
