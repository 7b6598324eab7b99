package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteEditFragment;

/**
 * The picture preview popup (view_background_preview, which is background_big_preview): the
 * paper with the picture over it, moved and sized by touch, and a button that saves the picture
 * into the paper.
 */
public abstract class BackgroundBinding extends ViewDataBinding {
    public final View backgroundView;
    public final ImageView previewImage;
    public final View saveButton;
    public NoteEditFragment fragment;

    public BackgroundBinding(Object component, View root, int localFieldCount, View backgroundView,
            ImageView previewImage, View saveButton) {
        super(component, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.previewImage = previewImage;
        this.saveButton = saveButton;
    }

    public abstract void setFragment(NoteEditFragment fragment);
}
