// Stand-in for org.apache.commons.codec.binary.Base64 under its obfuscated name; it is the real class.
package k.a.a.a.a;

import org.apache.commons.codec.binary.Base64;

public class a_2 extends Base64 {
    public static byte[] a(byte[] binaryData) {
        return encodeBase64(binaryData);
    }
}
