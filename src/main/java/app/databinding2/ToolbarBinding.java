/*
 * Holds the back arrow that a concrete subclass passes in, plus two variables: the account page
 * and whether to show the arrow. Each setter stores its value and then calls invalidateAll, which
 * the subclass implements, so the bindings are redone with the new value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.ui.note.AccountVerifyFragment;

/**
 * Binding of the account pages' title bar: a back arrow that leaves the page.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final ImageView backButton;
    public AccountVerifyFragment fragment;
    public Boolean showBack;

    public ToolbarBinding(Object component, View root, int localFieldCount, ImageView backButton) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
    }

    public void setFragment(AccountVerifyFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }

    /**
     * showBack is a boxed Boolean, so it may be null as well as true or false.
     */
    public void setShowBack(Boolean showBack) {
        this.showBack = showBack;
        invalidateAll();
    }
}
