package app.notes.main.db.dao;

/** The tag_map table that links notes to their tags. */
public interface TagMapDao {
}
