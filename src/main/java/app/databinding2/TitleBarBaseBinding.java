package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.TitleBarHandler;

/**
 * Base of the private zone title bar (private_zone_top_menu): its title and its handler.
 */
public abstract class TitleBarBaseBinding extends ViewDataBinding {
    public final TextView title;
    public TitleBarHandler item;

    public TitleBarBaseBinding(Object component, View root, int localFieldCount, TextView title) {
        super(component, root, localFieldCount);
        this.title = title;
    }
}
