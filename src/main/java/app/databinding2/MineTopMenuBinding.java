/*
 * Binds mine_top_menu, which has no variables, so its single dirty flag only records whether a
 * pass is pending. The public constructor walks the view tree once through mapBindings into a
 * two-slot array. The private one passes slot 1 up to ToolbarRecognitionBinding, clears slot 0's
 * tag and registers itself under the dataBinding tag so it can be found from the root.
 * executeBindings just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.databinding.ToolbarRecognitionBinding;

import com.pelvafen.benminote.R;

/**
 * Binding of layout mine_top_menu: slot 1 is the menu button, found by id.
 */
public class MineTopMenuBinding extends ToolbarRecognitionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.menu_button, 1);
    }

    public MineTopMenuBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private MineTopMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
