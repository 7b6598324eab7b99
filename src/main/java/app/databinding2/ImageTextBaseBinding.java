/*
 * Abstract ViewDataBinding base for an image-and-text item layout, and it keeps no view fields of
 * its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

   public ImageTextBaseBinding(Object component, View root, int localFieldCount, ImageView image, TextView text) {
      super(component, root, localFieldCount);
   }
}
