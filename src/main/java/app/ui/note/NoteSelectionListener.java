/*
 * Receives item events from GroupNoteFragment's note list and turns them into selection or
 * navigation. Only long press, open and toggle do anything; the move, drop, remove, range and
 * folder callbacks are empty. Selection state lives in the list controller's selectedItems. After
 * each change the row is redrawn and the fragment's selection title is updated.
 */
package app.ui.note;

import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.FolderItem;
import app.model.ParcelableRecord;
import app.ui.NoteItemListener;
import app.ui.NoteListController;

public class NoteSelectionListener implements NoteItemListener {
   public final GroupNoteFragment fragment;

   public NoteSelectionListener(GroupNoteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemMoved(int from, int to) {
   }

   @Override
   public void onFolderSelected(FolderItem folder) {
   }

   @Override
   public void onItemDropped(int from, int to) {
   }

   @Override
   public void onItemRemoved(int position) {
   }

   @Override
   public void onItemRangeChanged(int start, int count) {
   }

   @Override
   public void onNoteLongPress(int position) {
      // A long press starts selection only while selection mode is 0, and it also toggles the
      // pressed item. In any other mode the press is ignored.
      if(GroupNoteFragment.getSelectionMode(this.fragment) == 0) {
         GroupNoteFragment.getListController(this.fragment).setSelectMode(true);
         NoteListController controller = GroupNoteFragment.getListController(this.fragment);
         // If selectedItems already contains the position, remove is called with it; otherwise the
         // position is added.
         if(controller.selectedItems.contains(Integer.valueOf(position))) {
            controller.selectedItems.remove(position);
         } else {
            controller.selectedItems.add(position);
         }

         controller.notifyItemChanged(position);
         GroupNoteFragment.updateSelectionTitle(this.fragment);
      }

   }

   /**
    * The clicked position is stored before any branch runs, so it is recorded even when nothing
    * opens.
    */
   @Override
   public void onNoteOpen(ParcelableRecord record, int position) {
      GroupNoteFragment.setClickedPosition(this.fragment, position);
      // A non-zero open mode always opens the note editor. Otherwise the edit page opens with the
      // group id, but only when selection mode is 0.
      if(GroupNoteFragment.getOpenMode(this.fragment) != 0) {
         ((MainActivity)this.fragment.getActivity()).openEditNote(record, false);
      } else if(GroupNoteFragment.getSelectionMode(this.fragment) == 0) {
         ((MainActivity)this.fragment.getActivity()).openEditPage(record, GroupNoteFragment.getGroupId(this.fragment));
      }

   }

   /**
    * Unlike a long press, this toggles the item no matter which selection mode is set.
    */
   @Override
   public void onNoteToggle(int position) {
      NoteListController controller = GroupNoteFragment.getListController(this.fragment);
      if(controller.selectedItems.contains(Integer.valueOf(position))) {
         controller.selectedItems.remove(position);
      } else {
         controller.selectedItems.add(position);
      }

      controller.notifyItemChanged(position);
      GroupNoteFragment.updateSelectionTitle(this.fragment);
   }
}
