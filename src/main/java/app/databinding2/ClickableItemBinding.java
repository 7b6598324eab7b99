/*
 * Binds a clickable item whose title text sends clicks to an ActivityCallback. The constructor
 * builds a click listener with id 1 and calls invalidateAll, which sets bit 2. The next
 * executeBindings then attaches that listener to the title. A click reaches onCallbackClick, which
 * calls onItemClick on the current viewModel if one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.listener.ButtonClickListener;
import app.pen.note.ui.ActivityCallback;
import app.util.AppUtils;
import androidx.databinding.DataBindingComponent;

public class ClickableItemBinding extends ClickableItemBaseBinding implements ButtonClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id map, mapBindings fills its 2 slots from tagged views only.
     */
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    public final View.OnClickListener titleClickListener;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so no field change is ever delivered.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        // The id 1 given here is not checked in onCallbackClick.
        this.titleClickListener = AppUtils.bindHolder(root, R.id.dataBinding, this, this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityCallback activityCallback = this.viewModel;
        // Bit 2 is set only by invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 2L) != 0L) {
            this.titleText.setOnClickListener(this.titleClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int id, View view) {
        ActivityCallback activityCallback = this.viewModel;
        if (activityCallback != null) {
            activityCallback.onItemClick();
        }
    }
}
