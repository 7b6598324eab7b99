package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tag_delete_popup.
 */
public class TagDeletePopupBinding extends PlainLayoutBinding {
    /**
     * Passes the component and root straight to PlainLayoutBinding, and adds no fields or binding
     * steps.
     */
    public TagDeletePopupBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
