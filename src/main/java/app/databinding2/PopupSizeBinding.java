package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The editor's debug info popup (popup_info, which is no_connect_news): a line of text and a
 * button that closes it.
 */
public abstract class PopupSizeBinding extends ViewDataBinding {
    public final TextView infoText;
    public final View dismissButton;

    public PopupSizeBinding(Object component, View root, int localFieldCount, TextView infoText, View dismissButton) {
        super(component, root, localFieldCount);
        this.infoText = infoText;
        this.dismissButton = dismissButton;
    }
}
