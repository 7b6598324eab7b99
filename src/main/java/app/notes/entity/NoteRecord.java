package app.notes.entity;

import android.os.Parcel;

import androidx.room.Entity;
import androidx.room.Ignore;

import app.model.ParcelableRecord;

/**
 * One note, a row of the notes table. The columns live in {@link ParcelableRecord}; the fields
 * here are what the list and detail screens keep beside a note while showing it.
 */
@Entity(tableName = "notes")
public class NoteRecord extends ParcelableRecord {
    @Ignore
    public boolean isSelected;
    @Ignore
    public int folderLevel;
    @Ignore
    public int syncState;
    @Ignore
    public boolean isGlobal;
    @Ignore
    public String cover;
    @Ignore
    public int numberOfResources;
    @Ignore
    public String description;
    @Ignore
    public ParcelableRecord state;
    @Ignore
    public String subtitle;
    @Ignore
    public Object callback;
    @Ignore
    public ParcelableRecord record;
    @Ignore
    public String orderText;
    @Ignore
    public String dateText;

    public NoteRecord() {
    }

    public NoteRecord(ParcelableRecord other) {
        super(other);
    }

    protected NoteRecord(Parcel in) {
        super(in);
    }

    public static final Creator<NoteRecord> CREATOR = new Creator<NoteRecord>() {
        @Override
        public NoteRecord createFromParcel(Parcel in) {
            return new NoteRecord(in);
        }

        @Override
        public NoteRecord[] newArray(int size) {
            return new NoteRecord[size];
        }
    };
}
