package app.ui.note;

import android.view.View;

/**
 * A long press chooses the tool and opens its size popup.
 */
public class EraserLongClickListener implements View.OnLongClickListener {
    public final NoteEditFragment fragment;

    public EraserLongClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        new EraserClickListener(fragment).onClick(v);
        fragment.showBrushSizeDialog();
        return true;
    }
}
