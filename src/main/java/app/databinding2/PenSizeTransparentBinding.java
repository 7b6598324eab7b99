/*
 * Binds the pen_size_transparent layout, showing one size slider per drawing tool according to
 * four visibility flags. Each setter stores its flag, marks bit 0x1 and schedules a rebind.
 * executeBindings then applies all five slider visibilities at once, so several setter calls
 * before the next pass produce one update. The constructor maps seven slots, passes six views to
 * BrushSizeBinding and requests a full first rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

/**
 * Binding of layout pen_size_transparent. Visibility is applied on the next rebind; the marker's
 * transparency slider shows with the marker slider.
 */
public class PenSizeTransparentBinding extends BrushSizeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pen_seek, 1);
        sViewsWithIds.put(R.id.pencil_seek, 2);
        sViewsWithIds.put(R.id.marker_seek, 3);
        sViewsWithIds.put(R.id.alpha_seek, 4);
        sViewsWithIds.put(R.id.text_seek, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, and setters
     * OR in 0x1; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public PenSizeTransparentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private PenSizeTransparentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (SeekBar) bindings[1], (SeekBar) bindings[2], (SeekBar) bindings[3],
                (SeekBar) bindings[4], (SeekBar) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPenVisible(boolean visible) {
        penVisible = visible;
        changed();
    }

    @Override
    public void setPencilVisible(boolean visible) {
        pencilVisible = visible;
        changed();
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        markerVisible = visible;
        changed();
    }

    @Override
    public void setTextVisible(boolean visible) {
        textVisible = visible;
        changed();
    }

    /**
     * Shared by the four setters. The flag is updated under the binding's lock, the same lock that
     * executeBindings and hasPendingBindings take.
     */
    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads no dirty bits, so every pass resets all visibilities from the stored flags. Example:
     * setMarkerVisible(true) with the others false shows markerSeek and alphaSeek and hides the
     * other three with GONE, which also frees their space; the confirm button is never changed.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        penSeek.setVisibility(penVisible ? View.VISIBLE : View.GONE);
        pencilSeek.setVisibility(pencilVisible ? View.VISIBLE : View.GONE);
        markerSeek.setVisibility(markerVisible ? View.VISIBLE : View.GONE);
        alphaSeek.setVisibility(markerVisible ? View.VISIBLE : View.GONE);
        textSeek.setVisibility(textVisible ? View.VISIBLE : View.GONE);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
