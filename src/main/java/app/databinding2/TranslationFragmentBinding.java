package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout translation_fragment.
 */
public class TranslationFragmentBinding extends PlainLayoutBinding {
    public TranslationFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
