/*
 * Drives the sign-up layout's eight id-mapped views: a countdown on the SMS button taken from the
 * view model, plus click listeners that forward to fragment. executeBindings fetches the countdown
 * observable on each pass and registers it in slot 0. Its changes arrive at onFieldChange, which
 * sets bit 2 and triggers another pass. Bit 1, from invalidateAll, also installs the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout fragment_register.
 */
public class FragmentRegisterBinding extends RegisterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start; invalidateAll in the constructor narrows this to bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.phone_clear_button, 2);
        sViewsWithIds.put(R.id.sms_code, 3);
        sViewsWithIds.put(R.id.send_sms_button, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.password_clear_button, 6);
        sViewsWithIds.put(R.id.register_button, 7);
        sViewsWithIds.put(R.id.login_text, 8);
    }

    public FragmentRegisterBinding(DataBindingComponent component, View root) {
        // 9 slots: slot 0 plus the eight ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, used for the countdown.
        super(component, root, 1, (EditText) bindings[1], (ImageView) bindings[2], (EditText) bindings[3], (TextView) bindings[4], (EditText) bindings[5], (ImageView) bindings[6], (Button) bindings[7], (TextView) bindings[8]);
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
        // A null viewModel or countdown leads to seconds 0, the same as a finished countdown.
        androidx.databinding.ObservableInt countdown = viewModel != null ? viewModel.getCountdown() : null;
        // Re-registering on each pass follows a different observable if the view model returns
        // one; passing null drops the previous registration.
        updateRegistration(0, countdown);
        int seconds = countdown != null ? countdown.get() : 0;
        // The button is clickable only at 0: a countdown of 42 disables it and shows "42s", while
        // 0 enables it and shows the fixed string resource.
        sendSmsButton.setEnabled(seconds == 0);
        TextViewBindingAdapter.setText(sendSmsButton, seconds == 0 ? sendSmsButton.getResources().getString(2131755166) : seconds + "s");
        // Listeners are set only on bit 1; a countdown tick sets bit 2 alone, so only the button
        // state above changes.
        if ((dirtyFlags & 1L) != 0L) {
            registerButton.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.register(v);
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
            // Both clear buttons call the same fragment method, passing the clicked view.
            phoneClearButton.setOnClickListener(v -> {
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
            // Overwrites rather than ORs; a bit-1 pass recomputes everything anyway.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 counts; returning true is what makes ViewDataBinding
        // schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
