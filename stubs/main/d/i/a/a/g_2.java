// Stand-in for the image cropper library's result (not served): the cropped picture's file Uri.
package d.i.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class g_2 implements Parcelable {
    /** The cropped picture. */
    public final Uri b;

    public g_2(Uri b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            return new g_2(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
