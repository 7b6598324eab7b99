package app.model;

import androidx.room.Relation;

import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;

/** A note with the folder that its groupId names, as the folder search lists it. */
public class ExtendedRecord extends NoteRecord {
    @Relation(parentColumn = "groupId", entityColumn = "id")
    public FolderItem attachment;
}
