/*
 * Abstract base binding that holds the scroll-item state, scale and title variables for its
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.note.ScrollItemState;
import com.pelvafen.benminote.core.TouchImageView;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ScrollItemState viewModel;
    public  float scale;
    public String title;
    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , TouchImageView imageView, ImageView contentImage, ImageView btnClose, LinearLayout actionBar
            , ImageView btnMore, ImageView btnScroll
            , LinearLayout mainView, LinearLayout adView, WebView webView, WebView previewView
    ) {
        // Only the component, root and local field count reach ViewDataBinding; this constructor
        // stores none of the view arguments.
        super(bindingComponent, root, localFieldCount);
    }


}
