package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout background_big_preview.
 */
public class BackgroundBigPreviewBinding extends PlainLayoutBinding {
    public BackgroundBigPreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
