/*
 * Concrete data binding for the background view screen's top bar. It resolves only the root and
 * the title TextView, and passes the title to NoteItemBinding. setFragment stores the
 * NoteDetailFragment without marking anything dirty, and executeBindings writes nothing to the
 * views. As a result, the stored fragment has no effect on the layout through this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.ui.note.NoteDetailFragment;

/**
 * Binding of layout backgroundmanagementview_top_menu: slot 0 is the root, slot 1 the title.
 */
public class BackgroundManagementViewTopMenuBinding extends NoteItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the title by the binding tag the layout gives it rather
     * than by an id.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public BackgroundManagementViewTopMenuBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private BackgroundManagementViewTopMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Clearing the tags on the root and the title removes the mapping tags once the views have
        // been resolved.
        this.tvTitle.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFragment(NoteDetailFragment fragment) {
        // No dirty bit is set and no rebind is requested here, so assigning a fragment does not
        // schedule a pass.
        this.fragment = fragment;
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
