package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * AccountVerificationBinding2 attaches this to its phone input; a change marks bit 0x8 and rebinds.
 */
public class PhoneInputInverseListener implements InverseBindingListener {
    public final AccountVerificationBinding2 binding;

    public PhoneInputInverseListener(AccountVerificationBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (this.binding) {
            AccountVerificationBinding2.setDirtyFlags(binding, AccountVerificationBinding2.getDirtyFlags(binding) | 0x8L);
        }
        AccountVerificationBinding2.requestRebindForPhone(binding);
    }
}
