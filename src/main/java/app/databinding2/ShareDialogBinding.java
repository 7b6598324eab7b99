/*
 * Forwards the component and root to PlainLayoutBinding; nothing else is declared, so all
 * behaviour comes from that base.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout share_dialog.
 */
public class ShareDialogBinding extends PlainLayoutBinding {
    public ShareDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
