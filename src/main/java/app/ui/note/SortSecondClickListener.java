/*
 * Handles sort option 1 in the note list's sort popup. It closes the popup, clears the selection
 * and starts the loading animation. It then sorts the current note items by type 1 and saves 1 in
 * UserPrefs. The popup binding's index and the adapter's sort type are set to 1 as well.
 */
package app.ui.note;

import android.view.View;

import bratafen.note.render.UserPrefs;

public class SortSecondClickListener implements View.OnClickListener {
   public final NoteListFragment fragment;

   public SortSecondClickListener(NoteListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      NoteListFragment.getSortPopup(this.fragment).dismiss();
      NoteListFragment.getNoteListAdapter(this.fragment).clearSelection();
      NoteListFragment.getLoadingAnimation(this.fragment).start();
      NoteListFragment target = this.fragment;
      NoteListFragment.sortNotes(target, NoteListFragment.getNoteItems(target), 1);
      UserPrefs.getInstance(this.fragment.getContext()).setNotelistSortType(1);
      NoteListFragment.getSortBinding(this.fragment).setSortIndex(1);
      NoteListFragment.getNoteListAdapter(this.fragment).setSortType(1);
   }
}
