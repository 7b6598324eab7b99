package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * Marks bit 1024 on the register binding (the agreeCheck change), then asks it to rebind for that bit.
 */
public class RegisterAgreeCheckListener implements InverseBindingListener {
   public final RegisterFragmentBinding binding;

   public RegisterAgreeCheckListener(RegisterFragmentBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onChange() {
      synchronized(this.binding) {
         RegisterFragmentBinding.setDirtyFlags(this.binding, 1024L | RegisterFragmentBinding.getDirtyFlags(this.binding));
      }

      RegisterFragmentBinding.rebindForFlag1024(this.binding);
   }
}
