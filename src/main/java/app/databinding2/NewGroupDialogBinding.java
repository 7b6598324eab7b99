/*
 * Binds new_group_dialog to the title, name input, cancel and confirm slots of RenameBinding. The
 * public constructor gathers five slots from the view tree via mapBindings. The private one passes
 * slots 1 to 4 up in that order, clears slot 0's tag and registers itself on the root under the
 * dataBinding tag. The dirty flag only tells hasPendingBindings whether a pass is due, and
 * executeBindings just clears it.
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

import app.notes.main.databinding.RenameBinding;

/**
 * Binding of layout new_group_dialog.
 */
public class NewGroupDialogBinding extends RenameBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    public NewGroupDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private NewGroupDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the slot its id was given in the static block; renumbering an id
        // there means changing the cast here.
        super(component, root, 0, (TextView) bindings[1], (EditText) bindings[2], (View) bindings[3], (View) bindings[4]);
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
