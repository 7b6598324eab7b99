package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout translation_language_list.
 */
public class TranslationLanguageListBinding extends PlainLayoutBinding {
    /**
     * Hands the component and root to PlainLayoutBinding; there are no fields, setters or
     * overridden binding passes here.
     */
    public TranslationLanguageListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
