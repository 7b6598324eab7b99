/*
 * Abstract binding around a FrameLayout that passes construction to ViewDataBinding and leaves the
 * loading-flag setter to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public FrameBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frame
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(Boolean loading);
}
