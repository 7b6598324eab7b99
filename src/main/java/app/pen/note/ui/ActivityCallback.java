package app.pen.note.ui;

/** What the main screen's empty-list item calls on the list page. */
public interface ActivityCallback {
    void onItemClick();
}
