/*
 * Binds a layout with two checkable rows, where each row shows one of a pair of image views
 * depending on whether it is checked. mapBindings fills a 13-slot array. Slots 1 to 4 hold the two
 * icon pairs kept here, and slots 5 to 12 are found by id and handed to CheckableBaseBinding.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then reads
 * firstChecked and secondChecked and sets each pair's visibility. mDirtyFlags is shared between
 * these calls and is only read or changed inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtatec.iink.R;

public class CheckableItemsBinding extends CheckableBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending work. executeBindings treats 0x1 or 0x4 as "first row dirty" and 0x2 or
     * 0x4 as "second row dirty".
     */
    public long mDirtyFlags = -1;
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.ImageView mboundView2;
    public final android.widget.ImageView mboundView3;
    public final android.widget.ImageView mboundView4;

    static {
        sViewsWithIds.put(R.id.gl_checkable_vertical, 5);
        sViewsWithIds.put(R.id.header_one, 6);
        sViewsWithIds.put(R.id.header_two, 7);
        sViewsWithIds.put(R.id.item_name_one, 8);
        sViewsWithIds.put(R.id.item_name_three, 9);
        sViewsWithIds.put(R.id.item_name_two, 10);
        sViewsWithIds.put(R.id.layout_item_three, 11);
        sViewsWithIds.put(R.id.layout_item_two, 12);
    }

    public CheckableItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CheckableItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: slot 8
        // (item_name_one) first, then slot 10 (item_name_two) and slot 9 (item_name_three), with
        // slot 5 (gl_checkable_vertical) last.
        super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9],
                (LinearLayout) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view under the data binding tag, so the binding can be
        // looked up from the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, CheckableItemsBinding.this);
        // Sets the full-refresh bit, so the first binding pass updates all four icons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 (0x4) is the one bit that both masks 0x5 and 0x6 contain, so a single call
            // refreshes both rows.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since a local field count of 0 is passed to the base,
        // so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a flag set while this pass runs survives
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean firstChecked = this.firstChecked;
        boolean secondChecked = this.secondChecked;
        long firstDirty = dirtyFlags & 0x5L;
        // Starts at 0, which equals View.VISIBLE, and becomes GONE only when secondChecked is
        // true, so the slot 3 icon shows while the second row is unchecked.
        int secondUncheckedVisibility = 0;
        int firstCheckedVisibility;
        int firstUncheckedVisibility;

        if (firstDirty != 0) {
            boolean selectedFlag = safeUnbox(Boolean.valueOf(firstChecked));
            if (firstDirty != 0) {
                if (selectedFlag) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            // For example, firstChecked true makes the slot 2 icon VISIBLE and the slot 1 icon
            // GONE, and false gives the reverse, so exactly one icon of the pair shows.
            firstCheckedVisibility = ((selectedFlag) ? (View.VISIBLE) : View.GONE);
            firstUncheckedVisibility = ((selectedFlag) ? (View.GONE) : View.VISIBLE);
        } else {
            firstUncheckedVisibility = 0;
            // These defaults are never applied, because the apply step below tests the same 0x5
            // mask.
            firstCheckedVisibility = 0;
        }

        long secondDirty = dirtyFlags & 0x6L;
        int secondCheckedVisibility;
        if (secondDirty != 0) {
            boolean secondFlag = safeUnbox(Boolean.valueOf(secondChecked));
            if (secondDirty != 0) {
                if (secondFlag) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            secondCheckedVisibility = ((secondFlag) ? (View.VISIBLE) : View.GONE);
            if (secondFlag) {
                secondUncheckedVisibility = View.GONE;
            }
        } else {
            secondCheckedVisibility = 0;
        }

        // Each pair is written only when its own bits are set, so a change to one row leaves the
        // other row's icons untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(firstUncheckedVisibility);
            this.mboundView2.setVisibility(firstCheckedVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(secondUncheckedVisibility);
            this.mboundView4.setVisibility(secondCheckedVisibility);
        }
    }

}
