/*
 * Glide target that writes the loaded bitmap as a full-size PNG to the task's output file and a
 * proportionally scaled copy to its thumbnail file; clearing the load does nothing.
 */
package app.ui.note;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a downloaded picture to the task's output file, and a copy scaled to the thumbnail size
 * (its longer side) to the thumbnail file.
 */
public class ImageSaveTarget extends CustomTarget<Bitmap> {
    public final ImageDownloadTask task;

    public ImageSaveTarget(ImageDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The scale fits the longer side to thumbnailSize: a 2000x1000 bitmap with thumbnailSize
        // 200 gives scale 0.1 and a 200x100 thumbnail.
        float scale = (float) task.thumbnailSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Math.max(1, ...) keeps each side at least one pixel, since createScaledBitmap rejects a
        // width or height of zero.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // Both streams are opened before either compress runs and are closed by the try, even when
        // writing throws.
        try (FileOutputStream out = new FileOutputStream(task.outputFile);
             FileOutputStream thumbOut = new FileOutputStream(task.thumbFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            thumb.compress(Bitmap.CompressFormat.PNG, 100, thumbOut);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
