/*
 * Binds the photo text layout by forwarding the component and root to PlainLayoutBinding
 * unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_photo_text.
 */
public class FragmentPhotoTextBinding extends PlainLayoutBinding {
    public FragmentPhotoTextBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
