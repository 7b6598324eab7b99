/*
 * Holds the database for the tag_map table. The class declares no queries.
 */
package app.notes.main.db.dao;

import androidx.room.RoomDatabase;

public final class TagMapDaoImpl implements TagMapDao {
    public final RoomDatabase database;

    public TagMapDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
