/*
 * Binds the gesture login layout; all work is left to PlainLayoutBinding, which receives the
 * component and root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_gesture_login.
 */
public class FragmentGestureLoginBinding extends PlainLayoutBinding {
    public FragmentGestureLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
