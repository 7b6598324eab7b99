package app.data.entity;

import app.model.ParcelableRecord;

/** A note as a list row shows it, with its row states. */
public class NoteEntity extends ParcelableRecord {
    public boolean selected;
    public boolean pinned;
    public boolean highlighted;
    public String coverPath;
}
