package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the top toolbar: a back button and a frame, and the title text as its variable.
 */
public abstract class ToolbarTopBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final FrameLayout toolbarFrame;
    public String text;

    public ToolbarTopBaseBinding(Object component, View root, int localFieldCount, ImageView backButton, FrameLayout toolbarFrame) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.toolbarFrame = toolbarFrame;
    }

    public abstract void setText(String text);
}
