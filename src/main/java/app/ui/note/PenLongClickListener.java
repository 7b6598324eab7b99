package app.ui.note;

import android.view.View;

/**
 * A long press chooses the tool and opens its size popup.
 */
public class PenLongClickListener implements View.OnLongClickListener {
    public final NoteEditFragment fragment;

    public PenLongClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        new PenClickListener(fragment).onClick(v);
        fragment.showBrushSizeDialog();
        return true;
    }
}
