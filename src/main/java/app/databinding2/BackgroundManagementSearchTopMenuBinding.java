/*
 * Binding for backgroundmanagementsearch_top_menu; it passes the component and root to
 * PlainLayoutBinding and adds nothing of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout backgroundmanagementsearch_top_menu.
 */
public class BackgroundManagementSearchTopMenuBinding extends PlainLayoutBinding {
    public BackgroundManagementSearchTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
