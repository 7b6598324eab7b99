/*
 * Two-way callback for the new-password input. When the input changes, it ORs bit 8192 into the
 * RegisterFragmentBinding's flags under that binding's monitor, then calls rebindForFlag8192.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

public class RegisterNewPasswordInputListener implements InverseBindingListener {
   public final RegisterFragmentBinding binding;

   public RegisterNewPasswordInputListener(RegisterFragmentBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onChange() {
      synchronized(this.binding) {
         RegisterFragmentBinding.setDirtyFlags(this.binding, 8192L | RegisterFragmentBinding.getDirtyFlags(this.binding));
      }

      RegisterFragmentBinding.rebindForFlag8192(this.binding);
   }
}
