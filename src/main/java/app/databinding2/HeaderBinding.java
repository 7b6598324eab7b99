/*
 * Holds the privacy policy title bar's back arrow and title for subclasses, together with a
 * PrivacyPolicyFragment reference.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.note.PrivacyPolicyFragment;

/**
 * Binding of the privacy policy title bar: a back arrow and the title.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;
    public PrivacyPolicyFragment fragment;

    public HeaderBinding(Object component, View root, int localFieldCount, ImageView backButton, TextView titleText) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }

    /**
     * Calling invalidateAll after storing makes the next pass see the new fragment; a null
     * fragment is stored as it is.
     */
    public void setFragment(PrivacyPolicyFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }
}
