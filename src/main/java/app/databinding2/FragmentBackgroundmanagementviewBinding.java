/*
 * Binds the background management grid: one RecyclerView handed to MainBinding and found through
 * binding tags, since no ids are mapped. setFragment and setBackVisible only store their values
 * without marking anything dirty, and executeBindings does nothing but clear the flags, so neither
 * value reaches a view through this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.note.NoteDetailFragment;

/**
 * Binding of layout fragment_backgroundmanagementview: slot 0 is the root, slot 1 the grid.
 */
public class FragmentBackgroundmanagementviewBinding extends MainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings locates the grid by its binding tag alone; slot 1 relies on that tag
     * being present in the layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public FragmentBackgroundmanagementviewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentBackgroundmanagementviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Clears the grid's binding tag once it has been mapped, as is done for the root just
        // above.
        this.recyclerView.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFragment(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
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
