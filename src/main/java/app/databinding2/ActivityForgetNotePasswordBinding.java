/*
 * Binding for activity_forget_note_password; it hands the component and root straight to
 * PlainLayoutBinding and adds nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_forget_note_password.
 */
public class ActivityForgetNotePasswordBinding extends PlainLayoutBinding {
    public ActivityForgetNotePasswordBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
