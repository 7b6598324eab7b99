/*
 * Binds the photoview popup: it maps three slots, keeps the fragment, note and index given by its
 * setters, and writes the index into the number text on rebind. Only setIndex and invalidateAll
 * schedule a rebind; the fragment and note are stored without one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.model.ParcelableRecord;
import app.ui.note.NoteDetailFragment;

/**
 * Binding of layout photoview: slot 0 is the root, 1 the picture and 2 its number, which shows
 * the index.
 */
public class PhotoviewBinding extends PopupBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings places the picture and the text by their layout binding tags rather
     * than by ids.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public PhotoviewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.indexText.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFragment(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setNote(ParcelableRecord note) {
        this.note = note;
    }

    @Override
    public void setIndex(String index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 0x3 covers both the setIndex bit and the invalidateAll bit, so either one writes
        // the text. Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and
        // the text is set from index, which is still null and so shows empty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.indexText.setText(index);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
