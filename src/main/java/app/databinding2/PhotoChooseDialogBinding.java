/*
 * Binds the photo_choose_dialog layout, which has no ids or variables; PlainLayoutBinding does all
 * the work.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout photo_choose_dialog.
 */
public class PhotoChooseDialogBinding extends PlainLayoutBinding {
    public PhotoChooseDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
