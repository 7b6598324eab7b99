/*
 * Handles the save click in NoteListFragment. It submits each marked note and then the collected
 * selection to the note repository. Afterwards it leaves multi-select mode in the adapter and
 * binding and resets the fragment's selection.
 */
package app.ui.note;

import android.view.View;

import app.util.AppUtils;

public class SaveClickListener implements View.OnClickListener {
    public final NoteListFragment owner;

    public SaveClickListener(NoteListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any exception is only printed, and the reset below still runs. Selection mode therefore
        // ends even if a submit fails partway.
        try {
            for (int index = 0; index < NoteListFragment.getNoteAdapter(owner).markedNotes.size(); index++) {
                NoteListFragment.getNoteRepository(owner).submit(NoteListFragment.getNoteAdapter(owner).markedNotes.get(index));
            }
            NoteListFragment.getNoteRepository(owner).submit(NoteListFragment.getNoteAdapter(owner).collectSelection(false));
        } catch (Exception e) {
            System.out.println(AppUtils.newBuilder("Error ").append(e.getMessage()).toString());
        }

        NoteListFragment.getNoteAdapter(owner).setSelectionMode(false);
        NoteListFragment.getBinding(owner).setMultiSelect(false);
        NoteListFragment.resetSelection(owner);

    }
}
