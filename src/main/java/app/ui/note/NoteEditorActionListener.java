package app.ui.note;

import android.view.KeyEvent;
import android.widget.TextView;


import com.pelvafen.benminote.ui.MainActivity;
import android.widget.Toast;

/**
 * For done (6), this returns true when the title is empty or no photo is chosen, and false only
 * when both are present. Any other action returns true.
 */
public class NoteEditorActionListener implements TextView.OnEditorActionListener {
   public final AddNoteFolderPicFragment fragment;

   public NoteEditorActionListener(AddNoteFolderPicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = true;
      String actionText = "" + actionId;
      if(actionId == 6) {
         if(AddNoteFolderPicFragment.getBinding(this.fragment).titleInput.getText().toString().isEmpty()) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(2131755055), Toast.LENGTH_SHORT).show();
            handled = true;
         } else if(AddNoteFolderPicFragment.getPhotoAdapter(this.fragment).photos.size() < 1) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(2131755052), Toast.LENGTH_SHORT).show();
            ((MainActivity)this.fragment.getActivity()).hideSoftKeyboardView(view);
            handled = true;
         } else {
            ((MainActivity)this.fragment.getActivity()).hideSoftKeyboardView(view);
            handled = false;
         }
      }

      return handled;
   }
}
