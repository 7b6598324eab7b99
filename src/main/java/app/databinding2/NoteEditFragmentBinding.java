/*
 * Binds the note editor page, passing twelve mapped slots up as two NoteViews and a
 * NoteEditToolbar. Of the setters, only setBarMode and setPaperName raise a dirty bit and request
 * a rebind; the others just store their value. executeBindings takes and clears the flags under
 * the lock and applies only the parts whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.NoteView;

import app.ui.note.NoteEditFragment;
import app.viewmodel.NoteViewModel;

/**
 * Binding of layout note_edit_fragment. Dirty bits: 0x1 bar mode, 0x2 paper name, 0x4 full
 * rebind. The bar mode marks the chosen tool's button (1 pen, 6 pencil, 7 marker, 2 eraser); the
 * paper name is shown on the page view.
 */
public class NoteEditFragmentBinding extends NoteEditPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.note_view, 1);
        sViewsWithIds.put(R.id.page_list_view, 2);
        sViewsWithIds.put(R.id.pen_button, 3);
        sViewsWithIds.put(R.id.pencil_button, 4);
        sViewsWithIds.put(R.id.marker_button, 5);
        sViewsWithIds.put(R.id.eraser_button, 6);
        sViewsWithIds.put(R.id.color_button, 7);
        sViewsWithIds.put(R.id.pen_icon, 8);
        sViewsWithIds.put(R.id.pencil_icon, 9);
        sViewsWithIds.put(R.id.marker_icon, 10);
        sViewsWithIds.put(R.id.current_icon, 11);
    }
    /**
     * The constructor's invalidateAll replaces this -1 with 0x4, so the first pass runs through
     * the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public NoteEditFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private NoteEditFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 3 to 11 are passed in the order NoteEditToolbar's constructor takes them;
        // reordering either side changes which view becomes which button.
        super(component, root, 0, (NoteView) bindings[1], (NoteView) bindings[2],
                new NoteEditToolbar((ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                        (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                        (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11]));
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setFragment(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setBarMode(int barMode) {
        this.barMode = barMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPaperStyle(String paperStyle) {
        this.paperStyle = paperStyle;
    }

    @Override
    public void setPaperName(String paperName) {
        this.paperName = paperName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setter that lands during this pass
            // sets a new bit and makes a new rebind request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: barMode 6 selects only the pencil button. A mode outside 1, 2, 6 and 7, such as
        // 3, leaves all four unselected.
        if ((dirtyFlags & 0x5L) != 0L) {
            int mode = barMode;
            toolbar.penButton.setSelected(mode == 1);
            toolbar.pencilButton.setSelected(mode == 6);
            toolbar.markerButton.setSelected(mode == 7);
            toolbar.eraserButton.setSelected(mode == 2);
        }
        // The click handler reads fragment at click time, so setFragment, which raises no bit,
        // need only run before the first click.
        if ((dirtyFlags & 0x4L) != 0L) {
            // The colour button opens the colour swatches above the bar.
            toolbar.colorButton.setOnClickListener(v -> fragment.getColorPopupWindow().showAtLocation(getRoot(), Gravity.BOTTOM, 0, toolbar.colorButton.getHeight()));
        }
        // A null name leaves the page view's paper as it was.
        if ((dirtyFlags & 0x6L) != 0L && paperName != null) {
            pageListView.setPaper(paperName);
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
            // The flags are assigned rather than OR-ed, yet pending bar or name changes still
            // apply, because 0x4 lies in both the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
