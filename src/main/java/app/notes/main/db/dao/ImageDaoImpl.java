/*
 * Reads and writes the images table with plain SQL through the shared acquire, read and execute
 * helpers, mapping each row to an ImageData with readImage. getByNoteId wraps getImages in
 * LiveData that re-runs each time the images table is reported changed.
 */
package app.notes.main.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.notes.entity.ImageData;

import java.util.List;

import static app.notes.db.NoteDaoImpl.acquire;
import static app.notes.db.NoteDaoImpl.execute;
import static app.notes.db.NoteDaoImpl.read;

/** The pictures of the images table, written by hand in the form Room gives its DAOs. */
public final class ImageDaoImpl implements ImageDao {
    public final RoomDatabase database;

    public ImageDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Columns are looked up by name, so a missing column throws rather than reading the wrong one.
     */
    private static ImageData readImage(Cursor cursor) {
        ImageData image = new ImageData();
        image.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        image.noteId = cursor.getInt(cursor.getColumnIndexOrThrow("noteId"));
        image.uri = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
        image.left = cursor.getInt(cursor.getColumnIndexOrThrow("left"));
        image.top = cursor.getInt(cursor.getColumnIndexOrThrow("top"));
        image.width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
        image.height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
        image.rotation = cursor.getFloat(cursor.getColumnIndexOrThrow("rotation"));
        return image;
    }

    @Override
    public List<ImageData> getImages(int noteId) {
        // Ordering by the autoincrement id returns a note's pictures in insertion order.
        return read(database, acquire("SELECT * FROM images WHERE noteId = ? ORDER BY id", noteId), ImageDaoImpl::readImage);
    }

    @Override
    public LiveData<List<ImageData>> getByNoteId(int noteId) {
        return database.getInvalidationTracker().createLiveData(new String[]{"images"}, false, () -> getImages(noteId));
    }

    @Override
    public void insertImages(List<ImageData> images) {
        // One transaction covers the whole list, so a failure part way keeps none of the rows. The
        // id is left out, so each row gets a new one while the passed objects keep their old id.
        database.runInTransaction(() -> {
            for (ImageData image : images) {
                execute(database, "INSERT INTO images (noteId, uri, `left`, `top`, width, height, rotation)"
                                + " VALUES (?,?,?,?,?,?,?)", image.noteId, image.uri, image.left, image.top,
                        image.width, image.height, image.rotation);
            }
        });
    }

    @Override
    public void deleteImagesByNote(int noteId) {
        // Removes every picture of the note in one statement; a note with none is left as it is.
        execute(database, "DELETE FROM images WHERE noteId = ?", noteId);
    }
}
