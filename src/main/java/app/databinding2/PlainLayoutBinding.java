/*
 * Base for bindings of layouts with no ids and no variables. The constructor maps only the root
 * into a one-slot array, registers the binding on it and schedules a first rebind; executeBindings
 * just clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

/**
 * Binding of a layout that binds no variables: it maps the root alone, tags it with the binding
 * and keeps one dirty flag.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public PlainLayoutBinding(Object component, View root) {
        super(component, root, 0);
        // Both tables are null and the count is 1, so the result holds only the root, at slot 0.
        View rootView = (View) ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds)[0];
        rootView.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
