/*
 * Binding for activity_qr_code; it passes the component and root to PlainLayoutBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_qr_code.
 */
public class ActivityQrCodeBinding extends PlainLayoutBinding {
    public ActivityQrCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
