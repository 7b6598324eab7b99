package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the photo page: the photo and the progress shown while it loads.
 */
public abstract class PhotoViewBinding extends ViewDataBinding {
    public final ImageView photoView;
    public final ProgressBar progressBar;

    public PhotoViewBinding(Object component, View root, int localFieldCount, ImageView photoView, ProgressBar progressBar) {
        super(component, root, localFieldCount);
        this.photoView = photoView;
        this.progressBar = progressBar;
    }
}
