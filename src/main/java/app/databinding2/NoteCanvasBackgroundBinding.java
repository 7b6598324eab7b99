package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.ui.note.NoteEditFragment;

/**
 * Binding of layout note_canvas_background.
 */
public class NoteCanvasBackgroundBinding extends PenPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public NoteCanvasBackgroundBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ((View) mapBindings(component, root, 1, sIncludes, sViewsWithIds)[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
    }

    @Override
    public void setFragment(NoteEditFragment fragment) {
        this.fragment = fragment;
    }
}
