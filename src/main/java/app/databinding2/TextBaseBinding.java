/*
 * Abstract ViewDataBinding base for a single-text layout, and it keeps no fields of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

   public TextBaseBinding(Object component, View root, int localFieldCount, TextView text) {
      super(component, root, localFieldCount);
   }
}
