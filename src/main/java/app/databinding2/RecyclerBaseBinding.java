/*
 * Abstract binding base that exposes a single RecyclerView, rv. The subclass constructor sets it
 * once, and it is final afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
   public final RecyclerView rv;

   public RecyclerBaseBinding(Object component, View root, int localFieldCount, RecyclerView rv) {
      super(component, root, localFieldCount);
      this.rv = rv;
   }
}
