package app.databinding2;

import androidx.databinding.InverseBindingListener;

/**
 * Marks bit 2048 on the register binding (the confirmPasswordInput change), then asks it to rebind for that bit.
 */
public class RegisterConfirmPasswordInputListener implements InverseBindingListener {
   public final RegisterFragmentBinding binding;

   public RegisterConfirmPasswordInputListener(RegisterFragmentBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onChange() {
      synchronized(this.binding) {
         RegisterFragmentBinding.setDirtyFlags(this.binding, 2048L | RegisterFragmentBinding.getDirtyFlags(this.binding));
      }

      RegisterFragmentBinding.rebindForFlag2048(this.binding);
   }
}
