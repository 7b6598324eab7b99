package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout toolbar_function_bottom.
 */
public class ToolbarFunctionBottomBinding extends PlainLayoutBinding {
    /**
     * Forwards the component and root to PlainLayoutBinding, and adds no views, variables or
     * binding steps of its own.
     */
    public ToolbarFunctionBottomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
