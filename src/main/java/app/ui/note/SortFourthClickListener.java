/*
 * Flips the note list's ascending flag and passes the new direction to the popup's label and its
 * colour, to the adapter, and to a fresh sort of the listed notes.
 */
package app.ui.note;

import android.graphics.Color;
import android.view.View;

/** The sort popup's fourth entry turns the order round (ascending or descending). */
public class SortFourthClickListener implements View.OnClickListener {
    public final NoteListFragment fragment;

    public SortFourthClickListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.ascending = !fragment.ascending;
        fragment.sortBinding.setSortState(fragment.ascending);
        // Green text marks ascending and red marks descending.
        fragment.sortBinding.stateText.setTextColor(fragment.ascending ? Color.rgb(112, 158, 0) : Color.rgb(158, 0, 0));
        fragment.noteAdapter.ascending = fragment.ascending;
        // The current items are sorted again under the unchanged sort order, now in the new
        // direction.
        NoteListFragment.sortNotes(fragment, NoteListFragment.getNoteItems(fragment), fragment.sortOrder);
    }
}
