package app.ui.note;

import android.graphics.BitmapFactory;

/**
 * Decodes the photo at the page's path off the main thread and posts it to the page.
 */
public class PhotoLoadTask implements Runnable {
    public final PhotoViewFragment fragment;

    public PhotoLoadTask(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.bitmapData.postValue(BitmapFactory.decodeFile(fragment.photoPath));
    }
}
