package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout translation_top_menu.
 */
public class TranslationTopMenuBinding extends PlainLayoutBinding {
    /**
     * Builds its PlainLayoutBinding base from the given component and root, and declares no views,
     * variables or overrides.
     */
    public TranslationTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
