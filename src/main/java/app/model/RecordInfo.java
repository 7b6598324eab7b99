package app.model;

/**
 * The pen's page status that the main screen shows, and the root of the note records, which the
 * note screens hand around under this type.
 */
public class RecordInfo {
    public boolean hidden;
    public boolean enabled;
    public int pageCount;
}
