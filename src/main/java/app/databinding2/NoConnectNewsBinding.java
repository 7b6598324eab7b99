package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout no_connect_news.
 */
public class NoConnectNewsBinding extends PlainLayoutBinding {
    public NoConnectNewsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
