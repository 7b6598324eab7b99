package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout update_down.
 */
public class UpdateDownBinding extends PopupContentBinding {
    /**
     * Passes the component and root to PopupContentBinding unchanged; all of its behaviour comes
     * from that base class.
     */
    public UpdateDownBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
