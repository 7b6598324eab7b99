/*
 * Binds a layout that holds a LinearLayout container and a RecyclerView to a selected flag, and
 * paints the RecyclerView's background from it. setSelected and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits. When a selection
 * change or a full invalidation is pending, it sets one of two fixed background colors.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pen.note.ui.ScreenConfig;

public class ListBackgroundBinding
  extends ListBackgroundBindingBase
{
  @NonNull
  public final LinearLayout container;
  public ListBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings fills two slots: slot 0 is the container and slot 1 is the RecyclerView passed
    // to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, ListBackgroundBinding.sIncludes, ListBackgroundBinding.sViewsWithIds));
  }

  // bindings holds the views found in the layout, indexed by their binding position
  private ListBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {    super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);

    this.container = ((LinearLayout) bindings[0]);
    // Once the views are located their tags are cleared. The root is then tagged with this binding
    // so the data binding library can find the binding from the root view.
    this.container.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x8 marks a selection change and bit 0x10 a full invalidation. The starting all-ones value
   * is replaced with 0x10 by the invalidateAll call in the constructor.
   */
  public long mDirtyFlags = -1L;

  @Override
  public void setSelected(boolean newVal)
  { this.selected = newVal;
    // The setter and executeBindings lock on this binding, so a flag set here is either seen by
    // the current pass or left for the next one.
    synchronized(this) {
      this.mDirtyFlags |= 0x8L;
    }
    super.notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a change made during binding sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    boolean selected = this.selected;


    int colorTempV = 0;
    if ((dirtyFlags & 0x18L) != 0) {


      if((dirtyFlags & 0x18L) != 0) {
        if(selected) {
          dirtyFlags |= 0x40L;
        }
        else
        {
          dirtyFlags |= 0x20L;
        }
      }
      // With selected true the background value is 0xff8a8a8a, and with false it is 0xffe7e7e7.
      colorTempV = selected ? (int)0xff8a8a8a : (int)0xffe7e7e7;
    }

    if ((0x18L & dirtyFlags) != 0)
    {
      int sdkInt = Build.VERSION.SDK_INT;
      // A new ColorDrawable is created on every pass where bit 0x8 or 0x10 was pending.
      this.recyclerView.setBackground(new ColorDrawable(colorTempV));
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left set, including the starting all-ones value, counts as pending work.
      if(this.mDirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItemModel(ScreenConfig itemModel) {

  }

  @Override
  public void setHighlighted(boolean highlighted) {

  }
}
