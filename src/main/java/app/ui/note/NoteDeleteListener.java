/*
 * Collects the notes at the adapter's selected positions, hands them to the repository's
 * removeRecords, then leaves select mode and refreshes the title.
 */
package app.ui.note;

import android.view.View;

import app.notes.entity.NoteRecord;

import java.util.ArrayList;
import java.util.List;

/** Confirms deleting the selected notes of the group page (marked deleted), then leaves select mode. */
public class NoteDeleteListener implements View.OnClickListener {
    public final GroupNoteFragment fragment;

    public NoteDeleteListener(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        List<NoteRecord> notes = new ArrayList<>();
        // Positions index the adapter's current notes list; with nothing selected an empty list
        // goes to removeRecords.
        for (Integer position : fragment.adapter.selectedItems) {
            notes.add(fragment.adapter.notes.get(position));
        }
        fragment.viewModel.repository.removeRecords(notes);
        fragment.adapter.setSelectMode(false);
        GroupNoteFragment.updateSelectionTitle(fragment);
    }
}
