/*
 * Binds the privacy policy page: the root plus a content layout and a web view, passed to
 * PrivacyBinding. executeBindings only clears the dirty flags and sets nothing, so the web view's
 * content and the layout's state are left to whoever holds the binding. invalidateAll and
 * hasPendingBindings still follow the usual set-then-clear flag cycle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;

/**
 * Binding of layout fragment_benmiprivacypolicy.
 */
public class FragmentBenmiprivacypolicyBinding extends PrivacyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public FragmentBenmiprivacypolicyBinding(DataBindingComponent component, View root) {
        // Three slots: the root at 0, content_layout at 1 and web_view at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBenmiprivacypolicyBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[1], (WebView) bindings[2]);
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
