/*
 * Handles a click by asking the hosting MainActivity to open its search page. The fragment's
 * activity must be a MainActivity, or the cast throws.
 */
package app.ui.note;

import android.view.View;

import com.pelvafen.benminote.ui.MainActivity;

public class OpenSettingsClickListener implements View.OnClickListener {
   public final NoteListFragment fragment;

   public OpenSettingsClickListener(NoteListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      ((MainActivity)this.fragment.getActivity()).openSearch();
   }
}
