/*
 * Contributes nothing beyond a constructor that forwards component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_addnote.
 */
public class FragmentAddnoteBinding extends PlainLayoutBinding {
    public FragmentAddnoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
