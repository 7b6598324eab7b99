/*
 * Handles sort option 2. Unlike the other two options, it does not sort the items or save 2 to
 * UserPrefs. Before switching the adapter to type 2, it copies the saved sort type into the
 * adapter's lastSortType, so the previous choice is kept.
 */
package app.ui.note;

import android.content.Context;
import android.view.View;

import bratafen.note.render.UserPrefs;

public class SortThirdClickListener implements View.OnClickListener {
   public final NoteListFragment fragment;

   public SortThirdClickListener(NoteListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      NoteListFragment.getSortPopup(this.fragment).dismiss();
      NoteListFragment.getNoteListAdapter(this.fragment).clearSelection();
      NoteListFragment.getLoadingAnimation(this.fragment).start();
      NoteListAdapter adapter = NoteListFragment.getNoteListAdapter(this.fragment);
      Context context = this.fragment.getContext();
      // This read must come before setSortType(2). Since 2 is never saved, the value read is the
      // last type chosen through the other two options.
      adapter.lastSortType = UserPrefs.getInstance(context).getNotelistSortType();
      NoteListFragment.getSortBinding(this.fragment).setSortIndex(2);
      NoteListFragment.getNoteListAdapter(this.fragment).setSortType(2);
   }
}
