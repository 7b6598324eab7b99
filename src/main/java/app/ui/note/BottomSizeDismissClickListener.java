package app.ui.note;

import android.view.View;

/**
 * The close button of the second debug popup.
 */
public class BottomSizeDismissClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public BottomSizeDismissClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sizePopup.dismiss();
    }
}
