/*
 * Adds no views, variables or logic; the constructor hands component and root straight to
 * PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout boe_recognition_fragment.
 */
public class BoeRecognitionFragmentBinding extends PlainLayoutBinding {
    public BoeRecognitionFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
