/*
 * Passes the component and root view straight to PlainLayoutBinding and declares nothing of its
 * own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout main_tabs2.
 */
public class MainTabs2Binding extends PlainLayoutBinding {
    public MainTabs2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
