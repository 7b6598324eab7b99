package cn.renrador.pen.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request's base string (METHOD&amp;url&amp;params, URL-encoded) with HMAC-SHA1 under the key,
 * as unwrapped Base64.
 */
public class MacSignature {

    public static String macUrlSignature(String baseString, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
