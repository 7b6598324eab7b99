/*
 * Binds a settings layout of five rows plus a container and an icon, none of which has a bound
 * expression. The constructor maps views into 13 slots, passes slots 1 to 12 to
 * SummaryRowsBinding, tags the root with this binding and invalidates. executeBindings only takes
 * and clears the dirty bits, because it has nothing to write.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

public class SettingsBinding extends SummaryRowsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout container;

    static {
        // Slots 3 to 12 alternate row layout and row text. Slot 2 is the inner container and slot
        // 1 the icon.
        viewsWithIds.put(2131297040, 1);
        viewsWithIds.put(2131297012, 2);
        viewsWithIds.put(2131296310, 3);
        viewsWithIds.put(2131296311, 4);
        viewsWithIds.put(2131296312, 5);
        viewsWithIds.put(2131296313, 6);
        viewsWithIds.put(2131296314, 7);
        viewsWithIds.put(2131296315, 8);
        viewsWithIds.put(2131296316, 9);
        viewsWithIds.put(2131296317, 10);
        viewsWithIds.put(2131296318, 11);
        viewsWithIds.put(2131296319, 12);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, and the row pairs are passed in slot order, so row1 comes
        // from slots 3 and 4.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[4],
                (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8],
                (LinearLayout) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11],
                (TextView) bindings[12], (LinearLayout) bindings[2], (ImageView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Tagging the root under the data binding id lets the binding be looked up from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass, so hasPendingBindings reports false after it.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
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
            // Bit 2 only marks a pending pass. executeBindings tests no bits.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
