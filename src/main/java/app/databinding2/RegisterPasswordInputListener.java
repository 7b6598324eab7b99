/*
 * Two-way callback for the password input. When the input changes, it ORs bit 4096 into the
 * RegisterFragmentBinding's flags under that binding's monitor, then calls rebindForFlag4096.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

public class RegisterPasswordInputListener implements InverseBindingListener {
   public final RegisterFragmentBinding binding;

   public RegisterPasswordInputListener(RegisterFragmentBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onChange() {
      synchronized(this.binding) {
         RegisterFragmentBinding.setDirtyFlags(this.binding, 4096L | RegisterFragmentBinding.getDirtyFlags(this.binding));
      }

      RegisterFragmentBinding.rebindForFlag4096(this.binding);
   }
}
