/*
 * Binds the phone-verification layout to an AccountVerificationFragment and an AccountViewModel.
 * Setters and the observed countdown value set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed: the clear-button visibility from the two inputs, the send button's text and
 * countdown from the view model's integer, the listener wiring from the fragment, and the confirm
 * button's enabled state. Back and confirm clicks come back through handleClick, which forwards
 * them to the fragment.
 */
package app.databinding2;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.ui.listener.ButtonClickListener;
import app.ui.listener.ButtonClickListener.ClickCallback;
import app.viewmodel.AccountViewModel;

import cn.renrador.pen.R;

import com.pelvafen.benminote.ui.fragment.AccountVerificationFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public class AccountVerificationBinding2 extends AccountVerificationBinding implements ClickCallback {

    /**
     * With no included layouts, mapBindings resolves only tagged views and the ids listed below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 13-slot bindings array, covering slots 7 to 12; the
     * other slots are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both listener wrappers are created lazily in executeBindings and reused on later passes;
     * only their fragment field is replaced.
     */
    public ClearTextListener clearTextListener;
    public SendSmsListener sendSmsListener;
    /**
     * These are attached to the two inputs by setTextWatcher on a full rebind, so later text edits
     * are reported through them.
     */
    public InverseBindingListener phoneWatcher = new PhoneInputInverseListener(this);
    public InverseBindingListener codeWatcher = new CodeInputInverseListener(this);
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout root;
    public final ImageView avatar;
    /**
     * Shows the countdown text and is hidden when the countdown reaches zero.
     */
    public final TextView sendCodeButton;
    // listeners
    public final View.OnClickListener confirmListener;
    /**
     * Both listeners carry fixed source ids that handleClick dispatches on: 1 for back, wired to
     * the avatar, and 2 for confirm.
     */
    public final View.OnClickListener backListener;

    static {
        // In each entry the second value is the slot index in the bindings array that mapBindings
        // fills for that view.
        sViewsWithIds.put(2131296578, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(2131296661, 9);
        sViewsWithIds.put(2131296840, 10);
        sViewsWithIds.put(2131296662, 11);
        sViewsWithIds.put(2131296926, 12);
    }

    /**
     * mapBindings scans the root into a 13-slot array, which the private constructor unpacks into
     * typed view fields.
     */
    public AccountVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AccountVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model's countdown ObservableInt, which
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (Guideline) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (Button) bindings[6]
                , (EditText) bindings[10]
                , (EditText) bindings[12]
                , (TextView) bindings[8]
        );
        // Each view found through a binding tag has its tag cleared once its slot has been read.
        this.clearPhoneButton.setTag(null);
        this.clearCodeButton.setTag(null);
        this.sendSmsButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.sendCodeButton = (TextView) bindings[4];
        this.sendCodeButton.setTag(null);
        this.confirmButton.setTag(null);
        // listeners
        this.confirmListener = AppUtils.bindHolder(root, R$id.dataBinding, this, this, 2);
        this.backListener = new ButtonClickListener(this, 1);
        // invalidateAll replaces the initial -1 with 0x20, so the first pass does a full bind.
        invalidateAll();
    }

    /**
     * Static accessors expose the flag word and rebind requests to code holding only a binding
     * reference; setDirtyFlags writes without taking the lock.
     */
    public static long getDirtyFlags(AccountVerificationBinding2 binding) {
        return binding.dirtyFlags;
    }

    /**
     * Both rebind helpers only schedule a pass; neither sets a dirty bit itself.
     */
    public static void requestRebindForPhone(AccountVerificationBinding2 binding) {
        binding.requestRebind();
    }

    public static void requestRebindForCode(AccountVerificationBinding2 binding) {
        binding.requestRebind();
    }

    /**
     * Stored bits: 0x1 countdown value changed, 0x2 fragment, 0x4 view model, 0x20 full rebind;
     * 0x8 gates the phone-only work and 0x10 the code-only work. Higher bits are ORed only into
     * the local copy during a pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock that the setters use, so a change
        // made during this pass survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountVerificationFragment fragment = this.fragment;
        AccountViewModel viewModel = this.viewModel;

        boolean phoneComplete;
        int clearPhoneVisibility;
        // The phone length is needed whenever either input or a full rebind is dirty, because the
        // confirm state depends on both inputs.
        if ((dirtyFlags & 0x38L) != 0L) {
            Editable phoneText = phoneInput.getText();
            long phoneDirty = dirtyFlags & 0x28L;
            if (phoneDirty != 0L) {
                // Example: empty phone text hides the clear button (GONE), and a single character
                // shows it (VISIBLE).
                boolean hasPhone = !TextUtils.isEmpty(phoneText);
                if (phoneDirty != 0L) {
                    dirtyFlags |= hasPhone ? 0x8000L : 0x4000L;
                }
                clearPhoneVisibility = hasPhone ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only the code bit is set; this value goes unused, because the phone
                // clear button is updated only under 0x28.
                clearPhoneVisibility = 0;
            }
            // read phoneInput.getText().length() == 11
            phoneComplete = (phoneText != null ? phoneText.length() : 0) == 11;
            // Local bit 0x800 records that the phone has exactly 11 characters, and the
            // code-length check below runs only when it is set.
            if ((dirtyFlags & 0x38L) != 0L) {
                if (phoneComplete) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            phoneComplete = false;
            clearPhoneVisibility = 0;
        }

        // Code work runs for the code bit 0x10 or a full rebind.
        long codeDirty = dirtyFlags & 0x30L;
        int clearCodeVisibility;
        if (codeDirty != 0L) {
            boolean hasCode = !TextUtils.isEmpty(codeInput.getText());
            if (codeDirty != 0L) {
                dirtyFlags |= hasCode ? 0x2000L : 0x1000L;
            }
            clearCodeVisibility = hasCode ? View.VISIBLE : View.GONE;
        } else {
            clearCodeVisibility = 0;
        }

        ClearTextListener clearListener;
        SendSmsListener smsListener;
        // Listeners are rebuilt when the fragment changes or on a full rebind. With no fragment
        // both stay null, and the three buttons lose their click handlers.
        if ((dirtyFlags & 0x22L) != 0L && fragment != null) {
            clearListener = clearTextListener;
            if (clearListener == null) {
                clearListener = new ClearTextListener();
                clearTextListener = clearListener;
            }
            clearListener.fragment = fragment;
            smsListener = sendSmsListener;
            if (smsListener == null) {
                smsListener = new SendSmsListener();
                sendSmsListener = smsListener;
            }
            smsListener.fragment = fragment;
        } else {
            clearListener = null;
            smsListener = null;
        }

        // Countdown work runs when the observed value, the view model or everything is dirty.
        long headDirty = dirtyFlags & 0x25L;
        String countdownText;
        int countdownVisibility;
        String sendSmsText;
        if (headDirty != 0L) {
            ObservableInt viewModelMHead;
            if (viewModel != null) {
                viewModelMHead = viewModel.getMHead();
            } else {
                viewModelMHead = null;
            }
            // Registering field 0 routes this ObservableInt's change notifications to
            // onFieldChange; passing null drops any earlier registration once the view model is
            // gone.
            updateRegistration(0, viewModelMHead);
            int seconds;
            if (viewModelMHead != null) {
                seconds = viewModelMHead.get();
            } else {
                seconds = 0;
            }
            // Example: a value of 30 shows "30s" with the countdown visible, while 0 hides it and
            // switches the send button to the other string.
            countdownText = seconds + "s";
            boolean finished = seconds == 0;
            if (headDirty != 0L) {
                if (finished) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            countdownVisibility = finished ? View.GONE : View.VISIBLE;
            Resources resources = sendSmsButton.getResources();
            // One of two string resources is chosen, depending on whether the countdown has
            // reached zero.
            sendSmsText = resources.getString(finished ? 2131755166 : 2131755341);
        } else {
            sendSmsText = null;
            countdownText = null;
            countdownVisibility = 0;
        }

        boolean codeComplete;
        // 0x800 is set only for an 11-character phone, so a 6-character code with a 10-character
        // phone leaves codeComplete false.
        if ((dirtyFlags & 0x800L) != 0L) {
            // read codeInput.getText().length() == 6
            Editable codeText = codeInput.getText();
            codeComplete = (codeText != null ? codeText.length() : 0) == 6;
        } else {
            codeComplete = false;
        }
        long confirmDirty = dirtyFlags & 0x38L;
        // Example: an 11-character phone and a 6-character code enable confirm, and either length
        // off by one disables it.
        boolean confirmEnabled = confirmDirty != 0L && phoneComplete && codeComplete;
        // batch finished

        if ((dirtyFlags & 0x22L) != 0L) {
            this.clearPhoneButton.setOnClickListener(clearListener);
            this.clearCodeButton.setOnClickListener(clearListener);
            this.sendSmsButton.setOnClickListener(smsListener);
        }
        // Runs only for the phone bit or a full rebind, which are the same cases in which
        // clearPhoneVisibility was computed.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.clearPhoneButton.setVisibility(clearPhoneVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.clearCodeButton.setVisibility(clearCodeVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.sendSmsButton, sendSmsText);
            TextViewBindingAdapter.setText(this.sendCodeButton, countdownText);
            this.sendCodeButton.setVisibility(countdownVisibility);
        }
        // These listeners and text watchers are attached only on a full rebind, since they do not
        // change after construction.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.avatar.setOnClickListener(backListener);
            this.confirmButton.setOnClickListener(confirmListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, codeWatcher);
        }
        // Skipped when neither input nor a full rebind is dirty, so the button keeps its last
        // enabled state.
        if (confirmDirty != 0L) {
            this.confirmButton.setEnabled(confirmEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for a pass.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; every mask in executeBindings includes 0x20, so all
            // views are recomputed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns the value it wrote.
     */
    public static long setDirtyFlags(AccountVerificationBinding2 binding, long dirtyFlags) {
        binding.dirtyFlags = dirtyFlags;
        return dirtyFlags;
    }

    @Override
    public void setFragment(AccountVerificationFragment fragment) {
        // Bit 0x2 makes the next pass rebuild the click listeners around this fragment.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccountViewModel viewModel) {
        // Bit 0x4 recomputes the countdown, which also re-registers the new view model's
        // ObservableInt.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the countdown value, is observed; any other id is reported as
        // unchanged.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelMHead((ObservableInt) object, fieldId);
    }

    public final boolean onChangeViewModelMHead(ObservableInt viewModelMHead, int fieldId) {
        // ObservableInt reports set() with field id 0. Returning true lets the base class schedule
        // a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Source id 2 confirms and 1 goes back; both do nothing while no fragment is set, and any
        // other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                AccountVerificationFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.confirm();
                }
            }
        } else {
            AccountVerificationFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.back();
            }
        }
    }

    /**
     * Forwards clicks from both clear buttons to the fragment along with the clicked view. It is
     * attached only while a fragment is set.
     */
    public static class ClearTextListener implements View.OnClickListener {
        public AccountVerificationFragment fragment;

        @Override
        public void onClick(View arg0) {
            this.fragment.clearText(arg0);
        }
    }

    /**
     * Forwards send-code clicks to the fragment along with the clicked view; like the clear
     * listener, it is attached only while a fragment is set.
     */
    public static class SendSmsListener implements View.OnClickListener {
        public AccountVerificationFragment fragment;

        @Override
        public void onClick(View arg0) {
            this.fragment.sendSmsCode(arg0);
        }
    }
}
