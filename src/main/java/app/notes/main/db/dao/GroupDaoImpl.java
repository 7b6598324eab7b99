/*
 * Holds the Room database for the groups table; it defines no queries.
 */
package app.notes.main.db.dao;

import androidx.room.RoomDatabase;

public final class GroupDaoImpl implements GroupDao {
    public final RoomDatabase database;

    public GroupDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
