/*
 * Handles sort option 0 in the note list's sort popup. It closes the popup, clears the adapter's
 * selection and starts the loading animation. It then sorts the current note items by type 0 and
 * saves 0 in UserPrefs, so the choice persists. Finally the popup binding's index and the
 * adapter's sort type are set to match.
 */
package app.ui.note;

import android.view.View;

import bratafen.note.render.UserPrefs;

public class SortFirstClickListener implements View.OnClickListener {
   public final NoteListFragment fragment;

   public SortFirstClickListener(NoteListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      NoteListFragment.getSortPopup(this.fragment).dismiss();
      NoteListFragment.getNoteListAdapter(this.fragment).clearSelection();
      NoteListFragment.getLoadingAnimation(this.fragment).start();
      NoteListFragment target = this.fragment;
      NoteListFragment.sortNotes(target, NoteListFragment.getNoteItems(target), 0);
      UserPrefs.getInstance(this.fragment.getContext()).setNotelistSortType(0);
      NoteListFragment.getSortBinding(this.fragment).setSortIndex(0);
      NoteListFragment.getNoteListAdapter(this.fragment).setSortType(0);
   }
}
