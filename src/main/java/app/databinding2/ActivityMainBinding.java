/*
 * Concrete data binding for the main activity layout. The static table maps thirteen view ids to
 * slots 1 to 13, and mapBindings resolves them with the root at slot 0. The private constructor
 * casts each slot to the view type MainBinding2 expects. Dirty state is one bit: invalidateAll
 * sets it to 1 and hasPendingBindings reports whether it is set. executeBindings clears it, then
 * pushes message into messageText and installs the two click listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding extends MainBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The field starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_top, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.content_main, 3);
        sViewsWithIds.put(R.id.bottom_tabs, 4);
        sViewsWithIds.put(R.id.bottom_tabs2, 5);
        sViewsWithIds.put(R.id.bottom_tabs3, 6);
        sViewsWithIds.put(R.id.bottom_background_tabs, 7);
        sViewsWithIds.put(R.id.bottom_menu, 8);
        sViewsWithIds.put(R.id.main_function_bottom, 9);
        sViewsWithIds.put(R.id.new_note, 10);
        sViewsWithIds.put(R.id.primary_button, 11);
        sViewsWithIds.put(R.id.secondary_button, 12);
        sViewsWithIds.put(R.id.message_text, 13);
    }

    public ActivityMainBinding(DataBindingComponent component, View root) {
        // 14 is the slot count: the root at slot 0 plus the thirteen ids in the table above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow sViewsWithIds, for example slot 2 (button_back) as ImageView and slot 9
        // (main_function_bottom) as LinearLayout. If the layout changes a view's type, the
        // matching cast throws ClassCastException.
        super(component, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3], (FrameLayout) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for this
        // view instead of creating another one.
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bit is cleared under the lock before the views are touched. An invalidateAll
            // that arrives during the work sets it again, so a later pass repeats the update.
            mDirtyFlags = 0L;
        }
        // The lambdas below read callback and activity when clicked, not when bound, so later
        // assignments to those fields take effect without a rebind.
        TextViewBindingAdapter.setText(messageText, message);
        // The new-note button starts a note on the list page that MainActivity.openNoteList sets as the callback.
        newNote.setOnClickListener(v -> callback.onItemClick());
        // The header's back button, shown on the pages that have a header, goes back as the back key does.
        buttonBack.setOnClickListener(v -> activity.onBackPressed());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
