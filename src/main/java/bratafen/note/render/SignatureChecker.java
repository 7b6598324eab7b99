/*
 * Reads the package's own signing certificates through PackageManager and compares each one's
 * fingerprint, built by the static fingerprint method, with the expected string, ignoring case.
 */
package bratafen.note.render;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tells whether the installed package is signed with the certificate of one fingerprint: the
 * SHA-1 of the certificate's DER bytes, written as upper-case hex pairs joined by ":".
 */
public class SignatureChecker {
    public final Context context;
    public final String expectedFingerprint;

    public SignatureChecker(Context context, String expectedFingerprint) {
        this.context = context;
        this.expectedFingerprint = expectedFingerprint;
    }

    /**
     * Returns false when the package cannot be found or reports no signatures, and true as soon as
     * any one certificate matches, so a package with several signers passes if one of them fits.
     */
    public boolean matches() {
        Signature[] signatures;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            // equalsIgnoreCase lets a lower-case expected string match; a null expectedFingerprint
            // throws here.
            if (expectedFingerprint.equalsIgnoreCase(fingerprint(signature.toByteArray()))) {
                return true;
            }
        }
        return false;
    }

    public static String fingerprint(byte[] certificate) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest(certificate);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        // The separator goes only between bytes: a 20-byte SHA-1 digest gives 20 pairs and 19
        // colons, 59 characters in all.
        for (int i = 0; i < digest.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // The & 0xFF turns the signed byte into 0..255, so byte -1 prints as "FF" and not as a
            // sign-extended value.
            sb.append(String.format("%02X", digest[i] & 0xFF));
        }
        return sb.toString();
    }
}
