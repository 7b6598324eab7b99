/*
 * Routes item events from the note list adapter to NoteListFragment. Plain clicks open a folder's
 * group notes or a note editor through MainActivity, and long clicks enter selection mode. Mark
 * toggles add or remove a position in the adapter's selectedPositions and then redraw that row.
 * Both secondary-click callbacks do nothing.
 */
package app.ui.note;

import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.FolderItem;
import app.model.ParcelableRecord;
import app.ui.AdapterListener;
import app.util.AppUtils;

public class NoteItemCallback implements AdapterListener {
    public final NoteListFragment owner;

    public NoteItemCallback(NoteListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onNoteSecondaryClick(int pos) {
    }

    @Override
    public void onFolderClick(FolderItem item) {
        // Folder clicks are ignored while the fragment is editing, so a tap in that mode does not
        // navigate away.
        if (!NoteListFragment.isEditing(owner)) {
            ((MainActivity) owner.getActivity()).openGroupNotes(0, item.id, item.name, NoteListFragment.getGroupType(owner));
        }
    }

    @Override
    public void onGroupMarkToggle(int indexOfList, int type) {
        AppUtils.discardConcatInt("", indexOfList);

        // selectedPositions works as a toggle set: a position already present is removed, and any
        // other is added.
        if (NoteListFragment.getAdapter(owner).selectedPositions.contains(indexOfList))
            NoteListFragment.getAdapter(owner).selectedPositions.remove(indexOfList);
        else
            NoteListFragment.getAdapter(owner).selectedPositions.add(indexOfList);

        // Only the changed row is rebound, so its mark shows the new state without redrawing the
        // whole list.
        NoteListFragment.getAdapter(owner).notifyItemChanged(indexOfList);
    }

    @Override
    public void onGroupSecondaryClick(int indexOfList, int type) {
    }

    @Override
    public void onGroupLongClick(int indexOfList, int type) {
        // A long press on a group only enters selection mode. Unlike onNoteLongClick, it does not
        // toggle the pressed item.
        owner.enterSelection();
    }

    @Override
    public void onNoteLongClick(int indexOfList) {
        // Selection mode is entered first, then the pressed note is toggled. A long-pressed note
        // therefore ends up marked unless it already was.
        owner.enterSelection();

        if (NoteListFragment.getAdapter(owner).selectedPositions.contains(indexOfList))
            NoteListFragment.getAdapter(owner).selectedPositions.remove(indexOfList);
        else
            NoteListFragment.getAdapter(owner).selectedPositions.add(indexOfList);

        AppUtils.discardConcatInt("", indexOfList);
        NoteListFragment.getAdapter(owner).notifyItemChanged(indexOfList);
    }

    /**
     * Note clicks open the editor in every mode, with false as the second argument. groupId is not
     * used here.
     */
    @Override
    public void onNoteClick(ParcelableRecord pr, int groupId) {
        ((MainActivity) owner.getActivity()).openEditNote(pr, false);
    }

    @Override
    public void onNoteMarkToggle(int groupId) {
        // groupId is used here as the list position, just like indexOfList in the other toggles.
        if (NoteListFragment.getAdapter(owner).selectedPositions.contains(groupId))
            NoteListFragment.getAdapter(owner).selectedPositions.remove(groupId);
        else
            NoteListFragment.getAdapter(owner).selectedPositions.add(groupId);
        AppUtils.discardConcatInt("", groupId);

        NoteListFragment.getAdapter(owner).notifyItemChanged(groupId);
    }

}
