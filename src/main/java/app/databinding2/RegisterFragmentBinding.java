/*
 * Binds the registration screen's views to its variables and turns their clicks into register,
 * send-code, clear-text, back and page-switch actions. Setters and the countdown observer OR bits
 * into mDirtyFlags and then request a rebind. executeBindings takes the mask and clears it under
 * the lock, then recomputes and applies only the view properties whose bits are set; bit 0x4000
 * stands for a full refresh. Listener objects are cached and pointed at the current presenter, and
 * text watchers pass edits back through the inverse listeners. The click handlers read inputs and
 * the view model through the presenter's own binding, so they are attached only once a presenter
 * is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.listener.ButtonClickListener;
import app.ui.note.RegisterCallback;
import app.ui.note.RegisterFragment2;
import app.ui.note.SendCodeCallback;
import app.ui.note.SendCodeCountdown;
import app.util.AppUtils;
import app.viewmodel.AccountViewModel;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import android.widget.Toast;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Besides binding views, it is the ClickCallback whose handleClick switches MainActivity pages for
 * two numbered click ids.
 */
public class RegisterFragmentBinding extends RegisterFragmentBindingBase implements ButtonClickListener.ClickCallback {

    /**
     * Null, so mapBindings treats no included layouts as part of this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are only referenced by id take slots 20 to 34 of the bindings array; the lower
     * slots hold the views that carry binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline22, 20);
        sViewsWithIds.put(R.id.welcomeView, 21);
        sViewsWithIds.put(R.id.privacieView, 22);
        sViewsWithIds.put(R.id.guideline23, 23);
        sViewsWithIds.put(R.id.loginButtonView, 24);
        sViewsWithIds.put(R.id.agreeCheck, 25);
        sViewsWithIds.put(R.id.registerView, 26);
        sViewsWithIds.put(R.id.registerButtonView, 27);
        sViewsWithIds.put(R.id.loginView, 28);
        sViewsWithIds.put(R.id.canRegisterHint, 29);
        sViewsWithIds.put(R.id.bottomBar, 30);
        sViewsWithIds.put(R.id.agreeIconView, 31);
        sViewsWithIds.put(R.id.agreeHintView, 32);
        sViewsWithIds.put(R.id.cannotRegisterHint, 33);
        sViewsWithIds.put(R.id.agreeText, 34);
    }

    /**
     * Created lazily in executeBindings and reused on later passes; a presenter change only
     * replaces their presenter field.
     */
    public RegisterClick registerClick;
    public BackClick backClick;
    public ClearTextClick clearTextClick;
    public SendCodeClick sendCodeClick;
    /**
     * Each inverse listener holds this binding and receives text or checked-state changes from the
     * watchers attached on a full refresh.
     */
    public InverseBindingListener passwordCallback = new RegisterPasswordInputListener(this);
    public InverseBindingListener emailCallback = new RegisterEmailInputListener(this);
    public InverseBindingListener newPasswordCallback = new RegisterNewPasswordInputListener(this);
    public InverseBindingListener confirmPasswordCallback = new RegisterConfirmPasswordInputListener(this);
    public InverseBindingListener checkedCallback = new RegisterAgreeCheckListener(this);
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x4000.
     * Bits: 0x1 countdown value, 0x2 passwordVisible, 0x8 presenter, 0x10 agreeTerms, 0x20
     * canRegister, 0x40 loading, 0x80 fragment, 0x100 view model, 0x200 email text, 0x400 agree
     * check, 0x800 confirm text, 0x1000 password text, 0x2000 new-password text, and 0x4000 for
     * everything.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView backButton;
    public final TextView registerButton;
    public final TextView sendCodeText;
    /**
     * Attached on a full refresh to backButton and registerButton respectively.
     */
    public final View.OnClickListener backListener;
    public final View.OnClickListener registerListener;

    public RegisterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 35 is the length of the bindings array, one more than the highest slot, 34, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, which executeBindings fills with the view model's countdown.
        super(bindingComponent, root, 1,
              (ImageView) bindings[16], (CheckBox) bindings[4], (ImageView) bindings[14],
              (ImageView) bindings[8], (ImageView) bindings[2], (EditText) bindings[15],
              (CheckBox) bindings[31], (EditText) bindings[25], (TextView) bindings[10],
              (ImageView) bindings[34], (Guideline) bindings[23], (Guideline) bindings[20],

              (LinearLayout) bindings[30], (LinearLayout) bindings[24], (LinearLayout) bindings[21],
              (LinearLayout) bindings[28], (LinearLayout) bindings[26],

              (EditText) bindings[22], (TextView) bindings[17],
                (Button) bindings[3], (EditText) bindings[13], (CheckBox) bindings[29], (Button) bindings[18],
              (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7], (EditText) bindings[27], (LinearLayout) bindings[32], (TextView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[33]
        );
        // After each expression-bound view is stored in a field, its tag is cleared.
        this.matchIcon.setTag(null);
        this.loadingView.setTag(null);
        this.clearNewPasswordIcon.setTag(null);
        this.clearPasswordIcon.setTag(null);
        this.clearEmailIcon.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.sendCodeButton.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (TextView) bindings[19];
        this.titleText.setTag(null);
        this.backButton = (TextView) bindings[5];
        this.backButton.setTag(null);
        this.registerButton = (TextView) bindings[6];
        this.registerButton.setTag(null);
        this.sendCodeText = (TextView) bindings[9];
        this.sendCodeText.setTag(null);
        this.matchHint.setTag(null);
        this.sendCodeLink.setTag(null);
        this.newPasswordInput.setTag(null);
        this.registerLink.setTag(null);
        this.canRegisterHint.setTag(null);
        this.cannotRegisterHint.setTag(null);
        this.agreeText.setTag(null);
        this.agreeHint.setTag(null);
        // The trailing 1 here and the 2 below equal the ids handleClick tests: 1 leads to
        // switchPage(2) and 2 leads to switchPage(1).
        this.backListener = AppUtils.bindHolder(root, androidx.databinding.library.R.id.dataBinding, this, this, 1);
        this.registerListener = new ButtonClickListener(this, 2);
        // Schedules the first executeBindings with the full-refresh bit set, so every view gets
        // its initial state.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock. A change flagged while this method runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals, so one pass works on a single consistent set of
        // values.
        Boolean passwordVisible = this.passwordVisible;
        RegisterFragment2 presenter = this.presenter;
        Boolean agreeTerms = this.agreeTerms;
        Boolean canRegister = this.canRegister;
        boolean loading = this.loading;
        AccountViewModel accountViewModel = this.accountViewModel;

        int clearEmailVisibility;
        // 0x4200 is the full-refresh bit plus the email-text bit. The clear icon is shown only
        // while the email field has text.
        if ((dirtyFlags & 0x4200L) != 0L) {
            boolean emailIsNotEmpty = !TextUtils.isEmpty(this.emailInput.getText());
            if ((dirtyFlags & 0x4200L) != 0L) {
                // The high bit ORed into the local copy records which branch was taken; each block
                // below follows the same pattern.
                dirtyFlags |= emailIsNotEmpty ? 0x4000000000L : 0x2000000000L;
            }
            clearEmailVisibility = emailIsNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            // The 0 in each else branch is never applied, because the matching setter further down
            // is guarded by the same mask.
            clearEmailVisibility = 0;
        }

        String agreeTextString;
        if ((dirtyFlags & 0x4002L) != 0L) {
            boolean visible = safeUnbox(passwordVisible);
            if ((dirtyFlags & 0x4002L) != 0L) {
                dirtyFlags |= visible ? 0x100000L : 0x80000L;
            }
            // The label of agreeText follows passwordVisible, choosing between two string
            // resources; a null value unboxes to false.
            agreeTextString = visible ? agreeText.getResources().getString(2131755349) : agreeText.getResources().getString(2131755350);
        } else {
            agreeTextString = null;
        }

        int passwordInputType;
        if ((dirtyFlags & 0x4400L) != 0L) {
            // The input type of both password fields follows the agreeCheck box, which is read
            // directly from the view.
            boolean checked = agreeCheck.isChecked();
            if ((dirtyFlags & 0x4400L) != 0L) {
                dirtyFlags |= checked ? 0x1000000L : 0x800000L;
            }
            // 1 = plain text, 129 = text password
            passwordInputType = checked ? 1 : 129;
        } else {
            passwordInputType = 0;
        }

        RegisterClick registerClick;
        BackClick backClick;
        ClearTextClick clearTextClick;
        SendCodeClick sendCodeClick;
        // With a null presenter every listener local stays null, so the setters below remove the
        // click handlers rather than keep old ones.
        if ((dirtyFlags & 0x4008L) != 0L && presenter != null) {
            registerClick = this.registerClick;
            if (registerClick == null) {
                registerClick = new RegisterClick();
                this.registerClick = registerClick;
            }
            registerClick.value = presenter;

            backClick = this.backClick;
            if (backClick == null) {
                backClick = new BackClick();
                this.backClick = backClick;
            }
            backClick.value = presenter;

            clearTextClick = this.clearTextClick;
            if (clearTextClick == null) {
                clearTextClick = new ClearTextClick();
                this.clearTextClick = clearTextClick;
            }
            clearTextClick.presenter = presenter;

            sendCodeClick = this.sendCodeClick;
            if (sendCodeClick == null) {
                sendCodeClick = new SendCodeClick();
                this.sendCodeClick = sendCodeClick;
            }
            sendCodeClick.presenter = presenter;
        } else {
            sendCodeClick = null;
            registerClick = null;
            clearTextClick = null;
            backClick = null;
        }

        Drawable matchDrawable;
        String matchText;
        int clearNewPasswordVisibility;
        int confirmVisibility;
        // 0x6800 fires on a full refresh, a new-password edit (0x2000) or a confirm edit (0x800).
        // The inner 0x4800 and 0x6000 tests narrow this to the confirm part and the new-password
        // part.
        if ((dirtyFlags & 0x6800L) != 0L) {
            Editable confirmPasswordText = confirmPasswordInput.getText();
            Editable newPasswordText = newPasswordInput.getText();
            if ((dirtyFlags & 0x4800L) != 0L) {
                boolean confirmIsEmpty = TextUtils.isEmpty(confirmPasswordText);
                if ((dirtyFlags & 0x4800L) != 0L) {
                    dirtyFlags |= confirmIsEmpty ? 0x400000L : 0x200000L;
                }
                // The match icon and hint stay hidden until something is typed in the confirm
                // field.
                confirmVisibility = confirmIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                confirmVisibility = 0;
            }
            String confirmPasswordString = confirmPasswordText != null ? confirmPasswordText.toString() : null;
            String newPasswordString = newPasswordText != null ? newPasswordText.toString() : null;
            // For example, "abc123" against "abc123" gives true. A null confirm text gives false.
            // Two empty fields compare equal, but an empty confirm field hides the indicator
            // anyway.
            boolean passwordsMatch = confirmPasswordString != null ? confirmPasswordString.equals(newPasswordString) : false;
            if ((dirtyFlags & 0x6800L) != 0L) {
                if (passwordsMatch) {
                    dirtyFlags |= 0x10000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x200000000L;
                }
            }
            // Picks one of two drawables. When the passwords match, the hint text becomes a single
            // space instead of the mismatch message.
            matchDrawable = getDrawableFromResource(this.matchIcon, passwordsMatch ? 2131231225 : 2131231224);
            matchText = passwordsMatch ? " " : matchHint.getResources().getString(2131755344);
            if ((dirtyFlags & 0x6000L) != 0L) {
                boolean newPasswordIsEmpty = TextUtils.isEmpty(newPasswordText);
                if ((dirtyFlags & 0x6000L) != 0L) {
                    dirtyFlags |= newPasswordIsEmpty ? 0x100000000L : 0x80000000L;
                }
                clearNewPasswordVisibility = newPasswordIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                clearNewPasswordVisibility = 0;
            }
        } else {
            matchText = null;
            clearNewPasswordVisibility = 0;
            confirmVisibility = 0;
            matchDrawable = null;
        }

        int agreeVisibility;
        if ((dirtyFlags & 0x4010L) != 0L) {
            boolean agreed = safeUnbox(agreeTerms);
            if ((dirtyFlags & 0x4010L) != 0L) {
                dirtyFlags |= agreed ? 0x10000000L : 0x8000000L;
            }
            // agreeText and agreeHint are shown only while agreeTerms is true; a null value
            // unboxes to false.
            agreeVisibility = agreed ? View.VISIBLE : View.GONE;
        } else {
            agreeVisibility = 0;
        }

        // Stays true unless the countdown block sees a nonzero value, so with no view model the
        // timer is hidden and the first button label is used.
        boolean countdownIsZero = true;
        int clearPasswordVisibility;
        if ((dirtyFlags & 0x5000L) != 0L) {
            boolean passwordIsNotEmpty = !TextUtils.isEmpty(passwordInput.getText());
            if ((dirtyFlags & 0x5000L) != 0L) {
                dirtyFlags |= passwordIsNotEmpty ? 0x40000L : 0x20000L;
            }
            clearPasswordVisibility = passwordIsNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            clearPasswordVisibility = 0;
        }

        int cannotRegisterHintVisibility;
        int canRegisterHintVisibility;
        if ((dirtyFlags & 0x4020L) != 0L) {
            // A null canRegister unboxes to false. The two hints always take opposite
            // visibilities, so exactly one of them is shown.
            boolean registerAllowed = safeUnbox(canRegister);
            if ((dirtyFlags & 0x4020L) != 0L) {
                if (registerAllowed) {
                    dirtyFlags |= 0x40000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x20000000L | 0x8000000000L;
                }
            }
            cannotRegisterHintVisibility = registerAllowed ? View.VISIBLE : View.GONE;
            canRegisterHintVisibility = registerAllowed ? View.GONE : View.VISIBLE;
        } else {
            canRegisterHintVisibility = 0;
            cannotRegisterHintVisibility = 0;
        }

        String timerText;
        String sendCodeString;
        int timerVisibility;
        if ((dirtyFlags & 0x4101L) != 0L) {
            // Re-registering slot 0 moves the change listener to the current view model's
            // countdown. Later ticks then set bit 0x1 through onChangeCountdown and re-run this
            // block. Without a view model the seconds read as 0.
            ObservableInt countdown = accountViewModel != null ? accountViewModel.getCountdown() : null;
            updateRegistration(0, countdown);
            int seconds = countdown != null ? countdown.get() : 0;
            // With 42 seconds left, timerText is "42s ", the timer is shown and the button takes
            // the second label. At 0 the timer hides and the first label returns.
            timerText = seconds + "s ";
            if (seconds != 0) {
                countdownIsZero = false;
            }
            if ((dirtyFlags & 0x4101L) != 0L) {
                if (countdownIsZero) {
                    dirtyFlags |= 0x4000000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x800000000L;
                }
            }
            sendCodeString = countdownIsZero ? sendCodeButton.getResources().getString(2131755340) : sendCodeButton.getResources().getString(2131755341);
            timerVisibility = countdownIsZero ? View.GONE : View.VISIBLE;
        } else {
            timerText = null;
            sendCodeString = null;
            timerVisibility = 0;
        }

        // Listeners are reattached only when the presenter changes or a full refresh is flagged.
        if ((dirtyFlags & 0x4008L) != 0L) {
            this.matchIcon.setOnClickListener(clearTextClick);
            clearNewPasswordIcon.setOnClickListener(clearTextClick);
            this.clearPasswordIcon.setOnClickListener(clearTextClick);
            clearEmailIcon.setOnClickListener(clearTextClick);
            sendCodeButton.setOnClickListener(sendCodeClick);
            titleText.setOnClickListener(backClick);
            sendCodeLink.setOnClickListener(sendCodeClick);
            registerLink.setOnClickListener(registerClick);
            agreeText.setOnClickListener(sendCodeClick);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            this.matchIcon.setImageDrawable(matchDrawable);
            TextViewBindingAdapter.setText(matchHint, matchText);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            this.matchIcon.setVisibility(confirmVisibility);
            matchHint.setVisibility(confirmVisibility);
        }
        // loadingView is driven as a compound button whose checked state is the loading flag.
        if ((dirtyFlags & 0x4040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(loadingView, loading);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            clearNewPasswordIcon.setVisibility(clearNewPasswordVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.clearPasswordIcon.setVisibility(clearPasswordVisibility);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            clearEmailIcon.setVisibility(clearEmailVisibility);
        }
        // setInputType is applied only when the build SDK level is 3 or higher.
        if ((dirtyFlags & 0x4400L) != 0L && getBuildSdkInt() >= 3) {
            confirmPasswordInput.setInputType(passwordInputType);
            newPasswordInput.setInputType(passwordInputType);
        }
        // Runs only on a full refresh. Because no before, on or after callbacks are passed, each
        // text change only notifies the inverse listener for that field.
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null, null, null, confirmPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordCallback);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailCallback);
            backButton.setOnClickListener(backListener);
            registerButton.setOnClickListener(registerListener);
            TextViewBindingAdapter.setTextWatcher(newPasswordInput, null, null, null, newPasswordCallback);
            CompoundButtonBindingAdapter.setListeners(agreeCheck, null, checkedCallback);
        }
        // 0x4101 covers a countdown tick (0x1), a new view model (0x100) or a full refresh.
        if ((dirtyFlags & 0x4101L) != 0L) {
            TextViewBindingAdapter.setText(sendCodeButton, sendCodeString);
            TextViewBindingAdapter.setText(sendCodeText, timerText);
            sendCodeText.setVisibility(timerVisibility);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            canRegisterHint.setVisibility(canRegisterHintVisibility);
            cannotRegisterHint.setVisibility(cannotRegisterHintVisibility);
        }
        if ((dirtyFlags & 0x4002L) != 0L) {
            TextViewBindingAdapter.setText(agreeText, agreeTextString);
        }
        if ((dirtyFlags & 0x4010L) != 0L) {
            agreeText.setVisibility(agreeVisibility);
            agreeHint.setVisibility(agreeVisibility);
        }
    }

    /**
     * These static accessors let other classes read and overwrite the whole mask. setDirtyFlags
     * replaces the mask rather than ORing into it, so callers must merge bits themselves.
     */
    public static long getDirtyFlags(RegisterFragmentBinding binding) {
        return binding.mDirtyFlags;
    }

    public static void setDirtyFlags(RegisterFragmentBinding binding, long flags) {
        binding.mDirtyFlags = flags;
    }

    /**
     * Each of these helpers only schedules a rebind. The numbers in their names equal input bits:
     * 4096 is 0x1000, 512 is 0x200, 8192 is 0x2000, 2048 is 0x800 and 1024 is 0x400.
     */
    public static void rebindForFlag4096(RegisterFragmentBinding binding) {
        binding.requestRebind();
    }

    public static void rebindForFlag512(RegisterFragmentBinding binding) {
        binding.requestRebind();
    }

    public static void rebindForFlag8192(RegisterFragmentBinding binding) {
        binding.requestRebind();
    }

    public static void rebindForFlag2048(RegisterFragmentBinding binding) {
        binding.requestRebind();
    }

    public static void rebindForFlag1024(RegisterFragmentBinding binding) {
        binding.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every block tests a mask that includes 0x4000,
                // so this one bit is enough to refresh everything.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including a pending full refresh, is waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPasswordVisible(Boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        synchronized(this) {
            // Each setter stores its value, marks its bit, announces the property by its numeric
            // id and schedules a rebind. Setting the same value again still causes a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setAgreeTerms(Boolean agreeTerms) {
        this.agreeTerms = agreeTerms;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setPresenter(RegisterFragment2 presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCanRegister(Boolean canRegister) {
        this.canRegister = canRegister;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setFragment(RegisterFragment2 fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x80; the fragment is read only when handleClick
            // runs.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setTimer(AccountViewModel timer) {
        this.accountViewModel = timer;
        synchronized(this) {
            // Bit 0x100 makes the countdown block register slot 0 on the new view model's
            // countdown.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdown((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountdown(ObservableInt countdown, int fieldId) {
        // Only field id 0 marks the countdown dirty. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        // Ids other than 1 and 2, or a missing fragment, do nothing. The host activity must be a
        // MainActivity, or the cast fails.
        if (callbackId != 1) {
            if (callbackId == 2) {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    ((MainActivity) fragment.getActivity()).switchPage(1);
                }
            }
        } else {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                ((MainActivity) fragment.getActivity()).switchPage(2);
            }
        }
    }
    /**
     * Checks the address, the terms flag and the countdown, then requests a code and starts a
     * 60-second countdown.
     */
    public static class SendCodeClick implements android.view.View.OnClickListener {
        public RegisterFragment2 presenter;

        @Override
        public void onClick(android.view.View view) {
            RegisterFragment2 fragment = presenter;
            // presenter is set whenever this runs, because executeBindings attaches this listener
            // only when a presenter exists.
            String email = fragment.binding.emailInput.getText().toString();
            if (fragment.binding.emailInput.getText().toString().contains("@")
                    && email.length() - fragment.binding.emailInput.getText().toString().lastIndexOf("@") >= 4 && email.length() >= 6) {
                if (!fragment.termsAgreed) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.please_agree) + fragment.getString(R.string.agreement_page_title) + fragment.getString(R.string.terms_and_privacy)
                            + fragment.getString(R.string.privacy_page_title), Toast.LENGTH_LONG).show();
                } else if (fragment.viewModel.getCountdown().get() == 0) {
                    // The view stops taking clicks. The countdown is set to 60 and a timer then
                    // runs for 60000 ms, ticking every 1000 ms.
                    view.setClickable(false);
                    fragment.viewModel.sendCode(email).observe(fragment, new SendCodeCallback(fragment, view));
                    fragment.viewModel.setCountdown(60);
                    new SendCodeCountdown(fragment, 60000L, 1000L, view).start();
                }
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.email_format_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public static class ClearTextClick implements android.view.View.OnClickListener {
        public RegisterFragment2 presenter;

        @Override
        public void onClick(android.view.View view) {
            presenter.clearText(view);
        }
    }


    public static class RegisterClick implements android.view.View.OnClickListener {
        public RegisterFragment2 value;

        @Override
        public void onClick(android.view.View view) {
            // value is the presenter assigned in executeBindings.
            RegisterFragment2 fragment = value;
            String password = fragment.binding.passwordInput.getText().toString();
            String code = fragment.binding.codeInput.getText().toString();
            String confirmPassword = fragment.binding.confirmPasswordInput.getText().toString();
            if (password.length() >= 6 && fragment.binding.emailInput.getText().toString().contains("@")
                    && fragment.binding.emailInput.getText().toString().length() - fragment.binding.emailInput.getText().toString().lastIndexOf("@") >= 5) {
                if (code.length() < 6) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.code_too_short), Toast.LENGTH_SHORT).show();
                } else if (confirmPassword.length() < 6) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.confirm_password_too_short), Toast.LENGTH_SHORT).show();
                } else {
                    // While the request runs, further clicks are blocked and the mismatch hint is
                    // hidden.
                    view.setClickable(false);
                    fragment.binding.matchHint.setVisibility(View.GONE);
                    // The e-mail sign-up takes the e-mail, the code and the password.
                    fragment.viewModel.registerByEmail(fragment.binding.emailInput.getText().toString(), code, password).observe(fragment, new RegisterCallback(fragment, view));
                }
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.email_format_error), Toast.LENGTH_SHORT).show();
            }
        }
    }


    public static class BackClick implements android.view.View.OnClickListener {
        public RegisterFragment2 value;

        @Override
        public void onClick(android.view.View view) {
            // Hands off to the host activity's back handling.
            value.getActivity().onBackPressed();
        }
    }
}
