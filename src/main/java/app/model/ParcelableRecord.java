/*
 * Moves a note between screens by writing each field to a Parcel and reading the fields back in
 * the same order. Nullable boxed fields go through writeValue and readValue, so a null survives
 * the trip. Booleans travel as the ints 1 and 0. The copy constructor duplicates every field, the
 * @Ignore ones included, and shares the Date objects rather than cloning them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A note as the screens pass it around in bundles: the columns of the notes table, and the few
 * values the editor reads beside them.
 */
public class ParcelableRecord extends RecordInfo implements Parcelable {
    /**
     * With autoGenerate, Room assigns the key when a row is inserted with id 0, so a record built
     * in memory keeps id 0 until it is stored.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int cloundId;
    public int usn;
    public String title;
    public String imageFilePath;
    public String text;
    public String lang;
    public Date createTime;
    public Date updateTime;
    public int rotation;
    /** A drawable name when shorter than 20 characters, else the path of a picture file. */
    public String paper;
    public int paperBackgroundTotalNum;
    /**
     * Boxed, so it may be null; the parcel code sends it with writeValue so that the null arrives
     * intact.
     */
    public Integer groupId;
    public boolean isCollected;
    public boolean isPrivate;
    public Integer ngroupid;
    /** The createTime, in milliseconds, of the folder that holds the note. */
    public Long upperFolder;
    public String backupJson;
    public boolean isRecognitionTxt;
    public boolean isTranslationTxt;
    public boolean isCloundAddNote;
    public boolean isCloundUpdateNote;
    public boolean isCloundDeleteNote;

    /**
     * Room ignores these three fields, but they still travel in the parcel and through the copy
     * constructor.
     */
    @Ignore
    public int level;
    @Ignore
    public String imageUrl;
    @Ignore
    public String ownerId;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public ParcelableRecord() {
    }

    /** Copies every column of the given record. */
    public ParcelableRecord(ParcelableRecord other) {
        // The Date fields copy only the reference, so both records share the same Date objects,
        // and changing one in place shows in both.
        id = other.id;
        cloundId = other.cloundId;
        usn = other.usn;
        title = other.title;
        imageFilePath = other.imageFilePath;
        text = other.text;
        lang = other.lang;
        createTime = other.createTime;
        updateTime = other.updateTime;
        rotation = other.rotation;
        paper = other.paper;
        paperBackgroundTotalNum = other.paperBackgroundTotalNum;
        groupId = other.groupId;
        isCollected = other.isCollected;
        isPrivate = other.isPrivate;
        ngroupid = other.ngroupid;
        upperFolder = other.upperFolder;
        backupJson = other.backupJson;
        isRecognitionTxt = other.isRecognitionTxt;
        isTranslationTxt = other.isTranslationTxt;
        isCloundAddNote = other.isCloundAddNote;
        isCloundUpdateNote = other.isCloundUpdateNote;
        isCloundDeleteNote = other.isCloundDeleteNote;
        level = other.level;
        imageUrl = other.imageUrl;
        ownerId = other.ownerId;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field in
     * one method without the other shifts every later read and yields wrong values.
     */
    protected ParcelableRecord(Parcel in) {
        id = in.readInt();
        cloundId = in.readInt();
        usn = in.readInt();
        title = in.readString();
        imageFilePath = in.readString();
        text = in.readString();
        lang = in.readString();
        // readSerializable returns null when null was written, so either date may be absent after
        // unparcelling.
        createTime = (Date) in.readSerializable();
        updateTime = (Date) in.readSerializable();
        rotation = in.readInt();
        paper = in.readString();
        paperBackgroundTotalNum = in.readInt();
        // readValue returns the boxed value, or null when writeValue was given null, which keeps
        // the Integer and Long fields nullable.
        groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero int reads as true; writeToParcel only ever sends 1 or 0.
        isCollected = in.readInt() != 0;
        isPrivate = in.readInt() != 0;
        ngroupid = (Integer) in.readValue(Integer.class.getClassLoader());
        upperFolder = (Long) in.readValue(Long.class.getClassLoader());
        backupJson = in.readString();
        isRecognitionTxt = in.readInt() != 0;
        isTranslationTxt = in.readInt() != 0;
        isCloundAddNote = in.readInt() != 0;
        isCloundUpdateNote = in.readInt() != 0;
        isCloundDeleteNote = in.readInt() != 0;
        level = in.readInt();
        imageUrl = in.readString();
        ownerId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. It must match the Parcel constructor field for field, 26
        // values in all.
        dest.writeInt(id);
        dest.writeInt(cloundId);
        dest.writeInt(usn);
        dest.writeString(title);
        dest.writeString(imageFilePath);
        dest.writeString(text);
        dest.writeString(lang);
        dest.writeSerializable(createTime);
        dest.writeSerializable(updateTime);
        dest.writeInt(rotation);
        dest.writeString(paper);
        dest.writeInt(paperBackgroundTotalNum);
        // writeValue writes a type marker before the value, so a null groupId is sent as null
        // instead of failing to unbox as an int would.
        dest.writeValue(groupId);
        dest.writeInt(isCollected ? 1 : 0);
        dest.writeInt(isPrivate ? 1 : 0);
        dest.writeValue(ngroupid);
        dest.writeValue(upperFolder);
        dest.writeString(backupJson);
        dest.writeInt(isRecognitionTxt ? 1 : 0);
        dest.writeInt(isTranslationTxt ? 1 : 0);
        dest.writeInt(isCloundAddNote ? 1 : 0);
        dest.writeInt(isCloundUpdateNote ? 1 : 0);
        dest.writeInt(isCloundDeleteNote ? 1 : 0);
        dest.writeInt(level);
        dest.writeString(imageUrl);
        dest.writeString(ownerId);
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds the record from a parcel through this field, which must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ParcelableRecord> CREATOR = new Creator<ParcelableRecord>() {
        @Override
        public ParcelableRecord createFromParcel(Parcel in) {
            return new ParcelableRecord(in);
        }

        @Override
        public ParcelableRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new ParcelableRecord[size];
        }
    };
}
