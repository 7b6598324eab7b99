package app.ui.note;

import android.view.KeyEvent;
import android.widget.TextView;

import b.w.N;

import com.pelvafen.benminote.ui.MainActivity;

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
            N.a(this.fragment.getContext(), this.fragment.getString(2131755055), 0);
            handled = true;
         } else if(AddNoteFolderPicFragment.getPhotoAdapter(this.fragment).photos.size() < 1) {
            N.a(this.fragment.getContext(), this.fragment.getString(2131755052), 0);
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
