/*
 * Binds the email-based password reset form: eight mapped views go to AccountVerifyBinding, and
 * executeBindings drives the loading spinner, the error text and the two clear buttons from that
 * parent's fields. Visibility is recomputed on every pass. The clear listeners are attached only
 * on a pass whose flags include bit 1, which invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;

/**
 * Binding of layout fragment_benmiforgetpassword.
 */
public class FragmentBenmiforgetpasswordBinding extends AccountVerifyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.email_input, 1);
        sViewsWithIds.put(R.id.clear_phone, 2);
        sViewsWithIds.put(R.id.code_input, 3);
        sViewsWithIds.put(R.id.password_input, 4);
        sViewsWithIds.put(R.id.clear_password, 5);
        sViewsWithIds.put(R.id.confirm_password_input, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.error_text, 8);
    }

    public FragmentBenmiforgetpasswordBinding(DataBindingComponent component, View root) {
        // Nine slots: the root at 0 and the eight ids above in order, matching the parent
        // constructor's arguments.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBenmiforgetpasswordBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (EditText) bindings[1], (ImageView) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (ImageView) bindings[5], (EditText) bindings[6], (ProgressBar) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null loading Boolean unboxes to false and hides the spinner.
        loadingView.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
        // The error shows if either flag is true; for example showError false and codeMismatch
        // true still shows it, and both null hide it.
        errorText.setVisibility(safeUnbox(showError) || safeUnbox(codeMismatch) ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 1L) != 0L) {
            // clickHandler is read at click time, so a handler set after binding still takes
            // effect and a null handler makes the click do nothing.
            clearPhone.setOnClickListener(v -> {
                if (clickHandler != null) {
                    clickHandler.clearText(v);
                }
            });
        }
        // Same bit guard as above, so both clear listeners are attached together on a full pass.
        if ((dirtyFlags & 1L) != 0L) {
            clearPassword.setOnClickListener(v -> {
                if (clickHandler != null) {
                    clickHandler.clearText(v);
                }
            });
        }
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
