package app.databinding2;

/**
 * Marks bit 1024 on the register binding (the agreeCheck change), then asks it to rebind for that bit.
 */
public class RefreshFlagCallbackE implements b.k.h_2 {
   public final RegisterFragmentBinding binding;

   public RefreshFlagCallbackE(RegisterFragmentBinding binding) {
      this.binding = binding;
   }

   @Override
   public void a() {
      synchronized(this.binding) {
         RegisterFragmentBinding.setDirtyFlags(this.binding, 1024L | RegisterFragmentBinding.getDirtyFlags(this.binding));
      }

      RegisterFragmentBinding.rebindForFlag1024(this.binding);
   }
}
