/*
 * Interface whose default methods route every AdapterListener row event to one of its own methods
 * under new names. An implementer therefore writes only the eight new methods. Every argument is
 * passed on unchanged, even where its meaning differs from the new name.
 */
package app.ui;

import app.model.ParcelableRecord;
import app.notes.entity.FolderItem;

/**
 * The row events of AdapterListener under the names the group page's listener gives them.
 */
public interface NoteItemListener extends AdapterListener {
    void onItemMoved(int from, int to);

    void onFolderSelected(FolderItem folder);

    void onItemDropped(int from, int to);

    void onItemRemoved(int position);

    void onItemRangeChanged(int start, int count);

    void onNoteLongPress(int position);

    void onNoteOpen(ParcelableRecord record, int position);

    void onNoteToggle(int position);

    @Override
    default void onFolderClick(FolderItem item) {
        onFolderSelected(item);
    }

    @Override
    default void onNoteClick(ParcelableRecord record, int position) {
        onNoteOpen(record, position);
    }

    @Override
    default void onNoteLongClick(int position) {
        onNoteLongPress(position);
    }

    @Override
    default void onNoteMarkToggle(int position) {
        onNoteToggle(position);
    }

    @Override
    default void onNoteSecondaryClick(int position) {
        onItemRemoved(position);
    }

    /**
     * The group's type value becomes the "to" argument of onItemMoved. onItemDropped and
     * onItemRangeChanged receive it the same way.
     */
    @Override
    default void onGroupMarkToggle(int position, int type) {
        onItemMoved(position, type);
    }

    @Override
    default void onGroupSecondaryClick(int position, int type) {
        onItemDropped(position, type);
    }

    @Override
    default void onGroupLongClick(int position, int type) {
        onItemRangeChanged(position, type);
    }
}
