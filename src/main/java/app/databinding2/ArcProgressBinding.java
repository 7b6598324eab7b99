/*
 * Binds an arc-progress layout that has no bound variables. It maps the layout's views into a
 * five-slot array once, hands four of them to the base class and keeps the root frame itself. A
 * rebind only clears the flag that invalidateAll set, so hasPendingBindings reports true from
 * construction until the first executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.ui.ArcProgress;
import androidx.databinding.DataBindingComponent;

public class ArcProgressBinding extends ArcProgressBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slot indices in the array that mapBindings returns. Slot 0 is the tagged
    * root frame and needs no entry.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final FrameLayout progressFrame;

   static {
      sViewsWithIds.put(2131296391, 1);
      sViewsWithIds.put(2131296849, 2);
      sViewsWithIds.put(2131296850, 3);
      sViewsWithIds.put(2131296851, 4);
   }

   public ArcProgressBinding(DataBindingComponent component, View view) {
      // 5 is the slot count: the root plus the four mapped ids. A new id needs both a map entry
      // and a larger count.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
   }

   // The views are mapped once and handed to the super constructor.
   private ArcProgressBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (ArcProgress)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
      // -1 marks everything dirty, but invalidateAll below replaces it with 1 before the
      // constructor returns.
      this.mDirtyFlags = -1L;
      this.progressFrame = (FrameLayout)bindings[0];
      this.progressFrame.setTag((Object)null);
      // Storing the binding under the dataBinding tag lets it be found again from the root view.
      view.setTag(R$id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Reads and clears the flag under the lock. No view is written because nothing in this
      // layout is bound to an expression.
      synchronized(this) {
         long dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
