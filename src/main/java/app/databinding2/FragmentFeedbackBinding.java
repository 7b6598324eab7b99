/*
 * Binds the feedback layout by passing the component and root straight to PlainLayoutBinding,
 * adding nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_feedback.
 */
public class FragmentFeedbackBinding extends PlainLayoutBinding {
    public FragmentFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
