package app.notes.main.db.dao;

/** The groups table; its rows are read and written through {@link TagDao}. */
public interface GroupDao {
}
