/*
 * Checks SignatureChecker against a certificate that the test installs as the package's signature
 * through Robolectric's package manager shadow. The fingerprint of that certificate must match,
 * while a one-digit change or an unrelated fingerprint is refused.
 */
package bratafen.note.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckerTest {
    @Test
    public void tellsTheTestCertificateFromAnyOther() {
        Application app = RuntimeEnvironment.getApplication();
        byte[] certificate = "test certificate of this package".getBytes();
        // Replaces the signatures the package manager reports for this app, so SignatureChecker
        // reads this certificate and not whatever Robolectric set up.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate)};
        String fingerprint = SignatureChecker.fingerprint(certificate);
        // Twenty colon-separated pairs of uppercase hex digits (19 pairs with a colon, then one
        // without), that is a 20-byte digest.
        assertTrue(fingerprint.matches("([0-9A-F]{2}:){19}[0-9A-F]{2}"));

        assertTrue(new SignatureChecker(app, fingerprint).matches());
        // Flips only the first hex digit ('0' to '1', anything else to '0'), so the changed string
        // keeps the same shape and differs in exactly one place.
        String changed = (fingerprint.charAt(0) == '0' ? '1' : '0') + fingerprint.substring(1);
        assertFalse(new SignatureChecker(app, changed).matches());
        // The two fingerprints the app accepts match no certificate a test can hold.
        assertFalse(new SignatureChecker(app, "FE:9A:80:15:6A:73:3E:84:F0:60:07:B6:2C:AC:58:05:23:A3:67:92").matches());
    }
}
