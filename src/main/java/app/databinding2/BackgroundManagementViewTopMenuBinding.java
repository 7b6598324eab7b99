package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout backgroundmanagementview_top_menu.
 */
public class BackgroundManagementViewTopMenuBinding extends PlainLayoutBinding {
    public BackgroundManagementViewTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
