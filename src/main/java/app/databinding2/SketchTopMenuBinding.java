/*
 * Builds the top bar from an inflated layout and ties its back arrow to the photo fragment's
 * activity. The public constructor lets mapBindings collect the root and the arrow into an array.
 * The private constructor keeps the arrow and tags the root with this binding. setViewModel and
 * invalidateAll mark the binding dirty and request a rebind. executeBindings then clears the flag
 * and installs the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.ui.note.PhotoViewFragment;

import com.pelvafen.benminote.R;

/**
 * Binding of layout sketch_top_menu: a back arrow that leaves the photo page.
 */
public class SketchTopMenuBinding extends AbstractFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ImageView backButton;

    static {
        // Puts the arrow in slot 1 of the bindings array; slot 0 holds the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.back_button, 1);
    }

    public SketchTopMenuBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private SketchTopMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding under the library's dataBinding tag, so the root view can lead back
        // to it.
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(PhotoViewFragment viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The listener is set again on every pass. It reads viewModel at click time, not at bind
        // time, so while no fragment is set a click does nothing.
        backButton.setOnClickListener(v -> {
            if (viewModel != null) {
                // requireActivity throws if the fragment is not attached to an activity when the
                // arrow is clicked.
                viewModel.requireActivity().onBackPressed();
            }
        });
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
            // Any non-zero value counts as pending for hasPendingBindings. The field also starts
            // at -1, so a new binding reports pending work before its first pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
