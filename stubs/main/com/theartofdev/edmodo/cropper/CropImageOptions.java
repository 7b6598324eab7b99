// Stand-in for the image cropper library's options (not served): the three settings the app sets.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;

public class CropImageOptions {
    /** Keep the aspect ratio fixed. */
    public boolean fixAspectRatio;
    /** Output format. */
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    /** Output quality, 0 to 100. */
    public int outputCompressQuality = 90;
    public int aspectX = 1;
    public int aspectY = 1;
    public int width;
    public int height;
}
