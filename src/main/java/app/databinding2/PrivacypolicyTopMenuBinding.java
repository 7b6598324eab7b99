/*
 * Binds the privacypolicy_top_menu header: it maps the back button and the title into slots 1 and
 * 2 and hands them to HeaderBinding. On the first rebind it makes the back button trigger back
 * navigation through the fragment's activity; the title is not set here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;

/**
 * Binding of layout privacypolicy_top_menu.
 */
public class PrivacypolicyTopMenuBinding extends HeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    public PrivacypolicyTopMenuBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PrivacypolicyTopMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Within this class only invalidateAll sets bit 1, so the listener is installed on full
        // rebinds. One installation is enough because the listener reads the fragment at click
        // time.
        if ((dirtyFlags & 1L) != 0L) {
            backButton.setOnClickListener(v -> {
                if (fragment != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity at click time; a null fragment makes the click do nothing.
                    fragment.requireActivity().onBackPressed();
                }
            });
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
