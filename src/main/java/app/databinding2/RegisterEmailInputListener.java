/*
 * Two-way callback for the email input. When the input changes, it ORs bit 512 into the
 * RegisterFragmentBinding's flags while holding that binding's monitor, then calls
 * rebindForFlag512.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

public class RegisterEmailInputListener implements InverseBindingListener {
   public final RegisterFragmentBinding binding;

   public RegisterEmailInputListener(RegisterFragmentBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onChange() {
      synchronized(this.binding) {
         RegisterFragmentBinding.setDirtyFlags(this.binding, 512L | RegisterFragmentBinding.getDirtyFlags(this.binding));
      }

      RegisterFragmentBinding.rebindForFlag512(this.binding);
   }
}
