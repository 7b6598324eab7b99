package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout paper_selector.
 */
public class PaperSelectorBinding extends PlainLayoutBinding {
    public PaperSelectorBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
