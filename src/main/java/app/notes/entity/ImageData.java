package app.notes.entity;

import android.graphics.Rect;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A picture placed on a note, a row of the images table. Two instances are equal when they are
 * the same stored picture, so an edited copy still finds its original in a list.
 */
@Entity(tableName = "images")
public class ImageData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int noteId;
    public String uri;
    public int left;
    public int top;
    public int width;
    public int height;
    public float rotation;

    public ImageData() {
    }

    public ImageData(ImageData other) {
        id = other.id;
        noteId = other.noteId;
        uri = other.uri;
        left = other.left;
        top = other.top;
        width = other.width;
        height = other.height;
        rotation = other.rotation;
    }

    public Rect getBounds() {
        return new Rect(left, top, left + width, top + height);
    }

    public void setBounds(Rect bounds) {
        left = bounds.left;
        top = bounds.top;
        width = bounds.width();
        height = bounds.height();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageData)) {
            return false;
        }
        ImageData other = (ImageData) o;
        return id == other.id && noteId == other.noteId
                && (uri == null ? other.uri == null : uri.equals(other.uri));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * id + noteId) + (uri == null ? 0 : uri.hashCode());
    }
}
