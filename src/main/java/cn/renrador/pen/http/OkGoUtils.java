package cn.renrador.pen.http;

/**
 * The same helpers as Utils, under the name the trail packing uses.
 */
public class OkGoUtils {

    public static String getBase64Byte(byte[] bytes) {
        return Utils.getBase64Byte(bytes);
    }

    public static String getBase64(String text) {
        return Utils.getBase64(text);
    }

    public static byte[] floatToByte(float value) {
        return Utils.floatToByte(value);
    }

    public static byte[] tolh(int value) {
        return Utils.tolh(value);
    }
}
