/*
 * Binding for backgroundmanagement_top_menu; it passes the component and root to
 * PlainLayoutBinding and adds nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout backgroundmanagement_top_menu.
 */
public class BackgroundManagementTopMenuBinding extends PlainLayoutBinding {
    public BackgroundManagementTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
