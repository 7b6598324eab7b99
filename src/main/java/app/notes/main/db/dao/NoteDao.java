package app.notes.main.db.dao;

import androidx.lifecycle.LiveData;

import app.model.ExtendedRecord;
import app.notes.entity.NoteRecord;

import java.util.List;

/** The notes table. The search methods take a LIKE pattern. */
public interface NoteDao {
    /** The notes not flagged as deleted, newest change first. */
    LiveData<List<NoteRecord>> getActiveNotes();

    /** Every note, the deleted ones too, newest change first. */
    LiveData<List<NoteRecord>> getAllNotes();

    NoteRecord getNote(int id);

    long insertNote(NoteRecord note);

    void updateNote(NoteRecord note);

    /** Deletes the note with its strokes and pictures. */
    void deleteNote(int id);

    /** Live notes whose title or text matches. */
    LiveData<List<NoteRecord>> searchNotes(String like);

    /** Live notes whose title matches. */
    LiveData<List<NoteRecord>> searchNotesByName(String like);

    /** Live notes in the given folder (its createTime) whose title matches, with their folders. */
    LiveData<List<ExtendedRecord>> searchNotesInFolder(long folder, String like);

    /** Live notes in any folder whose title matches, with their folders. */
    LiveData<List<ExtendedRecord>> searchNotesInFolderAll(long folder, String like);
}
