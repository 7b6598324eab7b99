/*
 * Reads and writes the paths table with plain SQL through the shared helpers, turning each row
 * into a PageItem whose points readPage parses from pathData. Strokes are sorted by order and then
 * id: ascending for a note's list and descending for its last stroke. Because of that, getLastPage
 * returns the last element of getPagesByNote.
 */
package app.notes.main.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;

import java.util.List;

import static app.notes.db.NoteDaoImpl.acquire;
import static app.notes.db.NoteDaoImpl.execute;
import static app.notes.db.NoteDaoImpl.read;

/**
 * The strokes of the paths table, written by hand in the form Room gives its DAOs. A stroke's
 * points are stored in pathData as "x,y,width,pressure" entries separated by ';'.
 */
public final class PathDaoImpl implements PathDao {
    public final RoomDatabase database;

    public PathDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    private static PageItem readPage(Cursor cursor) {
        PageItem page = new PageItem();
        page.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        page.noteId = cursor.getInt(cursor.getColumnIndexOrThrow("noteId"));
        page.order = cursor.getInt(cursor.getColumnIndexOrThrow("order"));
        page.penType = cursor.getInt(cursor.getColumnIndexOrThrow("penType"));
        page.color = cursor.getInt(cursor.getColumnIndexOrThrow("color"));
        page.thickness = cursor.getInt(cursor.getColumnIndexOrThrow("thickness"));
        page.groupId = cursor.getInt(cursor.getColumnIndexOrThrow("groupId"));
        page.pathData = cursor.getString(cursor.getColumnIndexOrThrow("pathData"));
        // Null or empty text leaves points empty. For example, "10.5,20,3,0.8;11,21" gives two
        // points: (10.5, 20) with width 3 and pressure 0.8, and (11, 21) with width and pressure
        // 0. A trailing ';' is dropped by split, but an empty entry in the middle, or one with a
        // single number, makes the read throw.
        if (page.pathData != null && !page.pathData.isEmpty()) {
            for (String entry : page.pathData.split(";")) {
                String[] fields = entry.split(",");
                StrokePoint point = new StrokePoint(Double.parseDouble(fields[0]), Double.parseDouble(fields[1]));
                point.width = fields.length > 2 ? Float.parseFloat(fields[2]) : 0;
                point.pressure = fields.length > 3 ? Float.parseFloat(fields[3]) : 0;
                page.points.add(point);
            }
        }
        return page;
    }

    @Override
    public PageItem getLastPage(int noteId) {
        // The highest order wins, and among equal orders the highest id, which is the stroke
        // inserted last.
        List<PageItem> pages = read(database,
                acquire("SELECT * FROM paths WHERE noteId = ? ORDER BY `order` DESC, id DESC LIMIT 1", noteId),
                PathDaoImpl::readPage);
        return pages.isEmpty() ? null : pages.get(0);
    }

    @Override
    public void insertPages(List<PageItem> pages) {
        database.runInTransaction(() -> {
            for (PageItem page : pages) {
                // Only pathData is written, so the caller must fill it to match points. The id is
                // left out so each row gets a new one, and order is quoted because it is an SQL
                // keyword. The transaction makes the batch all or nothing.
                execute(database, "INSERT INTO paths (noteId, `order`, penType, color, thickness, groupId, pathData)"
                                + " VALUES (?,?,?,?,?,?,?)", page.noteId, page.order, page.penType, page.color,
                        page.thickness, page.groupId, page.pathData);
            }
        });
    }

    @Override
    public void deletePagesByNote(int noteId) {
        execute(database, "DELETE FROM paths WHERE noteId = ?", noteId);
    }

    @Override
    public LiveData<List<PageItem>> getPagesLive(int noteId) {
        // Re-runs getPagesByNote each time the paths table is reported changed.
        return database.getInvalidationTracker().createLiveData(new String[]{"paths"}, false,
                () -> getPagesByNote(noteId));
    }

    @Override
    public List<PageItem> getPagesByNote(int noteId) {
        return read(database, acquire("SELECT * FROM paths WHERE noteId = ? ORDER BY `order`, id", noteId),
                PathDaoImpl::readPage);
    }
}
