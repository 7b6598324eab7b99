package app.notes.entity;

/** A kind of note that the search page can filter by. */
public class NoteType {
}
