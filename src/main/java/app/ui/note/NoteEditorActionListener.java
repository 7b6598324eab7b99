/*
 * Checks the add-picture form when the keyboard's done action fires: a non-empty title and at
 * least one photo in the photo adapter are required. Returning true consumes the action, and only
 * a fully valid form returns false.
 */
package app.ui.note;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import android.widget.Toast;

public class NoteEditorActionListener implements TextView.OnEditorActionListener {
   public final AddNoteFolderPicFragment fragment;

   public NoteEditorActionListener(AddNoteFolderPicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Starts as true, so every action other than done is consumed as well.
      boolean handled = true;
      if(actionId == EditorInfo.IME_ACTION_DONE) {
         if(AddNoteFolderPicFragment.getBinding(this.fragment).titleInput.getText().toString().isEmpty()) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.add_pic_need_title), Toast.LENGTH_SHORT).show();
            handled = true;
         } else if(AddNoteFolderPicFragment.getPhotoAdapter(this.fragment).photos.size() < 1) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.add_pic_need_photo), Toast.LENGTH_SHORT).show();
            ((MainActivity)this.fragment.getActivity()).hideSoftKeyboardView(view);
            handled = true;
         } else {
            ((MainActivity)this.fragment.getActivity()).hideSoftKeyboardView(view);
            // Returning false lets the text view's default done handling run after the keyboard is
            // hidden.
            handled = false;
         }
      }

      return handled;
   }
}
