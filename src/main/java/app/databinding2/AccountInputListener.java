package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * BindAccountBinding2 attaches this to its password input; a change marks bit 0x100 and rebinds.
 */
public class AccountInputListener implements InverseBindingListener {
    public final BindAccountBinding2 binding;

    public AccountInputListener(BindAccountBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (this.binding) {
            BindAccountBinding2.setDirtyFlags(binding, BindAccountBinding2.getDirtyFlags(binding) | 0x100L);
        }
        BindAccountBinding2.requestRebindOnAccountChange(binding);
    }
}
