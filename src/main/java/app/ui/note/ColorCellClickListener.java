package app.ui.note;

import android.view.View;
import app.databinding2.PopupGridBinding;

/**
 * A cell of the colour grid sets the pen colour.
 */
public class ColorCellClickListener implements View.OnClickListener {
    public final NoteEditFragment fragment;
    public final PopupGridBinding gridBinding;
    public final int cellSize;

    public ColorCellClickListener(NoteEditFragment fragment, PopupGridBinding gridBinding, int cellSize) {
        this.fragment = fragment;
        this.gridBinding = gridBinding;
        this.cellSize = cellSize;
    }

    // The cell's tag holds its colour. The preview cell moves over the chosen cell.
    @Override
    public void onClick(View v) {
        int color = (Integer) v.getTag();
        gridBinding.previewCell.setBackgroundColor(color);
        gridBinding.previewCell.setTranslationX(v.getLeft());
        gridBinding.previewCell.setTranslationY(v.getTop());
        fragment.setPenColor(color);
        fragment.gridPopup.dismiss();
    }
}
