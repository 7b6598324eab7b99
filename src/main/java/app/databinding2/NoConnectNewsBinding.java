/*
 * Binds no_connect_news by passing its info text and dismiss button, from slots 1 and 2, to
 * PopupSizeBinding. It keeps no dirty flag and overrides none of executeBindings,
 * hasPendingBindings or invalidateAll. Its constructor ends without calling invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

/**
 * Binding of layout no_connect_news.
 */
public class NoConnectNewsBinding extends PopupSizeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_text, 1);
        sViewsWithIds.put(R.id.dismiss_button, 2);
    }

    public NoConnectNewsBinding(DataBindingComponent component, View root) {
        // Three slots: index 0 plus the two mapped ids.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private NoConnectNewsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
    }
}
