package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the start screen: the logo and the version text, shown once the checks pass.
 */
public abstract class StartActivityBinding extends ViewDataBinding {
    public final TextView versionText;
    public final ImageView logo;

    public StartActivityBinding(Object component, View root, int localFieldCount, TextView versionText, ImageView logo) {
        super(component, root, localFieldCount);
        this.versionText = versionText;
        this.logo = logo;
    }
}
