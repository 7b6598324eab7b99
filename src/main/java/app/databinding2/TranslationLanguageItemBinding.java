package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout translation_language_item.
 */
public class TranslationLanguageItemBinding extends PlainLayoutBinding {
    /**
     * Passes the component and root on to PlainLayoutBinding unchanged; it declares no fields and
     * overrides no binding step.
     */
    public TranslationLanguageItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
