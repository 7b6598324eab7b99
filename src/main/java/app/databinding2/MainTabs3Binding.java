/*
 * Forwards the component and root view to PlainLayoutBinding unchanged and declares no other
 * members.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout main_tabs3.
 */
public class MainTabs3Binding extends PlainLayoutBinding {
    public MainTabs3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
