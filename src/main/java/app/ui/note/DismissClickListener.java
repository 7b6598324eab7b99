/*
 * Keeps the edit fragment given at construction and, on each click, fetches its popup through the
 * static getGridPopup accessor.
 */
package app.ui.note;

import android.view.View;

// Dismisses the fragment's grid popup on click.
public class DismissClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public DismissClickListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NoteEditFragment.getGridPopup(fragment).dismiss();
    }
}
