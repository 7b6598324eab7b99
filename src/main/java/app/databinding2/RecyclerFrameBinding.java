/*
 * Binds a layout made of a frame around a RecyclerView, with no bound variables. It maps two
 * slots, keeps the frame itself and passes the RecyclerView to the base. A rebind only clears the
 * flag that invalidateAll set, so a pending binding is reported until the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public class RecyclerFrameBinding extends RecyclerBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final FrameLayout recyclerFrame;

   static {
      // One id maps to slot 1. Slot 0 is the tagged root frame.
      sViewsWithIds.put(2131296864, 1);
   }

   public RecyclerFrameBinding(DataBindingComponent component, View view) {
      // 2 is the slot count: the root plus the one mapped id.
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
   }

   // The views are mapped once and handed to the super constructor.
   private RecyclerFrameBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (RecyclerView)bindings[1]);
      // This value is replaced by 1 when invalidateAll runs at the end of the constructor.
      this.mDirtyFlags = -1L;
      this.recyclerFrame = (FrameLayout)bindings[0];
      this.recyclerFrame.setTag((Object)null);
      // The binding is stored under the dataBinding tag so it can be found again from the root
      // view.
      view.setTag(R$id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Reads and clears the flag under the lock, with no view to update.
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
