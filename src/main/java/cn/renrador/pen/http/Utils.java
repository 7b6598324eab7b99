package cn.renrador.pen.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Byte and Base64 helpers for the pen-cloud calls. Multi-byte values are written low byte first.
 */
public class Utils {

    public static String getBase64Byte(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String getBase64(String text) {
        return getBase64Byte(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] floatToByte(float value) {
        return tolh(Float.floatToIntBits(value));
    }

    public static byte[] tolh(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] intToByteArray(int value) {
        return tolh(value);
    }

    /**
     * The pen's packets are sent in the order the pen gave them; the result is a copy, so later
     * changes to the caller's buffer do not reach a queued request.
     */
    public static byte[] exchangeBytes(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
