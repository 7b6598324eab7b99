package app.ui.note;

import android.view.View;

// Dismisses the fragment's grid popup on click.
public class DismissClickListener implements View.OnClickListener {
    public final NoteEditFragment dialog;

    public DismissClickListener(NoteEditFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The grid popup must already exist, or this click throws.
        NoteEditFragment.getGridPopup(dialog).dismiss();
    }
}
