/*
 * Binding for activity_note_password; it passes the component and root to PlainLayoutBinding
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_note_password.
 */
public class ActivityNotePasswordBinding extends PlainLayoutBinding {
    public ActivityNotePasswordBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
