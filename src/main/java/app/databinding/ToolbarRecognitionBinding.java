package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the "mine" page's title bar: the menu button that the fragment wires up.
 */
public abstract class ToolbarRecognitionBinding extends ViewDataBinding {
    public final View menuButton;

    public ToolbarRecognitionBinding(Object component, View root, int localFieldCount, View menuButton) {
        super(component, root, localFieldCount);
        this.menuButton = menuButton;
    }
}
