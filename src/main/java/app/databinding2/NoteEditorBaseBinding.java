/*
 * Abstract binding base for a note editor row. It holds the views a subclass maps from the layout
 * and four bound variables: editing, note, focused and position. NoteEditorBinding's setters write
 * these variables before marking them dirty, and its binding pass reads them back.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.InterceptImeEditText;
import com.pelvafen.benminote.ui.NoteGroupLayout;

import app.notes.entity.NoteRecord;

public abstract class NoteEditorBaseBinding extends ViewDataBinding {
   /**
    * These are plain public fields. Writing one directly marks nothing dirty and requests no
    * rebind, so view updates have to go through the setters.
    */
   public boolean isEditing;
   public NoteRecord noteData;
   public boolean isFocused;
   public int positionIndex;
   public final ConstraintLayout clRoot;
   public final ImageView clip;
   public final TextView date;
   public final View divider;
   public final InterceptImeEditText editor;
   public final TextView order;
   public final NoteGroupLayout share;

   /**
    * The parameters follow the subclass's slot order, not the field order. Several share a type,
    * so a swapped argument would compile silently.
    */
   public NoteEditorBaseBinding(Object component, View root, int localFieldCount, ImageView clip, TextView date, NoteGroupLayout share, InterceptImeEditText editor, LinearLayout orderDot, TextView order, ConstraintLayout clRoot, View divider) {
      super(component, root, localFieldCount);
      this.clip = clip;
      this.date = date;
      this.share = share;
      this.editor = editor;
      this.order = order;
      this.clRoot = clRoot;
      this.divider = divider;
   }

   public abstract void setEditing(boolean editing);

   public abstract void setFocused(boolean focused);

   public abstract void setNote(NoteRecord note);

   public abstract void setPosition(int position);
}
