package app.ui.note;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The confirm button of the size popup closes it; the sliders have already applied their steps.
 */
public class BrushSizeConfirmListener implements View.OnClickListener {
    public final NoteEditFragment fragment;
    public final PopupWindow popup;

    public BrushSizeConfirmListener(NoteEditFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
