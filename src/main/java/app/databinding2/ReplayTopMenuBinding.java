/*
 * Hands the binding component and inflated root to PlainLayoutBinding unchanged, and adds no
 * views, variables or bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout replay_top_menu.
 */
public class ReplayTopMenuBinding extends PlainLayoutBinding {
    public ReplayTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
