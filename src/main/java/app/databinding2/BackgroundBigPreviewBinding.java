/*
 * Concrete data binding for the picture preview popup. Three ids map to slots 1 to 3 and go to
 * BackgroundBinding as the backing view, the preview image and the save button. Two dirty bits are
 * used: 0x1 from setFragment and 0x2 from invalidateAll. executeBindings does not check which bit
 * is set and always rebinds the save button from the current fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

import app.ui.note.NoteEditFragment;

/**
 * Binding of layout background_big_preview. The save button calls the fragment's
 * saveNoteImage(true) once a fragment is set.
 */
public class BackgroundBigPreviewBinding extends BackgroundBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.preview_image, 2);
        sViewsWithIds.put(R.id.save_button, 3);
    }
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces the
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public BackgroundBigPreviewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private BackgroundBigPreviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1], (ImageView) bindings[2], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFragment(NoteEditFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so the flags become 0x3 when both have
            // happened before the next pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The fragment is copied into a local before the flags are cleared, so the listener keeps
        // that one value. A null fragment removes the click listener entirely.
        NoteEditFragment fragment = this.fragment;
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        saveButton.setOnClickListener(fragment == null ? null : v -> fragment.saveNoteImage(true));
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
            // Plain assignment drops a pending 0x1. executeBindings treats both bits alike, so
            // nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
