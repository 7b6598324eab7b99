/*
 * Runs on the disk executor to turn a note's image records into drawable layers for
 * NoteDetailViewModel. Each image is loaded synchronously through Glide at the screen's
 * dimensions, wrapped together with its ImageData in a CanvasDrawable, and collected. When every
 * item has been tried, the list is posted to thumbnails and the loading flag is cleared.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;
import app.notes.entity.ImageData;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailLoader implements Runnable {
    public final List<ImageData> items;
    public final NoteDetailViewModel detailView;

    public ThumbnailLoader(NoteDetailViewModel detailView, List<ImageData> items) {
        this.detailView = detailView;
        this.items = items;
    }

    @Override
    public void run() {
        List<CanvasLayer> list = new ArrayList<>();

        for (ImageData imgData : this.items) {
            // Get screen size
            Display display = ((WindowManager) this.detailView.getApplication()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);

            try {
                // Build image request
                RequestBuilder<Bitmap> requestBuilder = Glide
                        .with((Context) this.detailView.getApplication())
                        .asBitmap();

                requestBuilder.load(imgData.uri);
                // get() blocks this worker thread until Glide finishes the load, which is why this
                // runs off the main thread.
                Bitmap thumb = requestBuilder.dontTransform()
                        .submit(screenSize.x, screenSize.y)
                        .get();

                // Adjust size if rect is zero
                if (imgData.getBounds().width() == 0 || imgData.getBounds().height() == 0) {
                    int width = thumb.getWidth();
                    int height = thumb.getHeight();

                    if (width > screenSize.x / 2 || height > screenSize.y / 2) {
                        width /= 2;
                        height /= 2;
                    }

                    imgData.width = width;
                    imgData.height = height;
                }

                CanvasLayer layer = new CanvasDrawable(
                        new BitmapDrawable(detailView.getApplication().getResources(), thumb),
                        imgData
                );
                list.add(layer);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.detailView.thumbnails.postValue(list);
        this.detailView.loadingState.postValue(Boolean.valueOf(false));
    }
}
