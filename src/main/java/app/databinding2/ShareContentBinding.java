/*
 * Binds the share screen. mapBindings fills six slots, keeps the root ConstraintLayout and
 * backButton here, and passes the header, view pager, share list and content view to
 * ShareBaseBinding. setShareContent stores the activity, and the first binding pass attaches
 * backClickListener to backButton. Because handleClick reads shareContent when a click arrives,
 * the activity can be set before or after that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.listener.ButtonClickListener;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.ShareContentActivity;

import app.util.AppUtils;

/**
 * Binding for the share screen. Its one bound view, backButton, calls shareContent.onBackPressed
 * when clicked.
 */
public class ShareContentBinding extends ShareBaseBinding
        implements ButtonClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 after setShareContent and 0x2 after invalidateAll. Only 0x2 leads to any view
     * change.
     */
    public long mDirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ImageView backButton;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    static {
        sViewsWithIds.put(R.id.share_header_layout, 2);
        sViewsWithIds.put(R.id.share_content_view_pager, 3);
        sViewsWithIds.put(R.id.share_list, 4);
        sViewsWithIds.put(R.id.content, 5);
    }

    public ShareContentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 and 1 are bound views, and 2 to 5 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 are passed in slot order, matching the base constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ViewPager) bindings[3], (RecyclerView) bindings[4],
                (View) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        // Source id 1 is passed here, but handleClick does not look at the id, so any id leads to
        // the same back action.
        this.backClickListener = AppUtils.bindHolder(root, androidx.databinding.library.R.id.dataBinding, this, this, 1);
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
            // 2 is the only bit executeBindings tests, so the listener is set on a full refresh,
            // such as the one from the constructor.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShareContent(@Nullable ShareContentActivity ShareContent) {
        this.shareContent = ShareContent;
        synchronized (this) {
            // executeBindings does not test 0x1. Nothing on screen depends on shareContent, which
            // handleClick reads when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareContentActivity shareContent = this.shareContent;
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // The local copy keeps the null check and the call on the same object. Before
        // setShareContent is called, clicks do nothing.
        ShareContentActivity shareContent = this.shareContent;

        if (shareContent != null) {
            shareContent.onBackPressed();
        }
    }
}
