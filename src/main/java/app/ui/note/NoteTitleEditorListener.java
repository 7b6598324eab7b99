/*
 * Renames a note from an inline title field when the keyboard's done action fires. An empty title
 * shows a toast and leaves the field focused. A non-empty title clears the focus, hides the
 * keyboard and asks the note view model to rename the note whose number is in the view's tag.
 */
package app.ui.note;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import com.pelvafen.benminote.ui.MainActivity;
import android.widget.Toast;

/**
 * Handles the done action (6) on a note title field. The view's tag must hold the note id as
 * an Integer.
 */
public class NoteTitleEditorListener implements TextView.OnEditorActionListener {
   public final GroupNoteFragment fragment;

   public NoteTitleEditorListener(GroupNoteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      if(actionId == EditorInfo.IME_ACTION_DONE) {
         int position = ((Integer)view.getTag()).intValue();
         String title = ((EditText)view).getText().toString();
         // TextUtils.isEmpty is true for null and for a zero-length string, but a title of only
         // spaces passes.
         if(TextUtils.isEmpty(title)) {
            Toast.makeText(this.fragment.getContext(), "笔记名不能为空", Toast.LENGTH_SHORT).show();
            handled = true;
         } else {
            // Focus is cleared and the keyboard hidden before the rename request, so the field
            // leaves edit mode right away.
            view.clearFocus();
            ((MainActivity)this.fragment.getActivity()).hideKeyboard(view);
            GroupNoteFragment.getNoteViewModel(this.fragment).renameNote(position, title);
            handled = true;
         }
      } else {
         // Actions other than done return false, so the text view handles them normally.
         handled = false;
      }

      return handled;
   }
}
