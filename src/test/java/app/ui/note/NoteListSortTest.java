/*
 * Calls NoteListAdapter.sort directly, without Android, on a mixed list of one folder and three
 * notes. The list is sorted in place, and passing false reverses the title order.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;

import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The home list's three sort orders: folders stay first, the notes follow in the chosen order. */
public class NoteListSortTest {
    private static NoteRecord note(int id, String title, long made, long changed) {
        NoteRecord note = new NoteRecord();
        note.id = id;
        note.title = title;
        note.createTime = new Date(made);
        note.updateTime = new Date(changed);
        return note;
    }

    /**
     * Folders map to their negated id, so folder 9 reads as -9 and cannot clash with a note id.
     */
    private static List<Integer> ids(List<Object> rows) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(row instanceof NoteRecord ? ((NoteRecord) row).id : -((FolderItem) row).id);
        }
        return ids;
    }

    @Test
    public void ordersByChangeCreationAndTitleWithFoldersFirst() {
        FolderItem folder = new FolderItem();
        folder.id = 9;
        List<Object> rows = new ArrayList<>(Arrays.asList(
                note(1, "b", 300, 100), folder, note(2, "c", 100, 300), note(3, "a", 200, 200)));

        // Keys as id (created, changed, title) are 1 (300, 100, b), 2 (100, 300, c) and 3 (200,
        // 200, a). Order 0 gives 2, 3, 1. Order 1 gives 1, 3, 2. Order 2 gives 3, 1, 2, or 2, 1, 3
        // with false.
        NoteListAdapter.sort(rows, 0, true);
        assertEquals(Arrays.asList(-9, 2, 3, 1), ids(rows));
        NoteListAdapter.sort(rows, 1, true);
        assertEquals(Arrays.asList(-9, 1, 3, 2), ids(rows));
        NoteListAdapter.sort(rows, 2, true);
        assertEquals(Arrays.asList(-9, 3, 1, 2), ids(rows));
        NoteListAdapter.sort(rows, 2, false);
        assertEquals(Arrays.asList(-9, 2, 1, 3), ids(rows));
    }
}
