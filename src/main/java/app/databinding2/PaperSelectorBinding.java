/*
 * Binds the paper_selector layout: maps the root, the grid view and the preview cell into three
 * slots and passes the last two to PopupGridBinding. It registers itself on the root, and its
 * constructor requests no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

/**
 * Binding of layout paper_selector.
 */
public class PaperSelectorBinding extends PopupGridBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.grid_view, 1);
        sViewsWithIds.put(R.id.preview_cell, 2);
    }

    public PaperSelectorBinding(DataBindingComponent component, View root) {
        // A slot count of 3 covers the root at 0 plus the two ids registered in the static block.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PaperSelectorBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (GridView) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
    }
}
