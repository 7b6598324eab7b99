package app.databinding2;

import android.view.View;

/**
 * Binding of the download progress popup; its callers use the root alone.
 */
public abstract class PopupContentBinding extends PlainLayoutBinding {
    public PopupContentBinding(Object component, View root) {
        super(component, root);
    }
}
