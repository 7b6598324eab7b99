package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * AccountVerificationBinding2 attaches this to its code input; a change marks bit 0x10 and rebinds.
 */
public class CodeInputInverseListener implements InverseBindingListener {
    public final AccountVerificationBinding2 binding;

    public CodeInputInverseListener(AccountVerificationBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (this.binding) {
            AccountVerificationBinding2.setDirtyFlags(binding, AccountVerificationBinding2.getDirtyFlags(binding) | 0x10L);
        }
        AccountVerificationBinding2.requestRebindForCode(binding);
    }
}
