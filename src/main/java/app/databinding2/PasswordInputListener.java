package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * BindAccountBinding2 attaches this to its phone input; a change marks bit 0x40 and rebinds.
 */
public class PasswordInputListener implements InverseBindingListener {
    public final BindAccountBinding2 binding;

    public PasswordInputListener(BindAccountBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (this.binding) {
            BindAccountBinding2.setDirtyFlags(binding, BindAccountBinding2.getDirtyFlags(binding) | 0x40L);
        }
        BindAccountBinding2.requestRebindOnPasswordChange(binding);
    }
}
