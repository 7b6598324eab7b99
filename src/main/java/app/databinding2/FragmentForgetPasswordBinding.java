/*
 * Keeps the password-reset layout's twelve id-mapped views in step with one observable flag and a
 * fragment. The constructor maps the views, tags the root and marks itself dirty, and
 * executeBindings runs on the scheduled rebind. mDirtyFlags is guarded by the instance lock and
 * uses bit 1 for a full rebind and bit 2 for a change of the observed flag. Click listeners read
 * fragment at click time, so it may be assigned after binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;

/**
 * Binding of layout fragment_forget_password.
 */
public class FragmentForgetPasswordBinding extends ForgetPasswordBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the order of the super constructor's view arguments, so a new id
     * needs both updated and the slot count raised.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set, so hasPendingBindings reports true before the first pass clears them.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.phone_clear_button, 3);
        sViewsWithIds.put(R.id.sms_code, 4);
        sViewsWithIds.put(R.id.code_clear_button, 5);
        sViewsWithIds.put(R.id.send_sms_button, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.new_password_layout, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.password_clear_button, 10);
        sViewsWithIds.put(R.id.confirm_password, 11);
        sViewsWithIds.put(R.id.login_text, 12);
    }

    public FragmentForgetPasswordBinding(DataBindingComponent component, View root) {
        // 13 slots: slot 0 for the root-level view plus the twelve ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentForgetPasswordBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the observable slot count, matching the single updateRegistration(0, ...) in
        // executeBindings.
        super(component, root, 1, (ImageView) bindings[1], (EditText) bindings[2], (ImageView) bindings[3], (EditText) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (Button) bindings[7], (LinearLayout) bindings[8], (EditText) bindings[9], (ImageView) bindings[10], (EditText) bindings[11], (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under the lock, so a change arriving during the pass sets
            // fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Registers the flag in slot 0 on every pass so that its changes reach onFieldChange.
        updateRegistration(0, isSettingNewPassword);
        // Runs on every pass, not only on bit 1; a null flag hides the layout just as false does.
        newPasswordLayout.setVisibility(isSettingNewPassword != null && isSettingNewPassword.get() ? View.VISIBLE : View.GONE);
        // Listeners are set only on a full rebind: after a field change the flags are 2, and 2 & 1
        // = 0 skips them.
        if ((dirtyFlags & 1L) != 0L) {
            backButton.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.back();
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            nextButton.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.next();
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            loginText.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.login(v);
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            sendSmsButton.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.sendSmsCode(v);
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            phoneClearButton.setOnClickListener(v -> {
                if (fragment != null) {
                    // All three clear buttons call clearText, each passing the clicked view.
                    fragment.clearText(v);
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            codeClearButton.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.clearText(v);
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            passwordClearButton.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.clearText(v);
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
            // Assigns rather than ORs, which folds a pending bit 2 into the full rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, the whole-object change, sets bit 2; returning true makes
        // ViewDataBinding schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
