/*
 * Clears an input's hint when that input gains focus. It serves two screens, and the constructor
 * that was used decides which fragment field is non-null. Losing focus does nothing, so the hint
 * is not restored.
 */
package app.ui.note;

import android.view.View;

public class TitleFocusListener implements View.OnFocusChangeListener {
   public final AddNoteFolderPicFragment fragment;

   public final NoteEditorFragment editor;

   public TitleFocusListener(AddNoteFolderPicFragment fragment) {
      this.fragment = fragment;
      this.editor = null;
   }

   public TitleFocusListener(NoteEditorFragment editor) {
      this.fragment = null;
      this.editor = editor;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      // The editor is checked first. A listener built with the add-picture constructor has a null
      // editor, so the second branch is taken.
      if(hasFocus && this.editor != null) {
         NoteEditorFragment.getBinding(this.editor).noteInput.setHint("");
      } else if(hasFocus) {
         AddNoteFolderPicFragment.getBinding(this.fragment).titleInput.setHint("");
      }

   }
}
