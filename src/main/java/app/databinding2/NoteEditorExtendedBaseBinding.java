/*
 * Abstract binding base for an extended note editor row. It adds a translation editor, a left
 * icon, a remain text, selection state and a secondary index to the editor layout. It stores the
 * views given to its constructor in final fields and declares five abstract setters, and
 * secondaryIndex has none.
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

public abstract class NoteEditorExtendedBaseBinding extends ViewDataBinding {
   /**
    * These bound variables are plain fields. Writing one directly marks nothing dirty, so changes
    * have to go through the setters to reach the views.
    */
   public boolean isEditing;
   public boolean isSelected;
   public NoteRecord noteData;
   public boolean isFocused;
   public int positionIndex;
   public int secondaryIndex;
   public final ImageView clip;
   public final ConstraintLayout clRoot;
   public final TextView date;
   public final View divider;
   public final InterceptImeEditText editor;
   public final ImageView left;
   public final ImageView order;
   public final TextView remain;
   public final NoteGroupLayout share;
   public final ImageView sort;
   public final InterceptImeEditText translation;

   /**
    * Parameters arrive as clip, left, date, share, editor, translation, order dot, order, sort,
    * remain, root and divider, which differs from the field order. Several share a type, so a
    * swapped argument would compile silently.
    */
   public NoteEditorExtendedBaseBinding(Object component, View root, int localFieldCount, ImageView clip, ImageView left, TextView date, NoteGroupLayout share, InterceptImeEditText editor, InterceptImeEditText translation, LinearLayout orderDot, ImageView order, ImageView sort, TextView remain, ConstraintLayout clRoot, View divider) {
      super(component, root, localFieldCount);
      this.clip = clip;
      this.left = left;
      this.date = date;
      this.share = share;
      this.editor = editor;
      this.translation = translation;
      this.order = order;
      this.sort = sort;
      this.remain = remain;
      this.clRoot = clRoot;
      this.divider = divider;
   }

   public abstract void setEditing(boolean editing);

   public abstract void setFocused(boolean focused);

   public abstract void setNote(NoteRecord note);

   public abstract void setPosition(int position);

   public abstract void setSelected(boolean selected);
}
