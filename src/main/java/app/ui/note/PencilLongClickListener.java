package app.ui.note;

import android.view.View;

/**
 * A long press chooses the tool and opens its size popup.
 */
public class PencilLongClickListener implements View.OnLongClickListener {
    public final NoteEditFragment fragment;

    public PencilLongClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        new PencilClickListener(fragment).onClick(v);
        fragment.showBrushSizeDialog();
        return true;
    }
}
