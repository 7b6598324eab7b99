package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tag_item.
 */
public class TagItemBinding extends PlainLayoutBinding {
    /**
     * Forwards the component and root to PlainLayoutBinding, and declares nothing further.
     */
    public TagItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
