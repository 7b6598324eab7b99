package app.ui;

import android.view.View;

import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;

/**
 * Click on a note card that is not focused: hands the click, with the card's state, to the note's
 * callback.
 */
public class NoteEditLongClick implements View.OnClickListener {
    public final NoteRecord note;
    public final ParcelableRecord state;

    public NoteEditLongClick(NoteRecord note, ParcelableRecord state) {
        this.note = note;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        if (note.callback instanceof View.OnClickListener) {
            ((View.OnClickListener) note.callback).onClick(v);
        }
    }
}
