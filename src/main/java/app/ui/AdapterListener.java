package app.ui;

import app.model.ParcelableRecord;
import app.notes.entity.FolderItem;

/**
 * What a note list's rows report to their page: folder and note clicks, long presses and the
 * toggles of the selection marks.
 */
public interface AdapterListener {
    void onFolderClick(FolderItem item);

    void onNoteClick(ParcelableRecord record, int groupId);

    void onNoteLongClick(int position);

    void onNoteMarkToggle(int position);

    void onNoteSecondaryClick(int position);

    void onGroupMarkToggle(int position, int type);

    void onGroupSecondaryClick(int position, int type);

    void onGroupLongClick(int position, int type);
}
