/*
 * Abstract binding base with no views of its own. It holds only a PlainItemHandler variable named
 * item.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.note.PlainItemHandler;

public abstract class PlainBaseBinding extends ViewDataBinding {
   public PlainItemHandler item;

   public PlainBaseBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }
}
