/*
 * Binds an image-and-text item with no bound variables. It maps three slots from the layout, keeps
 * the LinearLayout root itself and passes the image and text to the base. A rebind only clears the
 * flag that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.databinding.DataBindingComponent;

public class ImageTextItemBinding extends ImageTextBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Two ids map to slots 1 and 2. Slot 0 is the tagged root, whose tag the constructor clears.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final LinearLayout itemRoot;

   static {
      sViewsWithIds.put(2131296974, 1);
      sViewsWithIds.put(2131296333, 2);
   }

   public ImageTextItemBinding(DataBindingComponent component, View view) {
      // 3 is the slot count: the root plus the two mapped ids.
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   // The views are mapped once and handed to the super constructor.
   private ImageTextItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 2 is the image and slot 1 the text, the reverse of the order in which the map entries
      // are added.
      super(component, view, 0, (ImageView)bindings[2], (TextView)bindings[1]);
      // This value is replaced by 1 when invalidateAll runs at the end of the constructor.
      this.mDirtyFlags = -1L;
      this.itemRoot = (LinearLayout)bindings[0];
      this.itemRoot.setTag((Object)null);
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
