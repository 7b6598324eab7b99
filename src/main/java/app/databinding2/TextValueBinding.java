/*
 * Abstract data-binding base for a layout with one label TextView. The label is stored from the
 * constructor. The nullable text variable is set through setText, which subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding
  extends ViewDataBinding
{
  // fields
  @NonNull
  public final TextView label;

    // variables
  @Nullable
  public String text;

  public TextValueBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
,@NonNull TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.label = label; 

  }
  // methods
  public abstract void setText(@Nullable String newVal);


}
