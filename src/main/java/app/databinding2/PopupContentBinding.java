package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvafen.benminote.R;

/**
 * Binding of the download progress popup (update_down): a progress bar and its text.
 */
public abstract class PopupContentBinding extends PlainLayoutBinding {
    public final ProgressBar progressBar;
    public final TextView progressText;

    public PopupContentBinding(Object component, View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
    }
}
