/*
 * Binds a lock pattern screen that has no binding expressions, so its only work is wiring up
 * views. mapBindings fills four slots: slot 0 is the root LinearLayout kept here, and slots 1 to 3
 * are found by the ids below and passed to LockPatternBaseBinding. A binding pass does nothing but
 * clear the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtatec.iink.R;
import com.pelvafen.benminote.ui.lockpattern.widget.LockPatternIndicator;
import com.pelvafen.benminote.ui.lockpattern.widget.LockPatternView;

public class LockPatternBinding extends LockPatternBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final android.widget.LinearLayout mboundView0;

    static {
        sViewsWithIds.put(com.evtatec.iink.R.id.framePattern, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(com.evtatec.iink.R.id.imgFingerprint, 3);
    }

    public LockPatternBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LockPatternBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LockPatternIndicator) bindings[1], (LockPatternView) bindings[3],
                (TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, LockPatternBinding.this);
        // Sets bit 2 and requests a pass; that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since a field count of 0 is passed to the base, so there
        // is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
