// Stand-in for the image cropper library's options (not served): the three settings the app sets.
package d.i.a.a;

import android.graphics.Bitmap;

public class j_2 {
    /** Keep the aspect ratio fixed. */
    public boolean h;
    /** Output format. */
    public Bitmap.CompressFormat G = Bitmap.CompressFormat.JPEG;
    /** Output quality, 0 to 100. */
    public int H = 90;
    public int aspectX = 1;
    public int aspectY = 1;
    public int width;
    public int height;
}
