/*
 * Binds a single title TextView to the text property inherited from ToolbarTopBaseBinding. setText
 * stores the string, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings writes the text when either bit is set. The constructor tags the root view with
 * this binding and then invalidates, so the first pass writes the current text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextBinding extends ToolbarTopBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final TextView titleText;

    static {
        // These ids fill slots 2 and 3, which go to the superclass as its ImageView and
        // FrameLayout.
        viewsWithIds.put(2131296418, 2);
        viewsWithIds.put(2131297009, 3);
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (FrameLayout) bindings[3]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Tagging the root under the data binding id lets the binding be looked up from its view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String string) {
        this.text = string;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String string = this.text;
        // For example, after setText alone the flags are 1, and 1 & 3 is nonzero, so the title is
        // rewritten. A pass with no bits set writes nothing.
        if ((l & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
