/*
 * Fetches the image at url as a bitmap through Glide and hands it to an ImageSaveTarget built from
 * this task, so the target can read the host, both files and the thumbnail size kept here.
 */
package app.ui.note;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

public class ImageDownloadTask implements Runnable {
    public final PhotoFragment host;
    public final String url;
    public final File thumbFile;
    public final File outputFile;
    public final int thumbnailSize;

    public ImageDownloadTask(PhotoFragment host, String url, File thumbFile, File outputFile, int thumbnailSize) {
        this.host = host;
        this.url = url;
        this.thumbFile = thumbFile;
        this.outputFile = outputFile;
        this.thumbnailSize = thumbnailSize;
    }

    @Override
    public void run() {
        // Any exception thrown while building or starting the request is printed and swallowed, so
        // run never throws to its caller.
        try {
            RequestBuilder<Bitmap> request =
                    Glide
                            .with(host.getContext())
                            .asBitmap();
            request.load(url);
            request.into(new ImageSaveTarget(this));
        } catch (Exception e) {
            System.out.println("info: download error");
            e.printStackTrace();
        }
    }
}
