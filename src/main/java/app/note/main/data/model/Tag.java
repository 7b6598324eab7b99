package app.note.main.data.model;

/** A tag that a note can carry, shown as a chip. */
public class Tag {
    public String name;

    public Tag() {
    }
}
