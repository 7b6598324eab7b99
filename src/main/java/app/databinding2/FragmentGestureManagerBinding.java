/*
 * Binds the gesture manager layout, handing the component and root to PlainLayoutBinding without
 * adding fields or logic.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_gesture_manager.
 */
public class FragmentGestureManagerBinding extends PlainLayoutBinding {
    public FragmentGestureManagerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
