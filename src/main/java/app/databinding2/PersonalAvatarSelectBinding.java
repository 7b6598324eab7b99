/*
 * Binds the personal_avatar_select layout, whose one id is the gallery button, and wires that
 * button to open the gallery picker on the fragment held by LayoutHeaderBinding. The constructor
 * maps two slots, registers the binding on the root and requests the first rebind, which installs
 * the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import app.databinding.LayoutHeaderBinding;
import com.pelvafen.benminote.R;

/**
 * Binding of layout personal_avatar_select.
 */
public class PersonalAvatarSelectBinding extends LayoutHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.gallery_button, 1);
    }

    public PersonalAvatarSelectBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private PersonalAvatarSelectBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1]);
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
        // Within this class only invalidateAll sets bit 1, so the listener is attached on a full
        // rebind, not on every pass.
        if ((dirtyFlags & 1L) != 0L) {
            galleryButton.setOnClickListener(v -> {
                // The fragment is read when the button is clicked, not when it is bound, so a
                // fragment set later is still used; with none set the click does nothing.
                if (fragment != null) {
                    fragment.openGalleryPicker();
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
