/*
 * Binds a settings menu layout that has no binding expressions. mapBindings fills 11 slots: slot 0
 * is the container kept here, and slots 1 to 10 are found by the ids below and passed to
 * OptionsBaseBinding. invalidateAll and executeBindings only set and clear one dirty bit, so this
 * class never updates a view after construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.R;

public class SettingsMenuBinding extends OptionsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten of the eleven slots are resolved through these ids; slot 0 is not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout container;

    static {
        sViewsWithIds.put(R.id.gl_cloudLayout, 1);
        sViewsWithIds.put(R.id.iv_settingsIcon, 2);
        sViewsWithIds.put(R.id.cloudStatus, 3);
        sViewsWithIds.put(R.id.cl_Update, 4);
        sViewsWithIds.put(R.id.cl_changePassword, 5);
        sViewsWithIds.put(R.id.bt_go, 6);
        sViewsWithIds.put(R.id.cl_soundSettings, 7);
        sViewsWithIds.put(R.id.cl_shakeSettings, 8);
        sViewsWithIds.put(R.id.cl_screenLock, 9);
        sViewsWithIds.put(R.id.cl_notify, 10);
    }

    public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // notifyLayout is slot 10 (cl_notify) and changePasswordLayout is slot 5
        // (cl_changePassword).
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[10],
                (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[8],
                (LinearLayout) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[6]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root under the data binding tag, so it can be found from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // 1 is the only bit ever set here, and executeBindings clears it without touching any
            // view.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are never handled.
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
