package app.ui;

import android.view.View;

import app.notes.entity.NoteRecord;

/**
 * Click on a focused note card: hands the click to the note's callback.
 */
public class NoteEditClick implements View.OnClickListener {
    public final NoteRecord note;

    public NoteEditClick(NoteRecord note) {
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        if (note.callback instanceof View.OnClickListener) {
            ((View.OnClickListener) note.callback).onClick(v);
        }
    }
}
