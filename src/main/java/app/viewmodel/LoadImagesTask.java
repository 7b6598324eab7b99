/*
 * Meant for a background executor: each Glide load blocks on get() until the bitmap is ready, so
 * this must not run on the main thread. Images load one after another. One that fails is logged
 * and left out, and the rest still become layers. The layer list and the busy flag are posted once
 * at the end.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;
import app.notes.entity.ImageData;

/**
 * Loads the note's pictures from their files into page layers and shows them. A picture without
 * stored bounds takes its own size, halved once when a side is over half the screen.
 */
public class LoadImagesTask implements Runnable {
    public final NoteViewModel viewModel;
    public final List<ImageData> images;

    public LoadImagesTask(NoteViewModel viewModel, List<ImageData> images) {
        this.viewModel = viewModel;
        this.images = images;
    }

    @Override
    public void run() {
        Context context = viewModel.getApplication();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // The screen size caps the size of the decoded bitmap and sets the halving limit.
        display.getSize(size);
        List<CanvasLayer> layers = new ArrayList<>();
        for (ImageData image : images) {
            try {
                Bitmap bitmap = Glide.with(context).asBitmap().load(image.uri).dontTransform().submit(size.x, size.y).get();
                if (image.getBounds().width() == 0 || image.getBounds().height() == 0) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Example: on a 1080 x 2160 screen, a 700 x 400 picture is wider than 540, so
                    // it is stored as 350 x 200. Halving happens only once, even if the result is
                    // still large.
                    if (width > size.x / 2 || height > size.y / 2) {
                        width /= 2;
                        height /= 2;
                    }
                    image.width = width;
                    image.height = height;
                }
                layers.add(new CanvasDrawable(new BitmapDrawable(context.getResources(), bitmap), image));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NoteViewModel.stickersOf(viewModel).postValue(layers);
        NoteViewModel.busyOf(viewModel).postValue(false);
    }
}
