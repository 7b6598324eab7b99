package app.ui.note;

import android.view.View;

/**
 * Clears the title hint on focus. The hint is not restored when focus leaves.
 */
public class TitleFocusListener implements View.OnFocusChangeListener {
   public final AddNoteFolderPicFragment fragment;

   public TitleFocusListener(AddNoteFolderPicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         AddNoteFolderPicFragment.getBinding(this.fragment).titleInput.setHint("");
      }

   }
}
