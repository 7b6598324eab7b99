package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.note.RecognitionFragment;

/**
 * Binding of the avatar chooser: picks a picture from the gallery for the "mine" page.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
    public final TextView galleryButton;
    public RecognitionFragment fragment;

    public LayoutHeaderBinding(Object component, View root, int localFieldCount, TextView galleryButton) {
        super(component, root, localFieldCount);
        this.galleryButton = galleryButton;
    }

    public void setFragment(RecognitionFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }
}
