package app.ui;

import android.view.View;

import app.notes.entity.NoteRecord;

/**
 * Long click on a note card that is not focused: hands it to the note's callback.
 */
public class NoteDeleteLongClick implements View.OnLongClickListener {
    public final NoteRecord note;

    public NoteDeleteLongClick(NoteRecord note) {
        this.note = note;
    }

    @Override
    public boolean onLongClick(View v) {
        return note.callback instanceof View.OnLongClickListener
                && ((View.OnLongClickListener) note.callback).onLongClick(v);
    }
}
