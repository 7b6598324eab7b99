/*
 * Concrete note editor binding that reacts to two variables. The editable flag swaps the body
 * background and hides or shows three sections, and the level is pushed into the NoteView. Each
 * setter stores its value, sets a dirty bit and asks for a rebind. executeBindings then reads and
 * clears the bits and redraws only what they cover: bit 0x2 is the level, 0x8 is the editable
 * flag, and 0x10 is the full invalidate, which covers both.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.NoteView;

import app.ui.note.NoteEditorFragment;
import androidx.databinding.DataBindingComponent;

public class NoteFormBinding extends NoteEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps these three ids to slots 6 to 8 of the nine-slot array. Slots 0 to 5 come from the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.note_input, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout headerLayout;
    public final ScrollView contentScroll;
    public final ConstraintLayout bodyLayout;
    public final FrameLayout footerFrame;
    public final LinearLayout actionLayout;

    public NoteFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NoteFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[7]
                , (Spinner) bindings[8]
                , (ImageView) bindings[6]
                , (NoteView) bindings[2]
        );
        // Caches the five tagged layout views and clears their binding tags; noteView came from
        // slot 2 through the superclass.
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentScroll = (ScrollView) bindings[1];
        this.contentScroll.setTag(null);
        this.bodyLayout = (ConstraintLayout) bindings[3];
        this.bodyLayout.setTag(null);
        this.footerFrame = (FrameLayout) bindings[4];
        this.footerFrame.setTag(null);
        this.actionLayout = (LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.noteView.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setEditable(boolean editable) {
        // Bit 0x8 reaches the background and visibility block of executeBindings but not the level
        // call.
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLevel(int level) {
        // Bit 0x2 triggers only the b.w.N.setLevel call and leaves the background and visibilities
        // untouched.
        this.mLevel = level;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int level = this.mLevel;
        Drawable bodyBackground = null;
        boolean editable = this.mEditable;
        int editVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The drawable is resolved through bodyLayout on each pass: editable picks edit,
            // otherwise edit_gray.
            bodyBackground = editable ? getDrawableFromResource(bodyLayout, R.drawable.edit) : getDrawableFromResource(bodyLayout, R.drawable.edit_gray);
            boolean editableNot = !editable;
            if ((dirtyFlags & 0x18L) != 0) {
                if (editableNot) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // editVisibility starts at 0, which is View.VISIBLE, and becomes GONE only when the
            // note is editable, so editing hides the scroll, footer and action views.
            if (!editableNot) {
                editVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.contentScroll.setVisibility(editVisibility);
            this.bodyLayout.setBackground(bodyBackground);
            this.footerFrame.setVisibility(editVisibility);
            this.actionLayout.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            b.w.N.setLevel(this.noteView, level);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setNote(NoteEditorFragment note) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
