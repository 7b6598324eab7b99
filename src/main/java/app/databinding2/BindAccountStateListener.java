package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * BindAccountBinding2 attaches this as codeWatcher on its code input.
 */
public class BindAccountStateListener implements InverseBindingListener {
    public final BindAccountBinding2 binding;

    public BindAccountStateListener(BindAccountBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (this.binding) {
            // Marks the code input text as changed.
            BindAccountBinding2.setDirtyFlags(binding, BindAccountBinding2.getDirtyFlags(binding) | 0x80L);
        }
        // The rebind is requested after the lock is released. Bit 0x80 drives the clear button's
        // visibility through mask 0x280.
        BindAccountBinding2.requestRebindOnTextChange(binding);
    }
}
