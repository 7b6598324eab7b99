/*
 * Concrete data binding for the scan screen, with one mapped view: the QRCodeView at slot 1, which
 * is handed to ScanActivityBinding. It has no bound variables, so executeBindings only clears the
 * dirty bit. That bit still lets hasPendingBindings answer true between an invalidateAll and the
 * next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.pelvafen.benminote.R;

/**
 * Binding of layout activity_scan.
 */
public class ActivityScanBinding extends ScanActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 marks the binding pending until the constructor's invalidateAll replaces the
     * value with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.qr_scan_view, 1);
    }

    public ActivityScanBinding(DataBindingComponent component, View root) {
        // Two slots are mapped: the root at 0 and qr_scan_view at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityScanBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (QRCodeView) bindings[1]);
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
