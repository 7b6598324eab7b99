/*
 * Binds the group options popup to PopupBinding: rename, encrypt, favorite and delete entries with
 * their text and icon views. The entries are passed as plain View, while their labels and icon
 * keep their TextView and ImageView types. No expressions are bound; the constructor schedules one
 * rebind, and executeBindings only clears the flags that hasPendingBindings reads.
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

import app.notes.main.databinding.PopupBinding;

/**
 * Binding of layout group_option.
 */
public class GroupOptionBinding extends PopupBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until a pass clears them.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rename, 1);
        sViewsWithIds.put(R.id.encrypt, 2);
        sViewsWithIds.put(R.id.encrypt_text, 3);
        sViewsWithIds.put(R.id.favorite, 4);
        sViewsWithIds.put(R.id.favorite_icon, 5);
        sViewsWithIds.put(R.id.favorite_text, 6);
        sViewsWithIds.put(R.id.delete, 7);
    }

    public GroupOptionBinding(DataBindingComponent component, View root) {
        // 8 slots: slot 0 plus the seven ids, whose numbers must match the super constructor's
        // argument order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private GroupOptionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1], (View) bindings[2], (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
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
            // Sets bit 1 and asks ViewDataBinding to schedule executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
