// Stand-in for httpclient's NTLM helper, as far as its left rotate (package-private in the served jar).
package cz.msebera.android.httpclient.impl.auth;

public class NTLMEngineImpl {
    public static int rotintlft(int value, int bits) {
        return Integer.rotateLeft(value, bits);
    }
}
