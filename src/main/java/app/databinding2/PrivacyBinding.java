/*
 * Holds the privacy policy page's content layout and web view together with the
 * PrivacyPolicyFragment they bind to.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.note.PrivacyPolicyFragment;

/**
 * Binding of the privacy policy page: the page content and its web view.
 */
public abstract class PrivacyBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final WebView webView;
    public PrivacyPolicyFragment fragment;

    public PrivacyBinding(Object component, View root, int localFieldCount, LinearLayout contentLayout, WebView webView) {
        super(component, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    /**
     * After storing the fragment, invalidateAll marks every binding dirty and schedules a full
     * rebind, so the subclass reapplies everything that depends on the fragment.
     */
    public void setFragment(PrivacyPolicyFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }
}
