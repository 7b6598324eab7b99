/*
 * Holds the nine image buttons of the pan_selector layout plus the NoteEditFragment and the
 * selected position they bind to. The constructor only stores the views. Subclasses implement
 * setViewModel and setPosition to apply those values.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteEditFragment;

/**
 * Base of the drawing-tool selector (pan_selector): one button per tool, lifted when its tool is
 * the selected position.
 */
public abstract class PopupMenuBindingBase extends ViewDataBinding {
    public final ImageView frameButton;
    public final ImageView menuButton;
    public final ImageView gumButton;
    public final ImageView colorButton;
    public final ImageView linearLayout;
    public final ImageView markerButton;
    public final ImageView brushButton;
    public final ImageView backButton;
    public final ImageView pencilButton;
    /**
     * Null until a subclass setter or direct assignment sets it.
     */
    public NoteEditFragment viewModel;
    /**
     * An int, so before any setPosition call it reads 0, which cannot be told apart from a real
     * position 0.
     */
    public int position;

    public PopupMenuBindingBase(Object component, View root, int localFieldCount, ImageView frameButton,
            ImageView menuButton, ImageView gumButton, ImageView colorButton, ImageView linearLayout,
            ImageView markerButton, ImageView brushButton, ImageView backButton, ImageView pencilButton) {
        super(component, root, localFieldCount);
        this.frameButton = frameButton;
        this.menuButton = menuButton;
        this.gumButton = gumButton;
        this.colorButton = colorButton;
        this.linearLayout = linearLayout;
        this.markerButton = markerButton;
        this.brushButton = brushButton;
        this.backButton = backButton;
        this.pencilButton = pencilButton;
    }

    public abstract void setViewModel(NoteEditFragment viewModel);

    public abstract void setPosition(int position);
}
