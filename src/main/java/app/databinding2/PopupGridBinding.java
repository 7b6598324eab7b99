package app.databinding2;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

/**
 * The colour grid popup (popup_grid, which is paper_selector): the grid of colour cells and the
 * cell that previews the chosen colour.
 */
public abstract class PopupGridBinding extends ViewDataBinding {
    public final GridView gridView;
    public final View previewCell;

    public PopupGridBinding(Object component, View root, int localFieldCount, GridView gridView, View previewCell) {
        super(component, root, localFieldCount);
        this.gridView = gridView;
        this.previewCell = previewCell;
    }
}
