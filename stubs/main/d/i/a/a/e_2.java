// Stand-in for the image cropper library's activity builder (not served): crops in place instead of in a crop screen.
package d.i.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Takes the picture, cuts the largest centred part of the set aspect ratio, scales it to the set
 * size and writes it in the set format to the cache folder; the fragment then gets request code
 * 203 with the result under "CROP_IMAGE_EXTRA_RESULT", as the library's crop screen gives it.
 */
public class e_2 {
    public final Uri source;
    public final j_2 b = new j_2();

    public e_2(Uri source) {
        this.source = source;
    }

    /** Aspect ratio. */
    public e_2 a(int x, int y) {
        b.aspectX = x;
        b.aspectY = y;
        return this;
    }

    /** Output size in pixels. */
    public e_2 b(int width, int height) {
        b.width = width;
        b.height = height;
        return this;
    }

    /** Crops and hands the result to the fragment. */
    public void a(Context context, Fragment fragment) {
        Intent data = new Intent();
        int result = Activity.RESULT_CANCELED;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            int w = picture.getWidth();
            int h = picture.getHeight();
            if (b.h) {
                if (w * b.aspectY > h * b.aspectX) {
                    w = h * b.aspectX / b.aspectY;
                } else {
                    h = w * b.aspectY / b.aspectX;
                }
            }
            Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
            if (b.width > 0 && b.height > 0) {
                cut = Bitmap.createScaledBitmap(cut, b.width, b.height, true);
            }
            File out = File.createTempFile("cropped", b.G == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", context.getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cut.compress(b.G, b.H, stream);
            }
            data.putExtra("CROP_IMAGE_EXTRA_RESULT", new g_2(Uri.fromFile(out)));
            result = Activity.RESULT_OK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.onActivityResult(203, result, data);
    }
}
