package app.ui.note;

import android.view.View;

/**
 * A long press chooses the tool and opens its size popup.
 */
public class MarkerLongClickListener implements View.OnLongClickListener {
    public final NoteEditFragment fragment;

    public MarkerLongClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        new MarkerClickListener(fragment).onClick(v);
        fragment.showBrushSizeDialog();
        return true;
    }
}
