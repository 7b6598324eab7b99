package app.ui.note;

import java.util.List;

import b.o.s;

import app.notes.entity.NoteRecord;

/** Refills the "mine" page's note list from the store. */
public class NotesObserver implements s<List<NoteRecord>> {
    public final RecognitionFragment fragment;

    public NotesObserver(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<NoteRecord> notes) {
        fragment.cloudNotes.clear();
        if (notes != null) {
            fragment.cloudNotes.addAll(notes);
        }
    }
}
