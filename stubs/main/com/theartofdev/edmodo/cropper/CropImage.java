// Stand-in for the image cropper library's CropImage (not served): its activity builder crops in place instead of in a crop screen.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImage {
    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * Takes the picture, cuts the largest centred part of the set aspect ratio, scales it to the set
     * size and writes it in the set format to the cache folder; the fragment then gets request code
     * 203 with the result under "CROP_IMAGE_EXTRA_RESULT", as the library's crop screen gives it.
     */
    public static class ActivityBuilder {
        public final Uri source;
        public final CropImageOptions mOptions = new CropImageOptions();

        public ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Aspect ratio. */
        public ActivityBuilder setAspectRatio(int x, int y) {
            mOptions.aspectX = x;
            mOptions.aspectY = y;
            return this;
        }

        /** Output size in pixels. */
        public ActivityBuilder setRequestedSize(int width, int height) {
            mOptions.width = width;
            mOptions.height = height;
            return this;
        }

        /** Crops and hands the result to the fragment. */
        public void start(Context context, Fragment fragment) {
            Intent data = new Intent();
            int result = Activity.RESULT_CANCELED;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                int w = picture.getWidth();
                int h = picture.getHeight();
                if (mOptions.fixAspectRatio) {
                    if (w * mOptions.aspectY > h * mOptions.aspectX) {
                        w = h * mOptions.aspectX / mOptions.aspectY;
                    } else {
                        h = w * mOptions.aspectY / mOptions.aspectX;
                    }
                }
                Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
                if (mOptions.width > 0 && mOptions.height > 0) {
                    cut = Bitmap.createScaledBitmap(cut, mOptions.width, mOptions.height, true);
                }
                File out = File.createTempFile("cropped", mOptions.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", context.getCacheDir());
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    cut.compress(mOptions.outputCompressFormat, mOptions.outputCompressQuality, stream);
                }
                data.putExtra("CROP_IMAGE_EXTRA_RESULT", new ActivityResult(Uri.fromFile(out)));
                result = Activity.RESULT_OK;
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.onActivityResult(203, result, data);
        }
    }

    /** The cropped picture's file Uri, as the crop screen hands it back. */
    public static class ActivityResult implements Parcelable {
        /** The cropped picture. */
        private final Uri mUri;

        public ActivityResult(Uri uri) {
            mUri = uri;
        }

        public Uri getUri() {
            return mUri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mUri, flags);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
