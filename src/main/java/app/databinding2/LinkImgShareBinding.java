/*
 * Binds the link image share layout by forwarding the component and root to PlainLayoutBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout link_img_share.
 */
public class LinkImgShareBinding extends PlainLayoutBinding {
    public LinkImgShareBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
