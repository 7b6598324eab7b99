/*
 * Pushes each new list of the group's notes into the grid adapter and, once groupInfo is set,
 * refreshes the selection title so it matches the new list.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import app.notes.entity.NoteRecord;

import java.util.List;

/** Puts the group's notes into the grid. */
public class GroupListObserver implements Observer<List<NoteRecord>> {
    public final GroupNoteFragment fragment;

    public GroupListObserver(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<NoteRecord> notes) {
        fragment.adapter.setNotes(notes);
        if (fragment.groupInfo != null) {
            GroupNoteFragment.updateSelectionTitle(fragment);
        }
    }
}
