/*
 * Maps a frame root, a text view in slot 1 and the R.id.title view in slot 2, and builds one click
 * listener in the constructor. The first binding pass attaches that listener to titleText. It is
 * attached only under bit 8, and only invalidateAll sets that bit, so later rebinds that skip
 * invalidateAll leave it as it is.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import cn.renrador.pen.R;

import app.ui.listener.ButtonClickListener;
import app.ui.note.TitleBarHandler;
import app.util.AppUtils;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the title bar. Its only job is to attach a click listener to titleText; clicks come back
 * through handleClick with source id 1.
 */
public class TitleBarBinding extends TitleBarBaseBinding implements ButtonClickListener.ClickCallback {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   /**
    * Built once in the constructor, so each full refresh attaches this same listener object again.
    */
   public final View.OnClickListener titleClickListener;
   public final FrameLayout titleBar;
   public final TextView titleText;

   static {
      // The title id fills slot 2, which goes to the base class. Slots 0 and 1 are the tagged
      // frame and titleText.
      sViewsWithIds.put(R.id.title, 2);
   }

   public TitleBarBinding(DataBindingComponent component, View view) {
      // 3 is the slot count: two tagged views plus the title id.
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   // The views are mapped once and handed to the super constructor.
   private TitleBarBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.titleBar = (FrameLayout)bindings[0];
      this.titleBar.setTag((Object)null);
      this.titleText = (TextView)bindings[1];
      this.titleText.setTag((Object)null);
      // The listener is created after the view fields are set and before invalidateAll, so it
      // exists when the first pass attaches it.
      this.titleClickListener = AppUtils.bindHolder(view, R$id.dataBinding, this, this, 1);
      this.invalidateAll();
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // The handler offers nothing to call, so the click does nothing.
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      TitleBarHandler item = this.item;
      // Bit 8, set only by invalidateAll, is the sole condition for attaching the listener.
      if ((dirtyFlags & 8L) != 0L) {
         this.titleText.setOnClickListener(this.titleClickListener);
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
         // Assigning here drops any other pending bits. Bit 8 is all this binding checks.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
