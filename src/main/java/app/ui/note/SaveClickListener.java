package app.ui.note;

import android.view.View;

import app.util.AppUtils;

public class SaveClickListener implements View.OnClickListener {
    public final SortDialog owner;

    public SaveClickListener(SortDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // Each marked note is submitted on its own, then the current selection as one more
            // submission.
            for (int index = 0; index < SortDialog.getNoteAdapter(owner).markedNotes.size(); index++) {
                SortDialog.getNoteRepository(owner).submit(SortDialog.getNoteAdapter(owner).markedNotes.get(index));
            }
            SortDialog.getNoteRepository(owner).submit(SortDialog.getNoteAdapter(owner).collectSelection(false));
        } catch (Exception e) {
            System.out.println(AppUtils.newBuilder("Error ").append(e.getMessage()).toString());
        }

        // Selection mode is always left after a save, whether or not it succeeded.
        SortDialog.getNoteAdapter(owner).setSelectionMode(false);
        SortDialog.getBinding(owner).setMultiSelect(false);
        SortDialog.resetSelection(owner);

    }
}
