/*
 * Adds no views or variables; construction hands the component and root to PlainLayoutBinding
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout combine_confirm_dialog.
 */
public class CombineConfirmDialogBinding extends PlainLayoutBinding {
    public CombineConfirmDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
