/*
 * Keeps search keywords in the searchHistories table through NoteDaoImpl's static helpers. Each
 * call is its own statement and transaction.
 */
package app.notes.db;

import androidx.room.RoomDatabase;

import java.util.List;

/** The keywords a person searched for (table searchHistories), newest first; a keyword is kept once. */
public class SearchHistoryDao {
    public final RoomDatabase database;

    public SearchHistoryDao(RoomDatabase database) {
        this.database = database;
    }

    public List<String> getKeywords() {
        // Rows with the same time come out with the higher id, the later insert, first.
        return NoteDaoImpl.read(database, NoteDaoImpl.acquire("SELECT keyword FROM searchHistories ORDER BY time DESC, id DESC"),
                cursor -> cursor.getString(0));
    }

    public void add(String keyword, long time) {
        // Deleting first leaves one row per keyword and moves a repeated search to the top with
        // its new time.
        delete(keyword);
        NoteDaoImpl.execute(database, "INSERT INTO searchHistories (keyword, time) VALUES (?, ?)", keyword, time);
    }

    public void delete(String keyword) {
        NoteDaoImpl.execute(database, "DELETE FROM searchHistories WHERE keyword = ?", keyword);
    }
}
