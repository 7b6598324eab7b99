/*
 * Abstract data-binding base for a layout with an image view. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and keeps the image. The nullable item
 * is set through setItem, which subclasses supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteImagesOwner;

public abstract class ImageTextBinding2
  extends ViewDataBinding
{
  // fields
  @NonNull
  public final ImageView image;

    // variables
  @Nullable
  public NoteImagesOwner item;

  /**
   * The text view is accepted here, but only the image is stored in a field.
   */
  public ImageTextBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
,@NonNull ImageView image
,@NonNull TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;

  }
  // methods
  public abstract void setItem(@Nullable NoteImagesOwner newVal);


}
