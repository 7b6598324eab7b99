/*
 * Adds no fields or methods to PlainLayoutBinding and only passes the component and root view
 * upward.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout login_activity.
 */
public class LoginActivityBinding extends PlainLayoutBinding {
    public LoginActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
