package app.databinding2;

/**
 * AccountVerificationBinding2 attaches this to its phone input; a change marks bit 0x8 and rebinds.
 */
public class PhoneInputInverseListener implements b.k.h_2 {
    public final AccountVerificationBinding2 binding;

    public PhoneInputInverseListener(AccountVerificationBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        synchronized (this.binding) {
            AccountVerificationBinding2.setDirtyFlags(binding, AccountVerificationBinding2.getDirtyFlags(binding) | 0x8L);
        }
        AccountVerificationBinding2.requestRebindForPhone(binding);
    }
}
