package app.notes.main.db.dao;

import androidx.lifecycle.LiveData;

import app.notes.entity.PageItem;

import java.util.List;

/** The strokes of the notes (paths table), in their order. */
public interface PathDao {
    /** The note's last stroke, or null when it has none. */
    PageItem getLastPage(int noteId);

    void insertPages(List<PageItem> pages);

    void deletePagesByNote(int noteId);

    LiveData<List<PageItem>> getPagesLive(int noteId);

    List<PageItem> getPagesByNote(int noteId);
}
