/*
 * Keeps the bind-account form's views in step with a loading flag, a fragment, a view model's
 * countdown and the text of its own inputs. The setters and BindAccountStateListener only set
 * dirty bits under this object's lock and request a rebind. executeBindings later takes and clears
 * those bits, works out visibilities, texts, the password input type and whether submit is
 * enabled, and writes only the views whose bits were set. The countdown is observed as local field
 * 0, so its changes come back through onFieldChange and onChangeCountdown as bit 1. Back and
 * submit clicks come back through onCallbackClick with ids 1 and 2 and are passed to the fragment.
 */
package app.databinding2;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import cn.renrador.pen.R;

import app.viewmodel.AccountViewModel;
import app.ui.listener.ButtonClickListener;
import app.util.AppUtils;

import com.pelvafen.benminote.ui.fragment.BindAccountFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the bind-account form. Bit 1 is the countdown, 2 loading, 4 the fragment, 0x10 the view
 * model and 0x200 a full rebind. Bits 0x20, 0x40, 0x80 and 0x100 gate reading the check box and
 * the phone, code and password inputs. Higher bits record branch results inside
 * executeBindings.
 */
public class BindAccountBinding2 extends BindAccountBinding implements ButtonClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout view ids to fixed slots 10 to 16 of the array that mapBindings fills for the
     * private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Created on first need in executeBindings and then reused, with only its fragment reference
     * replaced on each pass.
     */
    public ClearTextClickListener clearTextListener;
    public SendSmsClickListener sendSmsListener;
    /**
     * Each watcher goes on one input, and only during a full rebind. codeWatcher goes on
     * codeInput.
     */
    public InverseBindingListener passwordWatcher = new AccountInputListener(this);
    public InverseBindingListener passwordEyeWatcher = new RememberCheckListener(this);
    public InverseBindingListener phoneWatcher = new PasswordInputListener(this);
    public InverseBindingListener codeWatcher = new BindAccountStateListener(this);
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x200 before
     * any binding pass.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    public final ImageView backButton;
    public final TextView sendCodeText;
    /**
     * Built with id 1, which onCallbackClick routes to the fragment's back().
     */
    public final View.OnClickListener backClickListener;
    /**
     * Built with id 2, which onCallbackClick routes to the fragment's bind().
     */
    public final View.OnClickListener bindClickListener;

    static {
        viewsWithIds.put(2131296578, 10);
        viewsWithIds.put(R.id.title, 11);
        viewsWithIds.put(2131296661, 12);
        viewsWithIds.put(2131296840, 13);
        viewsWithIds.put(2131296662, 14);
        viewsWithIds.put(2131296926, 15);
        viewsWithIds.put(2131296813, 16);
    }

    public BindAccountBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the slot array that the cast views below are read from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private BindAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to reserve one observable local field, which the countdown
        // uses as id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[8], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[5], (Guideline) bindings[10], (LinearLayout) bindings[6],
                (LinearLayout) bindings[12], (LinearLayout) bindings[14], (Button) bindings[9],
                (EditText) bindings[7], (CheckBox) bindings[16], (EditText) bindings[13], (EditText) bindings[15],
                (TextView) bindings[11]);
        // Clearing the tags that mapBindings read leaves each view with no stale binding tag.
        this.passwordClearButton.setTag(null);
        this.phoneClearButton.setTag(null);
        this.codeClearButton.setTag(null);
        this.sendSmsButton.setTag(null);
        this.passwordLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.sendCodeText = (TextView) bindings[4];
        this.sendCodeText.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.backClickListener = AppUtils.bindHolder(root, androidx.databinding.library.R.id.dataBinding, this, this, 1);
        this.bindClickListener = new ButtonClickListener(this, 2);
        // Sets 0x200 so the first pass writes every view and attaches the listeners and watchers.
        invalidateAll();
    }

    /**
     * No locking here. The caller must hold the binding's monitor, as BindAccountStateListener
     * does before it calls setDirtyFlags.
     */
    public static long getDirtyFlags(BindAccountBinding2 binding) {
        return binding.dirtyFlags;
    }

    /**
     * These four helpers all only request a rebind, so listener classes in the package can trigger
     * one.
     */
    public static void requestRebindOnAccountChange(BindAccountBinding2 binding) {
        binding.requestRebind();
    }

    public static void requestRebindOnCheckChange(BindAccountBinding2 binding) {
        binding.requestRebind();
    }

    public static void requestRebindOnPasswordChange(BindAccountBinding2 binding) {
        binding.requestRebind();
    }

    public static void requestRebindOnTextChange(BindAccountBinding2 binding) {
        binding.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so changes that arrive during the pass
        // set new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.mLoading;
        BindAccountFragment bindAccountFragment = this.mFragment;
        AccountViewModel viewModel = this.mViewModel;
        // The mask covers loading, a full rebind and the three text inputs, because submit depends
        // on all of them. For example, a code change sets 0x80, and 0x80 & 0x3c2 is nonzero, so
        // loading is read again and submit is recomputed.
        long loadingDirty = dirtyFlags & 0x3c2L;
        boolean loadingValue;
        int passwordLayoutVisibility;
        if (loadingDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset loading flag counts as not
            // loading.
            loadingValue = safeUnbox(bool);
            if (loadingDirty != 0L) {
                if (loadingValue) {
                    // 0x8000000 records loading and 0x4000000 not loading. Either one later
                    // triggers the phone length check.
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x202L) != 0L) {
                // Records which way the password row's visibility went: 0x20000000 for loading and
                // 0x10000000 otherwise.
                dirtyFlags |= loadingValue ? 536870912L : 268435456L;
            }
            // 8 is View.GONE, so the password row is hidden while loading and shown (0) otherwise.
            passwordLayoutVisibility = (dirtyFlags & 0x202L) != 0L && loadingValue ? 8 : 0;
        } else {
            loadingValue = false;
            passwordLayoutVisibility = 0;
        }
        // Runs on a check box change (0x20) or a full rebind.
        long inputTypeDirty = dirtyFlags & 0x220L;
        boolean accountLongEnough = true;
        int accountInputType;
        if (inputTypeDirty != 0L) {
            // The state is read straight from the check box view rather than from a model field.
            boolean checked = this.passwordEye.isChecked();
            if (inputTypeDirty != 0L) {
                // 0x20000 records a checked box and 0x10000 an unchecked one.
                dirtyFlags |= checked ? 131072L : 65536L;
            }
            // 1 = plain text, 129 = password text
            if (checked) {
                accountInputType = 1;
            } else {
                accountInputType = 129;
            }
        } else {
            // 0 is not written, because setInputType runs under the same mask.
            accountInputType = 0;
        }
        long phoneClearDirty = dirtyFlags & 0x240L;
        int phoneClearVisibility;
        if (phoneClearDirty != 0L) {
            // TextUtils.isEmpty is true for null text as well as for length 0.
            boolean hasPhone = !TextUtils.isEmpty(this.phoneInput.getText());
            if (phoneClearDirty != 0L) {
                // 0x2000000 records a non-empty phone and 0x1000000 an empty one.
                dirtyFlags |= hasPhone ? 33554432L : 16777216L;
            }
            if (!hasPhone) {
                // The phone clear button is hidden while the phone input is empty. The code clear
                // button follows the code input and the password clear button the password input.
                phoneClearVisibility = 8;
            } else {
                phoneClearVisibility = 0;
            }
        } else {
            phoneClearVisibility = 0;
        }
        long codeClearDirty = dirtyFlags & 0x280L;
        int codeClearVisibility;
        if (codeClearDirty != 0L) {
            boolean hasCode = !TextUtils.isEmpty(this.codeInput.getText());
            if (codeClearDirty != 0L) {
                // 0x800000 records a non-empty code and 0x400000 an empty one.
                dirtyFlags |= hasCode ? 8388608L : 4194304L;
            }
            if (!hasCode) {
                codeClearVisibility = 8;
            } else {
                codeClearVisibility = 0;
            }
        } else {
            codeClearVisibility = 0;
        }
        ClearTextClickListener clearTextValue;
        SendSmsClickListener sendSmsValue;
        // All three clear buttons share one ClearTextClickListener, and clearText receives the
        // clicked view.
        if ((dirtyFlags & 0x204L) != 0L && bindAccountFragment != null) {
            clearTextValue = this.clearTextListener;
            if (clearTextValue == null) {
                clearTextValue = new ClearTextClickListener();
                this.clearTextListener = clearTextValue;
            }
            clearTextValue.value = bindAccountFragment;
            sendSmsValue = this.sendSmsListener;
            if (sendSmsValue == null) {
                sendSmsValue = new SendSmsClickListener();
                this.sendSmsListener = sendSmsValue;
            }
            sendSmsValue.value = bindAccountFragment;
        } else {
            // With no fragment, null listeners are applied below, which removes the click handlers
            // from the clear buttons and the send button.
            clearTextValue = null;
            sendSmsValue = null;
        }
        // Runs on a countdown tick (1), a view model change (0x10) or a full rebind.
        long viewModelDirty = dirtyFlags & 0x211L;
        String sendCodeTextString;
        int sendCodeTextVisibility;
        String sendSmsText;
        if (viewModelDirty != 0L) {
            ObservableInt countdown;
            if (viewModel != null) {
                countdown = viewModel.getCountdown();
            } else {
                countdown = null;
            }
            // Registers the countdown as observed local field 0, so its changes reach
            // onFieldChange with that id.
            updateRegistration(0, countdown);
            int seconds;
            if (countdown != null) {
                seconds = countdown.get();
            } else {
                // A null view model or countdown gives 0 seconds, which hides the countdown text
                // and picks the finished-state send text.
                seconds = 0;
            }
            // For example, 42 gives "42s", shown with one send text. 0 hides the countdown text and
            // switches to the other send text.
            sendCodeTextString = seconds + "s";
            boolean countdownFinished = seconds == 0;
            if (viewModelDirty != 0L) {
                if (countdownFinished) {
                    // A countdown of 0 adds 0x8000 and 0x80000, and any other value adds 0x4000
                    // and 0x40000.
                    dirtyFlags = dirtyFlags | 0x8000L | 524288L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 262144L;
                }
            }
            sendCodeTextVisibility = countdownFinished ? 8 : 0;
            int sendSmsTextId = countdownFinished ? 2131755166 : 2131755341;
            // The chosen id is resolved through the send button's own resources.
            sendSmsText = this.sendSmsButton.getResources().getString(sendSmsTextId);
        } else {
            sendSmsText = null;
            sendCodeTextString = null;
            sendCodeTextVisibility = 0;
        }
        long passwordClearDirty = dirtyFlags & 0x300L;
        int passwordClearVisibility;
        if (passwordClearDirty != 0L) {
            boolean empty = TextUtils.isEmpty(this.passwordInput.getText());
            if (passwordClearDirty != 0L) {
                // 0x800 records an empty password and 0x400 a non-empty one.
                dirtyFlags |= empty ? 2048L : 1024L;
            }
            // Hidden (8) while the password input is empty and shown (0) otherwise.
            passwordClearVisibility = empty ? 8 : 0;
        } else {
            passwordClearVisibility = 0;
        }
        // The loading block adds either 0x8000000 or 0x4000000 each time it runs, so this mask is
        // nonzero after any change in 0x3c2.
        long lengthCheckDirty = dirtyFlags & 0xc000000L;
        boolean phoneComplete;
        if (lengthCheckDirty != 0L) {
            Editable text = this.phoneInput.getText();
            int length;
            if (text != null) {
                length = text.length();
            } else {
                length = 0;
            }
            // The phone input must hold exactly 11 characters. Null text counts as length 0.
            phoneComplete = length == 11;
            if (lengthCheckDirty != 0L) {
                // 0x200000 marks exactly 11 characters and 0x100000 any other length. The first
                // one gates the code check below.
                dirtyFlags |= phoneComplete ? 2097152L : 1048576L;
            }
        } else {
            phoneComplete = false;
        }
        boolean inputsComplete;
        // 0x200000 is set only when the phone length is 11, so the code input is checked only
        // then. It must hold exactly 6 characters.
        if ((dirtyFlags & 0x200000L) != 0L) {
            Editable text = this.codeInput.getText();
            // For example, a code of length 4 fails, and null text counts as length 0.
            inputsComplete = (text != null ? text.length() : 0) == 6;
        } else {
            inputsComplete = false;
        }
        // When the length check ran, the code result stands only alongside a complete phone.
        // Otherwise it is false.
        if ((dirtyFlags & 0xc000000L) != 0L) {
            if (!phoneComplete) {
                inputsComplete = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                // Only when not loading: 0x2000 records that phone and code are complete, and
                // 0x1000 that they are not.
                dirtyFlags |= inputsComplete ? 8192L : 4096L;
            }
        } else {
            inputsComplete = false;
        }
        // 0x2000 means not loading and both lengths met. Only then is the password read, and fewer
        // than 6 characters disables submit.
        if ((dirtyFlags & 0x2000L) != 0L) {
            Editable text = this.passwordInput.getText();
            if ((text != null ? text.length() : 0) < 6) {
                accountLongEnough = false;
            }
        } else {
            accountLongEnough = false;
        }
        // The same mask as the loading read, so submit is recomputed whenever loading or any input
        // may have changed.
        long submitDirty = dirtyFlags & 0x3c2L;
        boolean submitEnabled;
        if (submitDirty == 0L) {
            submitEnabled = false;
        } else if (loadingValue) {
            submitEnabled = inputsComplete;
        } else {
            // When not loading: a phone of 11, a code of 6 and a password of 6 or more enable
            // submit. A password of 5 does not.
            submitEnabled = (dirtyFlags & 0x4000000L) != 0L && inputsComplete && accountLongEnough;
        }
        // Written on a fragment change or a full rebind. The listeners are null when no fragment
        // is set.
        if ((dirtyFlags & 0x204L) != 0L) {
            this.passwordClearButton.setOnClickListener(clearTextValue);
            this.phoneClearButton.setOnClickListener(clearTextValue);
            this.codeClearButton.setOnClickListener(clearTextValue);
            this.sendSmsButton.setOnClickListener(sendSmsValue);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.passwordClearButton.setVisibility(passwordClearVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            this.phoneClearButton.setVisibility(phoneClearVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.codeClearButton.setVisibility(codeClearVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            TextViewBindingAdapter.setText(this.sendSmsButton, sendSmsText);
            TextViewBindingAdapter.setText(this.sendCodeText, sendCodeTextString);
            this.sendCodeText.setVisibility(sendCodeTextVisibility);
        }
        if ((0x202L & dirtyFlags) != 0L) {
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
        }
        // Click listeners and input watchers are attached only on a full rebind, which
        // invalidateAll sets. Later passes leave them in place.
        if ((0x200L & dirtyFlags) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.submitButton.setOnClickListener(this.bindClickListener);
            // Only the InverseBindingListener slot is filled, so each text change calls the
            // watcher's onChange.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            // The check box gets no change listener of its own. Its InverseBindingListener is
            // called on each check change.
            CompoundButtonBindingAdapter.setListeners(this.passwordEye, null, this.passwordEyeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeWatcher);
        }
        if (submitDirty != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The input type is set only on a check box change or a full rebind, and only when
        // getBuildSdkInt is at least 3. 129 is 1 combined with the password variation 128.
        if ((dirtyFlags & 0x220L) != 0L && getBuildSdkInt() >= 3) {
            this.passwordInput.setInputType(accountInputType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters, and reports pending work while any bit is set.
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
            // Assigns instead of OR-ing, because 0x200 is in every mask that tests the stored
            // bits, so a single full pass covers any bits that were pending.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    public static long setDirtyFlags(BindAccountBinding2 binding, long flags) {
        binding.dirtyFlags = flags;
        return flags;
    }

    @Override
    public void setLoading(Boolean loading) {
        // The value is stored before bit 2 is set, so a pass that sees the bit reads the new
        // value. The property is then announced by id and a rebind is requested.
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setFragment(BindAccountFragment bindAccountFragment) {
        // Bit 4 rebuilds the click listeners for the new fragment. onCallbackClick reads the field
        // when a click arrives.
        this.mFragment = bindAccountFragment;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccountViewModel accountViewModel) {
        // Bit 0x10 makes the next pass fetch this model's countdown and register it in place of
        // the previous one.
        this.mViewModel = accountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the countdown, is observed. Any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCountdown((ObservableInt) object, fieldId);
    }

    public final boolean onChangeCountdown(ObservableInt countdown, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true, which lets the library schedule a rebind.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // Id 1 calls back() and id 2 calls bind(). Other ids, and clicks while no fragment is set,
        // do nothing.
        if (i != 1) {
            if (i == 2) {
                BindAccountFragment bindAccountFragment = this.mFragment;
                if (bindAccountFragment != null) {
                    bindAccountFragment.bind();
                }
            }
        } else {
            BindAccountFragment bindAccountFragment = this.mFragment;
            if (bindAccountFragment != null) {
                bindAccountFragment.back();
            }
        }
    }

    /**
     * Sends the click and the clicked view to the fragment's sendSmsCode.
     */
    public static class SendSmsClickListener implements View.OnClickListener {
        public BindAccountFragment value;

        @Override
        public void onClick(View view) {
            // value is assigned in executeBindings before this listener is attached, so a click
            // reaches the fragment set at that pass.
            this.value.sendSmsCode(view);
        }
    }

    /**
     * Sends the click and the clicked view to the fragment's clearText.
     */
    public static class ClearTextClickListener implements View.OnClickListener {
        public BindAccountFragment value;

        @Override
        public void onClick(View view) {
            this.value.clearText(view);
        }
    }
}
