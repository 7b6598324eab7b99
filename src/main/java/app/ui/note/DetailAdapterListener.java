/*
 * Handles the background grid's callbacks on the view page. A tap opens the tapped picture in a
 * popup centred over the page root. A long press puts the adapter and the page into edit mode
 * together. The folder, mark, secondary and group callbacks are left empty.
 */
package app.ui.note;

import android.view.Gravity;
import android.widget.PopupWindow;

import app.model.ParcelableRecord;
import app.notes.entity.FolderItem;
import app.ui.AdapterListener;

/** The grid's clicks on the background view page: a picture opens large, a long press edits. */
public class DetailAdapterListener implements AdapterListener {
    public final NoteDetailFragment fragment;

    public DetailAdapterListener(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoteClick(ParcelableRecord record, int groupId) {
        // The grid's items carry their position as id.
        PopupWindow popup = NoteDetailFragment.showDetailPopup(fragment, record.id);
        // The popup is placed only when it is not already showing, so a second tap while it is
        // open reuses it instead of placing it again.
        if (!popup.isShowing()) {
            popup.showAtLocation(NoteDetailFragment.getMainBinding(fragment).getRoot(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onNoteLongClick(int position) {
        NoteDetailFragment.getAdapter(fragment).setEditable(true);
        NoteDetailFragment.setEditing(fragment, true);
    }

    @Override
    public void onFolderClick(FolderItem item) {
    }

    @Override
    public void onNoteMarkToggle(int position) {
    }

    @Override
    public void onNoteSecondaryClick(int position) {
    }

    @Override
    public void onGroupMarkToggle(int position, int type) {
    }

    @Override
    public void onGroupSecondaryClick(int position, int type) {
    }

    @Override
    public void onGroupLongClick(int position, int type) {
    }
}
