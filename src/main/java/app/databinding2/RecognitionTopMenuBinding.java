/*
 * Binds the recognition_top_menu bar: back, expand and save buttons driven by the fragment and by
 * state flags held in NoteListBinding. Every setter stores its value, ORs in bit 0x1 and schedules
 * a rebind. executeBindings then reapplies the save button's visibility, the expand button's
 * activated state and both click listeners in one pass, whichever bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

import app.ui.note.NoteEditorFragment;

/**
 * Binding of layout recognition_top_menu. Back leaves the page; save opens the translation of the
 * text, which the list mode does not offer.
 */
public class RecognitionTopMenuBinding extends NoteListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.expand_button, 2);
        sViewsWithIds.put(R.id.save_button, 3);
    }
    public long mDirtyFlags = -1L;

    public RecognitionTopMenuBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private RecognitionTopMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFragment(NoteEditorFragment fragment) {
        this.fragment = fragment;
        changed();
    }

    @Override
    public void setNoteListOpen(boolean noteListOpen) {
        this.noteListOpen = noteListOpen;
        changed();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        changed();
    }

    @Override
    public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
        changed();
    }

    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The fragment is read once, before the flags are cleared, and the listeners capture that
        // copy. A later setFragment therefore takes effect only after its own rebind.
        NoteEditorFragment fragment = this.fragment;
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Example: setNoteListOpen(true) hides save with GONE on the next rebind, and
        // setNoteListOpen(false) shows it again.
        saveButton.setVisibility(noteListOpen ? View.GONE : View.VISIBLE);
        expandButton.setActivated(expanded);
        // With no fragment both listeners are set to null, which removes any listener installed by
        // an earlier pass.
        backButton.setOnClickListener(fragment == null ? null : v -> fragment.getActivity().onBackPressed());
        saveButton.setOnClickListener(fragment == null ? null : v -> fragment.saveNote());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x2 differs from the setters' bit, but executeBindings checks no bits, so either value
        // just triggers the full pass.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
