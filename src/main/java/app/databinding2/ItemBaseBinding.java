/*
 * Abstract binding base for a list item rooted in a LinearLayout. It exposes the root view and an
 * xItem variable, which concrete subclasses set through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.TeacherReplayFragment;

public abstract class ItemBaseBinding extends ViewDataBinding {
   public final LinearLayout lxlRoot;
   /**
    * Unlike the final root view, this variable can be changed after construction.
    */
   public TeacherReplayFragment xItem;

   public ItemBaseBinding(Object component, View root, int localFieldCount, LinearLayout lxlRoot, TextView textView) {
      super(component, root, localFieldCount);
      this.lxlRoot = lxlRoot;
   }

   public abstract void setItem(TeacherReplayFragment item);
}
