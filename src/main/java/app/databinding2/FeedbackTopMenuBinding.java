/*
 * A bare subclass whose constructor hands component and root unchanged to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout feedback_top_menu.
 */
public class FeedbackTopMenuBinding extends PlainLayoutBinding {
    public FeedbackTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
