package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * BindAccountBinding2 attaches this to its password eye check box; a change marks bit 0x20 and rebinds.
 */
public class RememberCheckListener implements InverseBindingListener {
    public final BindAccountBinding2 binding;

    public RememberCheckListener(BindAccountBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (this.binding) {
            BindAccountBinding2.setDirtyFlags(binding, BindAccountBinding2.getDirtyFlags(binding) | 0x20L);
        }
        BindAccountBinding2.requestRebindOnCheckChange(binding);
    }
}
