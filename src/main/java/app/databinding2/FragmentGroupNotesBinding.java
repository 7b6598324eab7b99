/*
 * Binds the group notes layout to GroupNotesBinding and hands it the one id-mapped RecyclerView.
 * There are no expressions, so a rebind only clears the dirty flags. The constructor maps the
 * views, tags the root and marks itself dirty, and hasPendingBindings stays true until the
 * scheduled executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;

import app.notes.main.databinding.GroupNotesBinding;

/**
 * Binding of layout fragment_group_notes.
 */
public class FragmentGroupNotesBinding extends GroupNotesBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentGroupNotesBinding(DataBindingComponent component, View root) {
        // 2 slots: slot 0 for the root-level view and slot 1 for recycler_view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentGroupNotesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views, so clearing the flags is the whole pass; afterwards
            // hasPendingBindings returns false.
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
