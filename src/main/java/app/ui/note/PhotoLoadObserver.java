/*
 * Observes PhotoViewFragment's bitmap LiveData, shows each bitmap that arrives and then hides the
 * loading indicator.
 */
package app.ui.note;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

/**
 * Puts the loaded bitmap in the photo view, then hides the progress bar.
 */
public class PhotoLoadObserver implements Observer {
   public final PhotoViewFragment fragment;

   public PhotoLoadObserver(PhotoViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Bitmap bitmap = (Bitmap) value;
      // Glide loads the Bitmap object directly into the bound photo view, with the request tied to
      // the fragment's context.
      Glide.with(this.fragment.getContext()).load(bitmap).into(PhotoViewFragment.getBinding(this.fragment).photoView);
      // GONE also frees the space the progress bar took in the layout.
      PhotoViewFragment.getBinding(this.fragment).progressBar.setVisibility(View.GONE);
   }
}
