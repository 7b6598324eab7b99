package app.ui.note;

import android.graphics.Bitmap;

import b.o.s;

import d.c.a.c_2;

/**
 * Puts the loaded bitmap in the photo view, then hides the progress bar (8 is View.GONE).
 */
public class PhotoLoadObserver implements s {
   public final PhotoViewFragment fragment;

   public PhotoLoadObserver(PhotoViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(Object value) {
      Bitmap bitmap = (Bitmap) value;
      c_2.c(this.fragment.getContext()).a(bitmap).a(PhotoViewFragment.getBinding(this.fragment).photoView);
      PhotoViewFragment.getBinding(this.fragment).progressBar.setVisibility(8);
   }
}
