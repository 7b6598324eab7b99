/*
 * Abstract binding base that holds an arc progress view and three text views as final fields. The
 * subclass constructor fills these fields once, and callers read them afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.ArcProgress;

public abstract class ArcProgressBaseBinding extends ViewDataBinding {
   public final ArcProgress arcProgress;
   public final TextView label;
   public final TextView value;
   public final TextView valueUnit;

   /**
    * Parameters come as value, then label, while the fields list label first. A subclass must pass
    * its slots in this parameter order, because two text views swapped would still compile.
    */
   public ArcProgressBaseBinding(Object component, View root, int localFieldCount, ArcProgress arcProgress, TextView value, TextView label, TextView valueUnit) {
      super(component, root, localFieldCount);
      this.arcProgress = arcProgress;
      this.value = value;
      this.label = label;
      this.valueUnit = valueUnit;
   }
}
